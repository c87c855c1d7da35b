/*
 * Dagger factory for LocationListViewHolderFactory; each get call builds a fresh instance with the
 * no-argument constructor.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.internal.Factory;

public final class LocationListViewHolderFactory_Factory implements Factory<LocationListViewHolderFactory>
{
    @Override
    public LocationListViewHolderFactory get()
    {
        return new LocationListViewHolderFactory();
    }
}
