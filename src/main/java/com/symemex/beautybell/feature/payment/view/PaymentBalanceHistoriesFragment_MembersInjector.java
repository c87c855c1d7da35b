/*
 * Members injector for PaymentBalanceHistoriesFragment whose injectMembers returns at once and
 * sets nothing on the fragment passed to it.
 */
package com.symemex.beautybell.feature.payment.view;

import dagger.MembersInjector;

public final class PaymentBalanceHistoriesFragment_MembersInjector implements MembersInjector<PaymentBalanceHistoriesFragment> {

  @Override
  public void injectMembers(PaymentBalanceHistoriesFragment instance) {}
}
