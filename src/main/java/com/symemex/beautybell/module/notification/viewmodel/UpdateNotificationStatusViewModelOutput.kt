/*
 * Exposes the stream whose subscription drives notification status updates; it emits no items.
 */
package com.symemex.beautybell.module.notification.viewmodel

import io.reactivex.Observable

interface UpdateNotificationStatusViewModelOutput<T> {
  val results: Observable<Void>
}
