/*
 * Provider bound to one DaggerBeauticianComponent. Each get call returns a new
 * SearchBeauticianActivitySubcomponentFactory, created as an inner instance of that component.
 */
package com.symemex.beautybell.feature.beautician.dependency.component;

import javax.inject.Provider;

public class DaggerBeauticianComponent$1 implements Provider
{

    public final DaggerBeauticianComponent component;

    public DaggerBeauticianComponent$1(DaggerBeauticianComponent component) {

        this.component = component;
    }

    @Override
    public Object get() {

        return component.new SearchBeauticianActivitySubcomponentFactory();
    }
}
