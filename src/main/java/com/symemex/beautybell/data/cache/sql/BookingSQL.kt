/*
 * Holds booking column names and builds CREATE statements for one booking table and five child
 * tables, each named by adding a suffix to the table name. Every child table has a booking_id that
 * references the parent's unique id with ON DELETE CASCADE. With SQLite foreign keys on, a child
 * row therefore needs its booking row first and goes away when that row is deleted. Several child
 * tables reuse column names from AddressSQL and BeauticianSQL, so renaming a constant there also
 * changes these schemas.
 */
package com.symemex.beautybell.data.cache.sql

/**
 * tableName goes into every statement unquoted, so it must be a plain identifier. With bookings,
 * the child tables become bookings_addresses, bookings_beauticians and so on.
 */
class BookingSQL (
    private val tableName: String
) {

    companion object {
        /**
         * _id is the local rowid alias, assigned when an insert leaves it out. id is the server
         * id; it is UNIQUE in the main table, which is what lets child tables reference it.
         */
        const val _id = "_id"

        const val id = "id"
        const val status_id = "status_id"
        const val payment_status_id = "payment_status_id"
        const val invoice = "invoice"
        const val event_name = "event_name"
        const val note = "note"
        const val start = "start"
        const val is_custom = "is_custom"

        /**
         * total_price is VARCHAR, so SQL ordering on it compares text: '900' sorts after '1000'.
         */
        const val total_price = "total_price"

        const val created_at = "created_at"
        const val updated_at = "updated_at"

        const val has_bid = "has_bid"

        const val status = "status"

        /**
         * In the main and beauticians tables these default to 1, 1 and 30 when an insert leaves
         * them out.
         */
        const val page = "page"
        const val total_page = "total_page"
        const val limit_per_page = "limit_per_page"

        /**
         * Every table built here has a NOT NULL timestamp in seconds with a descending index. With
         * now 5000 and an expiry of 600, Cache.isExpired counts only rows above 4400.
         */
        const val timestamp = "timestamp"
    }

    /**
     * Returns the table and one descending timestamp index as two statements separated by a
     * semicolon. The index is named from the table name, so bookings gives bookingstimestamp_idx.
     */
    fun createTable(): String {
        // Besides id, an insert must supply status_id, payment_status_id, event_name, status,
        // created_at, updated_at and timestamp, or it fails a NOT NULL check.
        return "CREATE TABLE IF NOT EXISTS $tableName " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "$id INTEGER UNIQUE NOT NULL," +
                "$status_id INTEGER NOT NULL," +
                "$payment_status_id INTEGER NOT NULL," +
                "$invoice VARCHAR," +
                "$event_name VARCHAR NOT NULL," +
                "$note TEXT," +
                "$start VARCHAR," +
                "$is_custom BOOLEAN," +
                "$total_price VARCHAR," +
                "$created_at INTEGER NOT NULL," +
                "$updated_at INTEGER NOT NULL," +
                "$has_bid BOOLEAN," +
                "$status VARCHAR NOT NULL," +
                "$page INTEGER DEFAULT 1," +
                "$total_page INTEGER DEFAULT 1," +
                "$limit_per_page INTEGER DEFAULT 30," +
                "$timestamp INTEGER NOT NULL);" +
                "CREATE INDEX ${tableName}${timestamp}_idx ON $tableName ($timestamp DESC);"
    }

    /**
     * In this child table id is not unique, so one address id can appear under several bookings.
     * Most column names come from AddressSQL; name and detail are written as literals that equal
     * those constants.
     */
    fun createAddressesTable(): String {
        // Every address field except lat and lng is NOT NULL, so an incomplete address fails the
        // insert. The index is named like bookings_addressestimestamp_idx.
        return "CREATE TABLE IF NOT EXISTS ${tableName}_addresses " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "$id INTEGER NOT NULL," +
                "booking_id INTEGER NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.user_id} INTEGER NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.province_id} INTEGER NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.district_id} INTEGER NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.area_id} INTEGER NOT NULL," +
                "name VARCHAR NOT NULL," +
                "detail VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.province_name} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.district_name} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.district_type} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.sub_district_name} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.urban_village_name} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.postal_code} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.lat} DOUBLE," +
                "${com.symemex.beautybell.data.cache.sql.AddressSQL.Companion.lng} DOUBLE," +
                "$timestamp INTEGER NOT NULL, " +
                "FOREIGN KEY (booking_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);" +
                "CREATE INDEX ${tableName}_addresses${timestamp}_idx ON ${tableName}_addresses ($timestamp DESC);"
    }

    /**
     * Child table that holds the beautician on a booking, using BeauticianSQL's column names. Some
     * types differ from BeauticianSQL.createTable: level and distance are VARCHAR here, status is
     * nullable, and there is no identity_card_serving_url column.
     */
    fun createBeauticiansTable(): String {
        return "CREATE TABLE IF NOT EXISTS ${tableName}_beauticians " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "$id INTEGER NOT NULL," +
                "booking_id INTEGER NOT NULL," +
                "name VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.email} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.phone} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.dob} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.gender} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.about} TEXT," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.avatar_url} TEXT," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.avatar_serving_url} TEXT," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.is_verified} BOOLEAN," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.identity_card_number} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.identity_card_url} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.favorite_count} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.booking_count} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.is_favorite} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.instagram} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.review_count} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.review_point} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.review_rating} DOUBLE," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.level} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.status} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.distance} VARCHAR," +
                "$created_at INTEGER NOT NULL," +
                "$updated_at INTEGER NOT NULL," +
                "$page INTEGER DEFAULT 1," +
                "$total_page INTEGER DEFAULT 1," +
                "$limit_per_page INTEGER DEFAULT 30," +
                "$timestamp INTEGER NOT NULL, " +
                "FOREIGN KEY (booking_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);" +
                "CREATE INDEX ${tableName}_beauticians${timestamp}_idx ON ${tableName}_beauticians ($timestamp DESC);"
    }

    /**
     * Child table for the services on a booking. It has no id column of its own: a row is known
     * only by _id and linked by booking_id and service_id. price is VARCHAR.
     */
    fun createBookingServicesTable(): String {
        return "CREATE TABLE IF NOT EXISTS ${tableName}_booking_services " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "booking_id INTEGER NOT NULL," +
                "service_id INTEGER NOT NULL," +
                "title VARCHAR NOT NULL," +
                "price VARCHAR NOT NULL," +
                "quantity INTEGER NOT NULL," +
                "$note VARCHAR," +
                "$updated_at INTEGER NOT NULL," +
                "$timestamp INTEGER NOT NULL, " +
                "FOREIGN KEY (booking_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);" +
                "CREATE INDEX ${tableName}_booking_services${timestamp}_idx ON ${tableName}_booking_services ($timestamp DESC);"
    }

    /**
     * Child table for the customer on a booking, reusing BeauticianSQL names for the email, phone,
     * dob, gender and avatar columns. Here gender is INTEGER and phone may be null.
     */
    fun createCustomersTable(): String {
        return "CREATE TABLE IF NOT EXISTS ${tableName}_customers " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "$id INTEGER NOT NULL," +
                "booking_id INTEGER NOT NULL," +
                "name VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.email} VARCHAR NOT NULL," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.phone} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.dob} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.gender} INTEGER," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.avatar_url} VARCHAR," +
                "${com.symemex.beautybell.data.cache.sql.BeauticianSQL.Companion.avatar_serving_url} VARCHAR," +
                "$status VARCHAR NOT NULL," +
                "$created_at INTEGER NOT NULL," +
                "$updated_at INTEGER NOT NULL," +
                "$timestamp INTEGER NOT NULL, " +
                "FOREIGN KEY (booking_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);" +
                "CREATE INDEX ${tableName}_customers${timestamp}_idx ON ${tableName}_customers ($timestamp DESC);"
    }

    /**
     * Uses the same columns, types and foreign key as createBookingServicesTable; only the suffix
     * and the index name differ. The two schemas stay in step only if both are edited.
     */
    fun createCustomizeRequestServicesTable(): String {
        return "CREATE TABLE IF NOT EXISTS ${tableName}_customize_request_services " +
                "($_id INTEGER NOT NULL PRIMARY KEY," +
                "booking_id INTEGER NOT NULL," +
                "service_id INTEGER NOT NULL," +
                "title VARCHAR NOT NULL," +
                "price VARCHAR NOT NULL," +
                "quantity INTEGER NOT NULL," +
                "$note VARCHAR," +
                "$updated_at INTEGER NOT NULL," +
                "$timestamp INTEGER NOT NULL, " +
                "FOREIGN KEY (booking_id) " +
                "REFERENCES $tableName(id) " +
                "ON DELETE CASCADE);" +
                "CREATE INDEX ${tableName}_customize_request_services${timestamp}_idx ON ${tableName}_customize_request_services ($timestamp DESC);"
    }

}
