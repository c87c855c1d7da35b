/*
 * Holds gallery column names and builds the CREATE statements for a gallery table whose name the
 * caller supplies. Unlike the beautician and booking tables, page, total_page and limit_per_page
 * are NOT NULL with no default here, so every insert must supply them.
 */
package com.symemex.beautybell.data.cache.sql

class GalleriesSQL (
    private val tableName: String
) {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val customer_id = "customer_id"
        const val folder = "folder"
        const val key = "key"
        const val format = "format"
        const val type = "type"
        const val url = "url"
        const val serving_url = "serving_url"

        const val created_at = "created_at"
        const val updated_at = "updated_at"

        const val page = "page"
        const val total_page = "total_page"
        const val limit_per_page = "limit_per_page"

        const val timestamp = "timestamp"
    }

    /**
     * Returns the table plus a descending timestamp index named from the table, so galleries gives
     * galleriestimestamp_idx. customer_id is written as a literal that equals its constant.
     */
    fun createTable(): String {
        return "CREATE TABLE IF NOT EXISTS $tableName " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "$id INTEGER UNIQUE NOT NULL," +
                "customer_id INTEGER NOT NULL," +
                "$folder VARCHAR NOT NULL," +
                "$key VARCHAR NOT NULL," +
                "$format VARCHAR NOT NULL," +
                "$type VARCHAR NOT NULL," +
                "$url VARCHAR NOT NULL," +
                "$serving_url VARCHAR," +
                "$created_at INTEGER NOT NULL," +
                "$updated_at INTEGER NOT NULL," +
                "$page INTEGER NOT NULL," +
                "$total_page INTEGER NOT NULL," +
                "$limit_per_page INTEGER NOT NULL," +
                "$timestamp INTEGER NOT NULL);" +
                "CREATE INDEX ${tableName}${timestamp}_idx ON $tableName ($timestamp DESC);"
    }

}
