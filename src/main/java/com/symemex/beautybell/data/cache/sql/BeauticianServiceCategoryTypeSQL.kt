/*
 * Column-name constants for category-type rows tied to a parent row through fk_id.
 */
package com.symemex.beautybell.data.cache.sql

class BeauticianServiceCategoryTypeSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val name = "name"

        const val fk_id = "fk_id"
    }

}
