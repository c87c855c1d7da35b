/*
 * Members injector for DisburseConfirmationActivity whose injectMembers returns at once and leaves
 * the given instance as it was.
 */
package com.symemex.beautybell.feature.payment.view;

import dagger.MembersInjector;

public final class DisburseConfirmationActivity_MembersInjector implements MembersInjector<DisburseConfirmationActivity> {

  @Override
  public void injectMembers(DisburseConfirmationActivity instance) {}
}
