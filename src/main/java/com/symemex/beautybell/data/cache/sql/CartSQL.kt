/*
 * Column-name constants for cart rows, with user_id and an fk_id link.
 */
package com.symemex.beautybell.data.cache.sql

class CartSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val user_id = "user_id"

        const val fk_id = "fk_id"
    }

}
