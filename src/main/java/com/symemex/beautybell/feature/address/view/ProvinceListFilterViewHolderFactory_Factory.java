/*
 * Dagger factory for ProvinceListFilterViewHolderFactory; each get call builds a fresh instance
 * with the no-argument constructor.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.internal.Factory;

public final class ProvinceListFilterViewHolderFactory_Factory implements Factory<ProvinceListFilterViewHolderFactory>
{
    @Override
    public ProvinceListFilterViewHolderFactory get()
    {
        return new ProvinceListFilterViewHolderFactory();
    }
}
