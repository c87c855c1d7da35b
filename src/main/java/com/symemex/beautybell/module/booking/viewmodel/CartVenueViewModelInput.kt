/*
 * Declares the setters a screen calls to fill the booking form, along with book() to submit it.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.data.model.Cart

interface CartVenueViewModelInput {
    fun setAddressId(addressId: Int?)
    fun setAddressName(addressName: String?, minLength: Int, maxLength: Int)
    fun setAddressDetail(addressDetail: String?, minLength: Int, maxLength: Int)
    fun setAreaId(areaId: Int?)
    fun setLat(lat: Double?)
    fun setLng(lng: Double?)
    fun setStart(start: String?)
    fun setCart(cart: Cart)
    fun trackEvent(eventName: String)
    /**
     * Has an effect only after every setter has been called at least once.
     */
    fun book()
}
