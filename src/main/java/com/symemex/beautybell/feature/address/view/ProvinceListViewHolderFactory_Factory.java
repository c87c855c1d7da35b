/*
 * Dagger factory for ProvinceListViewHolderFactory; each get call builds a fresh instance with the
 * no-argument constructor.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.internal.Factory;

public final class ProvinceListViewHolderFactory_Factory implements Factory<ProvinceListViewHolderFactory>
{
    @Override
    public ProvinceListViewHolderFactory get()
    {
        return new ProvinceListViewHolderFactory();
    }
}
