/*
 * Dagger members injector for the common booking detail activity; injectMembers leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.booking.view;

import dagger.MembersInjector;

public final class CommonBookingDetailActivity_MembersInjector implements MembersInjector<CommonBookingDetailActivity> {

  @Override
  public void injectMembers(CommonBookingDetailActivity instance) {
  }
}
