package com.brarenix.bella.booking.view;

import dagger.MembersInjector;

/**
 * Implements MembersInjector for BookingListFragment but declares no members or methods of its
 * own.
 */
public final class BookingListFragment_MembersInjector implements MembersInjector<BookingListFragment> {}
