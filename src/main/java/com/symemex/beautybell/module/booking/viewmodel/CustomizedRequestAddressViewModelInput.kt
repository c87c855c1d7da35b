package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.module.booking.data.model.CustomRequestServiceRequest

interface CustomizedRequestAddressViewModelInput {
    fun create()
    fun selectArea(areaId: Int?)
    fun selectAddress(addressId: Int?)
    fun updateId(id: Int?)
    fun updateStart(start: String)
    fun updateEventName(eventName: String)
    fun updateNote(note: String)

    fun updateLatitude(lat: Double?)
    fun updateLongitude(lng: Double?)

    fun updateServiceRequests(customRequestServiceRequest: List<CustomRequestServiceRequest>)
    /**
     * The length bounds come with each call, so each check uses only the limits passed with it.
     */
    fun validateAddressName(addressName: String, minLength: Int, maxLength: Int)
    fun validateAddressDetail(addressDetail: String, minLength: Int, maxLength: Int)
}
