/*
 * Holds beautician column names and builds CREATE statements for one beautician table plus three
 * child tables, each named by adding a suffix to the table name. Each child row's fk_id references
 * the parent's server id column, not its local _id. With SQLite foreign keys on, a child row
 * therefore needs its parent row to exist first and is deleted along with it. The builders only
 * return SQL text; running it is up to the caller.
 */
package com.symemex.beautybell.data.cache.sql

/**
 * tableName goes into the SQL unquoted, so it must be a plain identifier. With beauticians, the
 * child tables become beauticians_categories, beauticians_category_types and beauticians_services.
 */
class BeauticianSQL (
    private val tableName: String
) {

    companion object {
        /**
         * _id is the local INTEGER PRIMARY KEY, which SQLite assigns when an insert leaves it out.
         * In the main table id is UNIQUE, so a second row with the same id fails unless the insert
         * resolves the conflict.
         */
        const val _id = "_id"

        const val id = "id"
        const val name = "name"
        const val email = "email"
        const val phone = "phone"
        const val dob = "dob"
        const val gender = "gender"
        const val about = "about"
        const val avatar_url = "avatar_url"
        const val avatar_serving_url = "avatar_serving_url"
        const val is_verified = "is_verified"
        const val identity_card_number = "identity_card_number"
        const val identity_card_url = "identity_card_url"
        const val identity_card_serving_url = "identity_card_serving_url"

        const val favorite_count = "favorite_count"
        const val booking_count = "booking_count"
        const val is_favorite = "is_favorite"

        const val instagram = "instagram"
        const val review_count = "review_count"
        const val review_point = "review_point"
        const val review_rating = "review_rating"
        const val level = "level"
        const val distance = "distance"
        const val has_review = "has_review"
        const val status = "status"

        const val created_at = "created_at"
        const val updated_at = "updated_at"

        /**
         * When an insert leaves these out, the main table fills in 1, 1 and 30.
         */
        const val page = "page"
        const val total_page = "total_page"
        const val limit_per_page = "limit_per_page"

        /**
         * Holds seconds. Cache.isExpired counts rows whose timestamp is above the current seconds
         * minus its expiry.
         */
        const val timestamp = "timestamp"
    }

    /**
     * Returns three statements in one string: the table, an ascending index on name and a
     * descending index on timestamp. Each index name joins the table name, the column and _idx, so
     * beautician gives beauticianname_idx.
     */
    fun createTable(): String {
        return "CREATE TABLE IF NOT EXISTS $tableName " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "$id INTEGER UNIQUE NOT NULL," +
                "$name VARCHAR NOT NULL," +
                "$email VARCHAR NOT NULL," +
                "$phone VARCHAR NOT NULL," +
                "$dob INTEGER," +
                "$gender VARCHAR," +
                "$about TEXT," +
                "$avatar_url TEXT," +
                "$avatar_serving_url TEXT," +
                "$is_verified BOOLEAN," +
                "$identity_card_number VARCHAR," +
                "$identity_card_url VARCHAR," +
                "$identity_card_serving_url VARCHAR," +
                "$favorite_count INTEGER," +
                "$booking_count INTEGER," +
                "$is_favorite INTEGER," +
                "$instagram VARCHAR," +
                "$review_count INTEGER," +
                "$review_point INTEGER," +
                "$review_rating DOUBLE," +
                "$level DOUBLE," +
                "$distance DOUBLE," +
                "$has_review BOOLEAN," +
                "$status VARCHAR NOT NULL," +
                "$created_at INTEGER NOT NULL," +
                "$updated_at INTEGER NOT NULL," +
                "$page INTEGER DEFAULT 1," +
                "$total_page INTEGER DEFAULT 1," +
                "$limit_per_page INTEGER DEFAULT 30," +
                "$timestamp INTEGER NOT NULL);" +
                "CREATE INDEX ${tableName}${name}_idx ON $tableName ($name ASC);" +
                "CREATE INDEX ${tableName}${timestamp}_idx ON $tableName ($timestamp DESC);"
    }

    /**
     * id is not unique here, so the same category id can appear under several beauticians.
     */
    fun createCategoriesTable(): String {
        return "CREATE TABLE IF NOT EXISTS ${tableName}_categories " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "fk_id INTEGER NOT NULL," +
                "$id INTEGER NOT NULL," +
                "$name VARCHAR NOT NULL, " +
                "FOREIGN KEY (fk_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);"
    }

    /**
     * Same shape as the categories table, plus a required serviceCategoryId stored as VARCHAR.
     */
    fun createCategoryTypesTable(): String {
        return "CREATE TABLE IF NOT EXISTS ${tableName}_category_types " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "fk_id INTEGER NOT NULL," +
                "$id INTEGER NOT NULL," +
                "serviceCategoryId VARCHAR NOT NULL," +
                "$name VARCHAR NOT NULL, " +
                "FOREIGN KEY (fk_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);"
    }

    /**
     * cover is required; cover_serving_url may be null.
     */
    fun createServicesTable(): String {
        return "CREATE TABLE IF NOT EXISTS ${tableName}_services " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "fk_id INTEGER NOT NULL," +
                "$id INTEGER NOT NULL," +
                "$name VARCHAR NOT NULL," +
                "cover VARCHAR NOT NULL," +
                "cover_serving_url VARCHAR, " +
                "FOREIGN KEY (fk_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);"
    }

}
