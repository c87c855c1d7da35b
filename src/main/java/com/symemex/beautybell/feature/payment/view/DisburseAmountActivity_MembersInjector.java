/*
 * Members injector for DisburseAmountActivity whose injectMembers returns without changing the
 * instance it receives.
 */
package com.symemex.beautybell.feature.payment.view;

import dagger.MembersInjector;

public final class DisburseAmountActivity_MembersInjector implements MembersInjector<DisburseAmountActivity> {

  @Override
  public void injectMembers(DisburseAmountActivity instance) {}
}
