/*
 * Splits a push token view model into an input side and an output side that share the result type
 * T.
 */
package com.symemex.beautybell.module.notification.viewmodel

interface PushTokenViewModel<T> {
  val input: PushTokenViewModelInput

  val output: PushTokenViewModelOutput<T>
}
