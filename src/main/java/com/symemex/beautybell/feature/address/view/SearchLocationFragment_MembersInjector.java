/*
 * Dagger members injector for SearchLocationFragment; injectMembers leaves the instance it gets
 * unchanged.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.MembersInjector;

public final class SearchLocationFragment_MembersInjector implements MembersInjector<SearchLocationFragment>
{
    @Override
    public void injectMembers(SearchLocationFragment instance) { }
}
