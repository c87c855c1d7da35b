/*
 * Top-level holders for the call and SMS permission names and for one pending request of each,
 * exposed to Java as static fields.
 */
@file:JvmName("CommonBookingDetailActivityPermissionsDispatcher")

package com.symemex.beautybell.feature.booking.view

import permissions.dispatcher.GrantableRequest

@JvmField
val PERMISSION_CALL_PHONE = arrayOf("android.permission.CALL_PHONE")

@JvmField
val PERMISSION_SEND_SMS = arrayOf("android.permission.SEND_SMS")

@JvmField
var PENDING_CALL_PHONE: GrantableRequest? = null

@JvmField
var PENDING_SEND_SMS: GrantableRequest? = null
