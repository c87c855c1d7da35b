/*
 * Column-name constants for cached address rows. BookingSQL.createAddressesTable builds its
 * addresses child table from most of them. Its timestamp column is read by Cache.isExpired, which
 * compares it against the current time in seconds.
 */
package com.symemex.beautybell.data.cache.sql

class AddressSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val user_id = "user_id"
        const val province_id = "province_id"
        const val district_id = "district_id"
        const val area_id = "area_id"
        const val name = "name"
        const val detail = "detail"
        const val province_name = "province_name"
        const val district_name = "district_name"
        const val district_type = "district_type"
        const val sub_district_name = "sub_district_name"
        const val urban_village_name = "urban_village_name"
        const val postal_code = "postal_code"
        const val lat = "lat"
        const val lng = "lng"

        const val timestamp = "timestamp"
    }

}
