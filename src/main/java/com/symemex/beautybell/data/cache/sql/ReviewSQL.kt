/*
 * Column-name constants for review rows: point, comment, review_tags, user_id, created and updated
 * times, and an fk_id link to a parent row.
 */
package com.symemex.beautybell.data.cache.sql

class ReviewSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val point = "point"
        const val comment = "comment"
        const val review_tags = "review_tags"
        const val user_id = "user_id"

        const val created_at = "created_at"
        const val updated_at = "updated_at"

        const val fk_id = "fk_id"
    }

}
