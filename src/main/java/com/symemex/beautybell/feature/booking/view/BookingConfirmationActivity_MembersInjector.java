/*
 * Dagger members injector for the booking confirmation activity; injectMembers sets no fields and
 * does nothing.
 */
package com.symemex.beautybell.feature.booking.view;

import dagger.MembersInjector;

public final class BookingConfirmationActivity_MembersInjector implements MembersInjector<BookingConfirmationActivity> {

  @Override
  public void injectMembers(BookingConfirmationActivity instance) {
  }
}
