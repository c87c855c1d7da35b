/*
 * Dagger factory for AddressListViewHolderFactory; each get call returns a new instance, and
 * nothing is cached.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.internal.Factory;

public final class AddressListViewHolderFactory_Factory implements Factory<AddressListViewHolderFactory>
{
    @Override
    public AddressListViewHolderFactory get()
    {
        return new AddressListViewHolderFactory();
    }
}
