// Stand-in for Firebase Dynamic Links: no link service is reachable, so the link is the Intent's own data.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent.data?.let { PendingDynamicLinkData(it) })

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseDynamicLinks()
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)
