package com.brarenix.bella.booking.view;

import dagger.MembersInjector;

/**
 * Implements MembersInjector for BookingListFragment; it declares no members and injects nothing.
 */
public final class BookingListFragment_MembersInjector implements MembersInjector<BookingListFragment> {
  @Override
  public void injectMembers(BookingListFragment instance) {}
}
