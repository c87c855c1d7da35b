/*
 * Column-name constants for cart item service type rows, linked to a parent through fk_id.
 */
package com.symemex.beautybell.data.cache.sql

class CartItemServiceTypeSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val category = "category"

        const val fk_id = "fk_id"
    }

}
