/*
 * Dagger members injector for the cart event activity; injectMembers leaves the instance
 * unchanged.
 */
package com.symemex.beautybell.feature.booking.view;

import dagger.MembersInjector;

public final class CartEventActivity_MembersInjector implements MembersInjector<CartEventActivity> {

  @Override
  public void injectMembers(CartEventActivity instance) {
  }
}
