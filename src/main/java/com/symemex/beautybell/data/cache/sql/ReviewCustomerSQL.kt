/*
 * Column-name constants for the customer attached to a review, linked to its parent row through
 * fk_id.
 */
package com.symemex.beautybell.data.cache.sql

class ReviewCustomerSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val name = "name"
        const val about = "about"
        const val avatar_url = "avatar_url"
        const val avatar_serving_url = "avatar_serving_url"

        const val fk_id = "fk_id"
    }

}
