package com.brarenix.bella.deeplink.view

import android.net.Uri
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.User

/**
 * Decides where a deep link leads; the result is acted on through view.
 */
class DeepLinkRouting(val view: DeepLinkView, val preference: UserPreference<User>) {

  enum class UriType {
    UNKNOWN, MAIN
  }

  // Every deep link currently routes to the main screen
  fun getType(deepLink: Uri): UriType {
    return UriType.MAIN
  }
}
