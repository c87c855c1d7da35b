/*
 * Column-name constants for location rows, with lat and lng coordinate columns.
 */
package com.symemex.beautybell.data.cache.sql

class LocationSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val name = "name"
        const val lat = "lat"
        const val lng = "lng"
    }

}
