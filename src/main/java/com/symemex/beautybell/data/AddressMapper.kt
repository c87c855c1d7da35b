/*
 * Converts a flat AddressResponse into an Address by grouping its area, province, district,
 * sub-district, village, postal code and coordinates into a Location. Every Address a mapper
 * produces carries the same paging value, the one given to that mapper's constructor.
 */
package com.symemex.beautybell.data

import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.response.AddressResponse

class AddressMapper(private val paging: Paging?) : Mapper<Address, AddressResponse> {
    override fun map(response: AddressResponse): Address {
        // The last Location argument is always null, since the response supplies nothing for it.
        val location = Location(response.areaId,
            response.provinceId,
            response.districtId,
            response.provinceName,
            response.districtName,
            response.districtType,
            response.subDistrictName,
            response.urbanVillageName,
            response.postalCode,
            response.lat,
            response.lng,
            null)
        return Address(response.id, response.userId, response.name, response.detail, location, paging)
    }
}
