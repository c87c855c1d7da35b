/*
 * Dagger members injector for the search booking fragment; injectMembers leaves the instance
 * unchanged.
 */
package com.symemex.beautybell.feature.booking.view;

import dagger.MembersInjector;

public final class SearchBookingFragment_MembersInjector implements MembersInjector<SearchBookingFragment> {

  @Override
  public void injectMembers(SearchBookingFragment instance) {
  }
}
