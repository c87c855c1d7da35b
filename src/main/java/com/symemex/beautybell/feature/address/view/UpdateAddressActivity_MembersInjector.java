/*
 * Dagger members injector for UpdateAddressActivity; injectMembers leaves the instance it gets
 * unchanged.
 */
package com.symemex.beautybell.feature.address.view;

import dagger.MembersInjector;

public final class UpdateAddressActivity_MembersInjector implements MembersInjector<UpdateAddressActivity>
{
    @Override
    public void injectMembers(UpdateAddressActivity instance) { }
}
