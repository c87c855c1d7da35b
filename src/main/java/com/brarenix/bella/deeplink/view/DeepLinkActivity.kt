/*
 * Resolves the launching intent as a Firebase dynamic link and then opens MainActivity. onCreate
 * first injects the preference. It then builds a DeepLinkRouting with this activity as its view
 * and asks Firebase for the pending link. A link routed as MAIN, a missing link and a failed
 * lookup all lead to openMain.
 */
package com.brarenix.bella.deeplink.view

import android.content.Intent
import android.os.Bundle
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.User
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.brarenix.bella.R
import com.brarenix.bella.main.view.MainActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class DeepLinkActivity : BaseActivity(), DeepLinkView {
  override fun openMain() {
    val intent = Intent(this, MainActivity::class.java)
    intent.action = "ActionDeepLink"
    // CLEAR_TOP removes any activities above an existing MainActivity in the task. finish() then
    // drops this activity, so Back does not return to it.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
    finish()
  }

  @Inject
  lateinit var preference: UserPreference<User>

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so preference is set before any base-class setup.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_deeplink)

    val deepLinkRouting = DeepLinkRouting(this, preference)

    FirebaseDynamicLinks.getInstance()
      .getDynamicLink(intent)
      .addOnSuccessListener(
        this
      ) { it: PendingDynamicLinkData? ->
        val deepLink = it?.link
        // Any non-null link counts as handled, even if its type matches no branch.
        val success = if (deepLink != null) {
          when (deepLinkRouting.getType(deepLink)) {
              DeepLinkRouting.UriType.MAIN -> {
                  deepLinkRouting.view.openMain()
              }
            else -> {}
          }

          true
        } else {
          false
        }
        // Only a null link reaches this fallback.
        if (!success) {
          openMain()
        }
      }
      .addOnFailureListener(
        this
      ) {
        // Listeners registered with an activity are removed when it stops.
        openMain()
      }
  }
}
