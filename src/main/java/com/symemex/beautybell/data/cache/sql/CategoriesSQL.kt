/*
 * Column-name constants for category rows; each value equals its constant's name.
 */
package com.symemex.beautybell.data.cache.sql

class CategoriesSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val name = "name"
        const val type = "type"
        const val icon = "icon"
    }

}
