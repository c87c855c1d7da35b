/*
 * An RxJava Consumer that accepts any value, null included, and does nothing.
 */
package com.symemex.beautybell.feature.profile.view

import io.reactivex.functions.Consumer

object UpdateProfileActivityRxBinding29 : Consumer<Void> {
  override fun accept(it: Void?) {}
}
