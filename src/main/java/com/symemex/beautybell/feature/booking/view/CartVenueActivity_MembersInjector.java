/*
 * Dagger members injector for the cart venue activity; injectMembers leaves the instance
 * unchanged.
 */
package com.symemex.beautybell.feature.booking.view;

import dagger.MembersInjector;

public final class CartVenueActivity_MembersInjector implements MembersInjector<CartVenueActivity> {

  @Override
  public void injectMembers(CartVenueActivity instance) {
  }
}
