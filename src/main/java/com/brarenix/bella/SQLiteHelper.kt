/*
 * Builds the app's local SQLite cache schema when the database file is first created. onCreate
 * sends fixed CREATE TABLE and CREATE INDEX strings for categories, news, addresses, locations,
 * provinces, category types, services, carts, reviews and notifications. It then asks BookingSQL,
 * GalleriesSQL and BeauticianSQL instances, each built from its own name string, for more schema
 * strings. Every string goes through one local wrapper that splits it into single statements.
 * onOpen switches on foreign key enforcement for each connection, which the ON DELETE CASCADE
 * clauses in the child tables rely on.
 */
package com.brarenix.bella

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.symemex.beautybell.data.cache.sql.BeauticianSQL
import com.symemex.beautybell.data.cache.sql.BookingSQL
import com.symemex.beautybell.data.cache.sql.GalleriesSQL

/**
 * Passes a null cursor factory to SQLiteOpenHelper, so queries get the default cursor type. The
 * version is compared with the one stored in the file on first open to decide between onCreate and
 * onUpgrade. A null name gives an in-memory database that starts empty each time.
 */
class SQLiteHelper (
        context: Context?,
        name: String?,
        version: Int
): SQLiteOpenHelper(
        context,
        name,
        null,
        version
) {

    /**
     * SQLiteOpenHelper calls this only for a file that has no schema version yet, and wraps the
     * call in a transaction. An exception from any statement therefore leaves no tables behind.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // A null db skips all schema work. Inside this block, database.execSQL is the splitting
        // wrapper, while db.execSQL is the platform call it feeds. A string like "CREATE TABLE a
        // (...);CREATE INDEX i ON a (x);" becomes two calls, and the blank filter drops the empty
        // tail after the last semicolon. The split is plain text, so no string passed in may hold
        // a semicolon inside a quoted literal.
        db?.let { db ->
            // execSQL runs only the first statement of a string, so each string is run statement by statement
            val database = object { fun execSQL(sql: String) = sql.split(";").filter { it.isNotBlank() }.forEach { db.execSQL(it) } }
            // Each BookingSQL, GalleriesSQL and BeauticianSQL instance differs only in the name
            // string it is built with. The create methods called on them further down return
            // String, and those strings go through the same splitting wrapper as the fixed SQL
            // here.
            val topBeautician = BeauticianSQL(
                    "top_beauticians"
            )
            val favoriteBeautician = BeauticianSQL(
                    "favorites"
            )
            val nearbyBeautician = BeauticianSQL(
                    "nearby"
            )
            val filteredBeauticianSQL = BeauticianSQL(
                    "filtered_beauticians"
            )
            val searchedBeauticianSQL = BeauticianSQL(
                    "searched_beauticians"
            )
            val editorChoicesBeautician = BeauticianSQL(
                    "editor_choices"
            )
            val myGalleriesSQL = GalleriesSQL(
                    "my_galleries"
            )
            val beauticianGalleriesSQL = GalleriesSQL(
                    "beautician_galleries"
            )
            val bookingSQL = BookingSQL(
                    "bookings"
            )
            val searchedBookingSQL = BookingSQL(
                    "searched_bookings"
            )
            val customizeRequestSQL = BookingSQL(
                    "customize_requests"
            )

            // SQL Generator
            database.execSQL(
                    // Category
                    "CREATE TABLE IF NOT EXISTS categories " +
                        "(_id INTEGER NOT NULL PRIMARY KEY," +
                        "id INTEGER UNIQUE NOT NULL," +
                        "name VARCHAR NOT NULL," +
                        "category_order VARCHAR NOT NULL," +
                        "status INTEGER NOT NULL," +
                        "timestamp INTEGER NOT NULL," +
                        "logo VARCHAR NOT NULL);" +
                    "CREATE INDEX categoriesname_idx ON categories (name ASC);" +
                    "CREATE INDEX categoriestimestamp_idx ON categories (timestamp DESC);"
            )

            // Every table here, categories above included, declares _id INTEGER PRIMARY KEY, which
            // SQLite treats as the rowid alias and fills in when an insert leaves it out. Where id
            // is also UNIQUE, a second insert with the same id fails under the default ABORT
            // conflict rule unless the insert asks for another conflict algorithm. page,
            // total_page and limit_per_page are nullable, so a row can be stored without paging
            // data.
            database.execSQL(
                    // News
                    "CREATE TABLE IF NOT EXISTS news " +
                        "(_id INTEGER NOT NULL PRIMARY KEY," +
                        "id INTEGER UNIQUE NOT NULL," +
                        "name VARCHAR NOT NULL," +
                        "summary TEXT NOT NULL," +
                        "content TEXT," +
                        "status VARCHAR NOT NULL," +
                        "author_id VARCHAR NOT NULL," +
                        "cover_url VARCHAR NOT NULL," +
                        "cover_serving_url VARCHAR," +
                        "created_at INTEGER NOT NULL," +
                        "updated_at INTEGER NOT NULL," +
                        "page INTEGER," +
                        "total_page INTEGER," +
                        "limit_per_page INTEGER," +
                        "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX newstimestamp_idx ON news (timestamp DESC);"
            )

            // Only lat and lng lack NOT NULL, so an address row can be stored without coordinates.
            // Any other missing column makes the insert fail.
            database.execSQL(
                    // Address
                    "CREATE TABLE IF NOT EXISTS addresses " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "user_id INTEGER NOT NULL," +
                            "province_id INTEGER NOT NULL," +
                            "district_id INTEGER NOT NULL," +
                            "area_id INTEGER NOT NULL," +
                            "name VARCHAR NOT NULL," +
                            "detail TEXT NOT NULL," +
                            "province_name VARCHAR NOT NULL," +
                            "district_name VARCHAR NOT NULL," +
                            "district_type VARCHAR NOT NULL," +
                            "sub_district_name VARCHAR NOT NULL," +
                            "urban_village_name VARCHAR NOT NULL," +
                            "postal_code VARCHAR NOT NULL," +
                            "lat DOUBLE," +
                            "lng DOUBLE," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX addressestimestamp_idx ON addresses (timestamp DESC);"
            )

            // The descending timestamp index is repeated on every table. It lets a query ordered
            // by timestamp DESC read rows in index order instead of sorting them.
            database.execSQL(
                    // Location
                    "CREATE TABLE IF NOT EXISTS locations " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "area_id INTEGER NOT NULL," +
                            "province_id INTEGER NOT NULL," +
                            "district_id VARCHAR NOT NULL," +
                            "province_name VARCHAR NOT NULL," +
                            "district_name VARCHAR NOT NULL," +
                            "district_type VARCHAR NOT NULL," +
                            "sub_district_name VARCHAR NOT NULL," +
                            "urban_village_name VARCHAR NOT NULL," +
                            "postal_code VARCHAR NOT NULL," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX locationstimestamp_idx ON locations (timestamp DESC);"
            )

            database.execSQL(
                    // Province
                    "CREATE TABLE IF NOT EXISTS provinces " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "province_id INTEGER NOT NULL," +
                            "main_district_id INTEGER NOT NULL," +
                            "name VARCHAR NOT NULL," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX provincestimestamp_idx ON provinces (timestamp DESC);"
            )

            // Only categories, category_types and beautician_services_category_types also get an
            // ascending name index, which serves lookups and ordering by name.
            database.execSQL(
                    // Category Type
                    "CREATE TABLE IF NOT EXISTS category_types " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "service_category_id INTEGER NOT NULL," +
                            "name VARCHAR NOT NULL," +
                            "description VARCHAR NOT NULL," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX category_typesname_idx ON category_types (name ASC);" +
                    "CREATE INDEX category_typestimestamp_idx ON category_types (timestamp DESC);"
            )

            // beautician_services.id is the parent key that beautician_services_category_types
            // points at. SQLite requires a referenced column to be a primary key or UNIQUE, so
            // this constraint is what makes that foreign key usable.
            database.execSQL(
                    // Beautician Service
                    "CREATE TABLE IF NOT EXISTS beautician_services " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "artisan_id INTEGER NOT NULL," +
                            "name VARCHAR NOT NULL," +
                            "description TEXT," +
                            "price VARCHAR NOT NULL," +
                            "status VARCHAR NOT NULL," +
                            "cover_url VARCHAR NOT NULL," +
                            "cover_serving_url VARCHAR," +
                            "page INTEGER," +
                            "total_page INTEGER," +
                            "limit_per_page INTEGER," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX beautician_servicestimestamp_idx ON beautician_services (timestamp DESC);"
            )

            // carts.id is the parent key for cart_items.cart_id. With enforcement on, deleting the
            // cart whose id is 7 removes every cart_items row with cart_id 7.
            database.execSQL(
                    // Cart
                    "CREATE TABLE IF NOT EXISTS carts " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "name VARCHAR NOT NULL," +
                            "avatar_url VARCHAR," +
                            "avatar_serving_url VARCHAR," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX cartstimestamp_idx ON carts (timestamp DESC);"
            )

            // While foreign keys are on, a cart_items row can only be inserted if a carts row with
            // that id already exists. Its own id is in turn the parent key for
            // cart_item_service_types, so a cart delete cascades two levels down.
            database.execSQL(
                    // Cart Items
                    "CREATE TABLE IF NOT EXISTS cart_items " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "cart_id INTEGER NOT NULL," +
                            "title VARCHAR NOT NULL," +
                            "description TEXT," +
                            "service_fee VARCHAR NOT NULL," +
                            "quantity INTEGER NOT NULL," +
                            "note VARCHAR," +
                            "timestamp INTEGER NOT NULL, " +
                            "FOREIGN KEY (cart_id) REFERENCES carts(id) ON DELETE CASCADE);" +
                        "CREATE INDEX cart_itemstimestamp_idx ON cart_items (timestamp DESC);"
            )

            // Here id alone may repeat, and only the pair (id, cart_item_id) must be unique.
            // Because of ON CONFLICT REPLACE, inserting id 3 for cart item 12 a second time
            // deletes the earlier row and keeps the new one instead of failing. The new row gets a
            // new _id when the insert leaves _id out.
            database.execSQL(
                    // Cart Items Service Types
                    "CREATE TABLE IF NOT EXISTS cart_item_service_types " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER NOT NULL," +
                            "cart_item_id INTEGER NOT NULL," +
                            "name VARCHAR NOT NULL," +
                            "timestamp INTEGER NOT NULL, " +
                            "FOREIGN KEY (cart_item_id) REFERENCES cart_items(id) ON DELETE CASCADE, " +
                        " UNIQUE (id,cart_item_id) ON CONFLICT REPLACE);" +
                    "CREATE INDEX cart_item_service_typestimestamp_idx ON cart_item_service_types (timestamp DESC);"
            )

            // id has no UNIQUE here, so the same category type id can appear under several
            // services. Deleting a beautician_services row removes its rows here through the
            // cascade.
            database.execSQL(
                    // Beautician Services Category Types
                    "CREATE TABLE IF NOT EXISTS beautician_services_category_types " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER NOT NULL," +
                            "beautician_service_id INTEGER NOT NULL," +
                            "service_category_id INTEGER NOT NULL," +
                            "name VARCHAR NOT NULL," +
                            "description TEXT," +
                            "timestamp INTEGER NOT NULL, " +
                            "FOREIGN KEY (beautician_service_id) REFERENCES beautician_services(id) ON DELETE CASCADE);" +
                    "CREATE INDEX beautician_services_category_typesname_idx ON beautician_services_category_types (name ASC);" +
                    "CREATE INDEX beautician_services_category_typestimestamp_idx ON beautician_services_category_types (timestamp DESC);"
            )

            // reviews.id is UNIQUE because review_customers.review_id references it.
            database.execSQL(
                    // Reviews
                    "CREATE TABLE IF NOT EXISTS reviews " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "artisan_id INTEGER NOT NULL," +
                            "customer_id INTEGER NOT NULL," +
                            "comment TEXT," +
                            "rating DOUBLE," +
                            "updated_at INTEGER NOT NULL," +
                            "page INTEGER," +
                            "total_page INTEGER," +
                            "limit_per_page INTEGER," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX reviewstimestamp_idx ON reviews (timestamp DESC);"
            )

            // Once onOpen has enabled foreign keys, deleting a review removes its review_customers
            // rows. id is not unique here, so one customer id can appear under many reviews.
            database.execSQL(
                    // Review Customers
                    "CREATE TABLE IF NOT EXISTS review_customers " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER NOT NULL," +
                            "review_id INTEGER NOT NULL," +
                            "name INTEGER," +
                            "avatar_url VARCHAR," +
                            "avatar_serving_url VARCHAR," +
                            "timestamp INTEGER NOT NULL, " +
                            "FOREIGN KEY (review_id) REFERENCES reviews(id) ON DELETE CASCADE);" +
                    "CREATE INDEX review_customerstimestamp_idx ON review_customers (timestamp DESC);"
            )

            // topic, title, body, data_id, data_type and the paging columns may be null. Every
            // other column must be set, or the insert fails.
            database.execSQL(
                    // Notifications
                    "CREATE TABLE IF NOT EXISTS notifications " +
                            "(_id INTEGER NOT NULL PRIMARY KEY," +
                            "id INTEGER UNIQUE NOT NULL," +
                            "user_id INTEGER NOT NULL," +
                            "topic VARCHAR," +
                            "title VARCHAR," +
                            "body VARCHAR," +
                            "data_id INTEGER," +
                            "data_type VARCHAR," +
                            "status VARCHAR NOT NULL," +
                            "created_at INTEGER NOT NULL," +
                            "updated_at INTEGER NOT NULL," +
                            "icon VARCHAR NOT NULL," +
                            "page INTEGER," +
                            "total_page INTEGER," +
                            "limit_per_page INTEGER," +
                            "timestamp INTEGER NOT NULL);" +
                    "CREATE INDEX notificationstimestamp_idx ON notifications (timestamp DESC);"
            )

            // Booking Create
            database.execSQL(bookingSQL.createTable())
            // The same six create calls are repeated below for searchedBookingSQL and
            // customizeRequestSQL. A table added to one BookingSQL group must be added to the
            // others for the three groups to keep matching schemas.
            database.execSQL(bookingSQL.createCustomersTable())
            database.execSQL(bookingSQL.createCustomizeRequestServicesTable())
            database.execSQL(bookingSQL.createAddressesTable())
            database.execSQL(bookingSQL.createBeauticiansTable())
            database.execSQL(bookingSQL.createBookingServicesTable())

            // Searched Booking Create
            database.execSQL(searchedBookingSQL.createTable())
            database.execSQL(searchedBookingSQL.createCustomersTable())
            database.execSQL(searchedBookingSQL.createCustomizeRequestServicesTable())
            database.execSQL(searchedBookingSQL.createAddressesTable())
            database.execSQL(searchedBookingSQL.createBeauticiansTable())
            database.execSQL(searchedBookingSQL.createBookingServicesTable())

            // Customize Request Create
            database.execSQL(customizeRequestSQL.createTable())
            database.execSQL(customizeRequestSQL.createCustomersTable())
            database.execSQL(customizeRequestSQL.createCustomizeRequestServicesTable())
            database.execSQL(customizeRequestSQL.createAddressesTable())
            database.execSQL(customizeRequestSQL.createBeauticiansTable())
            database.execSQL(customizeRequestSQL.createBookingServicesTable())

            // Galleries Create
            database.execSQL(myGalleriesSQL.createTable())
            // Each GalleriesSQL instance needs a single create call.
            database.execSQL(beauticianGalleriesSQL.createTable())

            // Top Beauticians
            database.execSQL(topBeautician.createTable())
            // The same four calls are made for each of the six BeauticianSQL instances, in this
            // order: main table, services, categories, category types.
            database.execSQL(topBeautician.createServicesTable())
            database.execSQL(topBeautician.createCategoriesTable())
            database.execSQL(topBeautician.createCategoryTypesTable())

            // Favorite Beauticians
            database.execSQL(favoriteBeautician.createTable())
            database.execSQL(favoriteBeautician.createServicesTable())
            database.execSQL(favoriteBeautician.createCategoriesTable())
            database.execSQL(favoriteBeautician.createCategoryTypesTable())

            // Nearby Beauticians
            database.execSQL(nearbyBeautician.createTable())
            database.execSQL(nearbyBeautician.createServicesTable())
            database.execSQL(nearbyBeautician.createCategoriesTable())
            database.execSQL(nearbyBeautician.createCategoryTypesTable())

            // Filtered Beauticians
            database.execSQL(filteredBeauticianSQL.createTable())
            database.execSQL(filteredBeauticianSQL.createServicesTable())
            database.execSQL(filteredBeauticianSQL.createCategoriesTable())
            database.execSQL(filteredBeauticianSQL.createCategoryTypesTable())

            // Searched Beauticians
            database.execSQL(searchedBeauticianSQL.createTable())
            database.execSQL(searchedBeauticianSQL.createServicesTable())
            database.execSQL(searchedBeauticianSQL.createCategoriesTable())
            database.execSQL(searchedBeauticianSQL.createCategoryTypesTable())

            // Editor Choices
            database.execSQL(editorChoicesBeautician.createTable())
            database.execSQL(editorChoicesBeautician.createServicesTable())
            database.execSQL(editorChoicesBeautician.createCategoriesTable())
            database.execSQL(editorChoicesBeautician.createCategoryTypesTable())

        }
    }

    /**
     * With an empty body, raising the version passed to the constructor runs no migration, and
     * onCreate is not called again. An existing file keeps the tables it already has.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Runs on every open, after onCreate or onUpgrade when either one applies.
     */
    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        db?.execSQL("PRAGMA foreign_keys = ON")
    }

}
