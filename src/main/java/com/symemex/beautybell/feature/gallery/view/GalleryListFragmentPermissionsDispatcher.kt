/*
 * Runs openCamera or openGallery at once when the write-storage permission is held; otherwise it
 * requests that permission under a code that tells the two actions apart, and does not run the
 * action itself.
 */
@file:JvmName("GalleryListFragmentPermissionsDispatcher")

package com.symemex.beautybell.feature.gallery.view

import permissions.dispatcher.PermissionUtils

/**
 * GalleryListFragment.onRequestPermissionsResult compares against the literals 0 and 1.
 */
private const val REQUEST_OPENCAMERA = 0

private const val REQUEST_OPENGALLERY = 1

/**
 * One permission, shared by both actions.
 */
private val PERMISSION_STORAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun GalleryListFragment.openCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STORAGE)) {
        openCamera()
    } else {
        requestPermissions(PERMISSION_STORAGE, REQUEST_OPENCAMERA)
    }
}

fun GalleryListFragment.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STORAGE)) {
        openGallery()
    } else {
        requestPermissions(PERMISSION_STORAGE, REQUEST_OPENGALLERY)
    }
}
