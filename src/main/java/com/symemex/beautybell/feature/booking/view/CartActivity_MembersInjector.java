/*
 * Dagger members injector for the cart activity; injectMembers leaves the instance unchanged.
 */
package com.symemex.beautybell.feature.booking.view;

import dagger.MembersInjector;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {

  @Override
  public void injectMembers(CartActivity instance) {
  }
}
