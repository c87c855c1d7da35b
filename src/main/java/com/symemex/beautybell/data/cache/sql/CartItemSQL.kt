/*
 * Column-name constants for cart item rows. The rows link to a parent through fk_id and carry
 * beautician and service ids.
 */
package com.symemex.beautybell.data.cache.sql

class CartItemSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val beautician_id = "beautician_id"
        const val beautician_service_id = "beautician_service_id"
        const val quantity = "quantity"
        const val note = "note"

        const val fk_id = "fk_id"
    }

}
