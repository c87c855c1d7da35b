/*
 * Dagger members injector for AddressListFragment; injectMembers assigns nothing to the instance
 * it gets.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.MembersInjector;

public final class AddressListFragment_MembersInjector implements MembersInjector<AddressListFragment>
{
    @Override
    public void injectMembers(AddressListFragment instance) { }
}
