/*
 * Column-name constants matching the services child table from BeauticianSQL.createServicesTable,
 * including fk_id.
 */
package com.symemex.beautybell.data.cache.sql

class BeauticianServiceSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val name = "name"
        const val cover = "cover"
        const val cover_serving_url = "cover_serving_url"

        const val fk_id = "fk_id"
    }

}
