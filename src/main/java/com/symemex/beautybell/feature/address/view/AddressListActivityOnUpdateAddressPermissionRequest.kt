package com.symemex.beautybell.feature.address.view

import com.symemex.beautybell.data.model.Address

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

/**
 * Holds the activity weakly, so a pending request does not keep it alive. If it is gone, grant() does
 * nothing.
 */
class AddressListActivityOnUpdateAddressPermissionRequest(
        target: AddressListActivity,
        private val address: Address?,
        private val isAddAddress: Boolean
) : GrantableRequest {
    private val target: WeakReference<AddressListActivity> = WeakReference<AddressListActivity>(target)
    override fun grant() {
        val target = target.get() ?: return
        target.startUpdateAddressActivity(address, isAddAddress)
    }
}
