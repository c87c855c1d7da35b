/*
 * Members injector for PaymentBalanceHistoryDetailActivity whose injectMembers returns at once and
 * sets nothing on the activity passed to it.
 */
package com.symemex.beautybell.feature.payment.view;

import dagger.MembersInjector;

public final class PaymentBalanceHistoryDetailActivity_MembersInjector implements MembersInjector<PaymentBalanceHistoryDetailActivity> {

  @Override
  public void injectMembers(PaymentBalanceHistoryDetailActivity instance) {}
}
