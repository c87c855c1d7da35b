/*
 * Returns true for any non-null, non-empty string, including whitespace-only ones.
 */
package com.symemex.beautybell.data.extension

import android.text.TextUtils

fun String?.isNotNullOrBlank(): Boolean {
  return !TextUtils.isEmpty(this)
}
