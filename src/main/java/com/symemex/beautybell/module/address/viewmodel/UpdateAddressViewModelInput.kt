/*
 * Declares the calls a screen makes to feed address fields, including length bounds for both text
 * fields, and to trigger a submission.
 */
package com.symemex.beautybell.module.address.viewmodel

interface UpdateAddressViewModelInput {

    fun setLatitude(lat: Double?)

    fun setAreaId(areaId: Int?)

    fun setLongitude(lng: Double?)

    fun setAddressName(addressName: String?, minLength: Int, maxLength: Int)

    fun setAddressDetail(addressDetail: String?, minLength: Int, maxLength: Int)

    fun clearInput()

    fun setAddressId(id: Int?)
}
