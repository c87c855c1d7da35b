/*
 * Declares the calls a screen uses to hand a customized request's identifiers, start, event name,
 * note, coordinates, services and address text to a view model, along with a create() trigger.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.module.booking.data.model.CustomRequestServiceRequest

interface CustomizedRequestAddressViewModelInput {
    fun create()
    fun setAreaId(areaId: Int?)
    fun setAddressId(addressId: Int?)
    fun setRequestId(id: Int?)
    fun setStart(start: String?)
    fun setEventName(eventName: String?)
    fun setNote(note: String?)

    fun setLat(lat: Double?)
    fun setLng(lng: Double?)

    fun setServices(customRequestServiceRequest: List<CustomRequestServiceRequest>)
    fun setAddressName(addressName: String?, minLength: Int, maxLength: Int)
    fun setAddressDetail(addressDetail: String?, minLength: Int, maxLength: Int)
}
