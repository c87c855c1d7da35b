/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each value to it unchanged.
 */
package com.symemex.beautybell.feature.profile.view

import io.reactivex.functions.Consumer

class UpdateProfileActivityConsumerAdapter<T : Any?>(private val function: (T) -> Unit) : Consumer<T> {
  override fun accept(t: T) {
    function(t)
  }
}
