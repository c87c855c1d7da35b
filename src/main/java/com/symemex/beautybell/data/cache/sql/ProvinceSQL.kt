/*
 * Column-name constants for province rows, including a timestamp column.
 */
package com.symemex.beautybell.data.cache.sql

class ProvinceSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val name = "name"

        const val timestamp = "timestamp"
    }

}
