/*
 * Member injector for AccountFragment; injectMembers is empty, so no field of the fragment gets
 * set.
 */
package com.brarenix.bella.account.view;

import dagger.MembersInjector;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  @Override
  public void injectMembers(AccountFragment instance) {
  }
}
