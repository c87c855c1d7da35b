/*
 * Groups the input and output sides of the notification status update view model.
 */
package com.symemex.beautybell.module.notification.viewmodel

interface UpdateNotificationStatusViewModel<T> {
  val input: UpdateNotificationStatusViewModelInput

  val output: UpdateNotificationStatusViewModelOutput<T>
}
