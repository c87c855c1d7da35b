package com.symemex.beautybell.feature.profile.view

/**
 * The permissions UpdateProfileActivity checks before it opens the camera (request code 0) or the
 * gallery (request code 1); the activity handles the answers in onRequestPermissionsResult.
 */
object UpdateProfileActivityPermissionsDispatcher {
    val CAMERA_PERMISSION = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")

    val GALLERY_PERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
}
