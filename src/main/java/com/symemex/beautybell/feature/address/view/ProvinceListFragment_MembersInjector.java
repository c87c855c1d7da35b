/*
 * Dagger members injector for ProvinceListFragment; injectMembers assigns nothing to the instance
 * it gets.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.MembersInjector;

public final class ProvinceListFragment_MembersInjector implements MembersInjector<ProvinceListFragment>
{
    @Override
    public void injectMembers(ProvinceListFragment instance) { }
}
