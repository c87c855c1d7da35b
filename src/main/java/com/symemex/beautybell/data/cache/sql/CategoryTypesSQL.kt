/*
 * Column-name constants for category type rows; serviceCategoryId keeps its camel-case spelling as
 * a column name.
 */
package com.symemex.beautybell.data.cache.sql

class CategoryTypesSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val serviceCategoryId = "serviceCategoryId"
        const val name = "name"
    }

}
