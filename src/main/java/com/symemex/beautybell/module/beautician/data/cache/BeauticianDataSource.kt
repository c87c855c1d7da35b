/*
 * Keeps Beautician records in a local SQLite cache: one main row per beautician in the table
 * passed to the constructor, plus child rows in three tables named by adding _services,
 * _categories or _category_types to that name, each linked by fk_id equal to the beautician's id.
 * Writes go through toRow, which flattens the model into main-table columns. insert also writes
 * the child rows, and fromCursor reads them back with one query per child table. Most fields come
 * back as they were written, but a zero booking count, a zero distance and a null URL column come
 * back as null. buildFilter turns a FilterRequest into AND-joined conditions on id and page.
 */
package com.symemex.beautybell.module.beautician.data.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.Paging
import java.util.Date

/**
 * The tableName given here also prefixes the three child table names, so all four tables must
 * exist under matching names for insert and fromCursor to work.
 */
internal class BeauticianDataSource(private val tableName: String,
                                    database: SQLiteDatabase) : SQLiteDataSource<FilterRequest, Beautician>(database) {

    override fun getTableName(): String = tableName

    /**
     * Returns the row ID produced by replace, which inserts the row or replaces one with a
     * conflicting key, or -1 when the main row or any child row fails to store.
     */
    override fun insert(beautician: Beautician, timestamp: Long): Long {
        val contentValues = beautician.toRow(timestamp)
        var isAllSuccess: Boolean
        var insert: Long

        try {
            // replace reports failure as -1 and can also throw SQLException; both paths end in
            // insert = -1 and isAllSuccess = false.
            insert = database.replace(tableName, null, contentValues)
            isAllSuccess = insert != -1L
        } catch (e: SQLException) {
            e.printStackTrace()
            insert = -1L
            isAllSuccess = false
        }

        // Child rows are written only once the main row is stored; any failed child row marks the whole insert as failed
        if (insert > 0 && isAllSuccess) {
            // A null list is treated as empty, so a beautician with no services only writes its
            // main row.
            beautician.services.orEmpty().forEach {
                val cv = ContentValues().apply {
                    put("fk_id", beautician.id)
                    put("id", it.id)
                    put("name", it.title)
                    put("cover", it.cover.url)
                    put("cover_serving_url", it.cover.servingUrl)
                }
                val stored = try {
                    database.replace(tableName + "_services", null, cv) != -1L
                } catch (e: SQLException) {
                    e.printStackTrace()
                    false
                }
                // A failed child row neither stops the loop nor removes rows already written; it
                // only turns the final result into -1.
                if (!stored) isAllSuccess = false
            }

            beautician.categories.orEmpty().forEach {
                val cv = ContentValues().apply {
                    put("fk_id", beautician.id)
                    put("id", it.id)
                    put("name", it.name)
                }
                val stored = try {
                    database.replace(tableName + "_categories", null, cv) != -1L
                } catch (e: SQLException) {
                    e.printStackTrace()
                    false
                }
                if (!stored) isAllSuccess = false
            }

            beautician.categoryTypes.orEmpty().forEach {
                val cv = ContentValues().apply {
                    put("fk_id", beautician.id)
                    put("id", it.id)
                    put("serviceCategoryId", it.serviceCategoryId)
                    put("name", it.name)
                }
                val stored = try {
                    database.replace(tableName + "_category_types", null, cv) != -1L
                } catch (e: SQLException) {
                    e.printStackTrace()
                    false
                }
                if (!stored) isAllSuccess = false
            }
        }

        // Example: the main row is stored as row 12 and every child row succeeds, giving 12; if
        // one category row fails, the result is -1 although row 12 and the other child rows
        // remain.
        return if (isAllSuccess) insert else -1L
    }

    /**
     * Returns the number of main-table rows matched by id, which is 0 when nothing is cached for
     * this id; child tables are not touched, so they keep what the last insert wrote.
     */
    override fun update(beautician: Beautician): Int {
        // Unlike insert, the timestamp column is always set to the current time (in seconds).
        val contentValues = beautician.toRow(System.currentTimeMillis() / 1000)
        // The id is passed as a bound argument rather than being built into the where string.
        return database.update(tableName, contentValues, "id=?", arrayOf("${beautician.id}"))
    }

    /**
     * Deletes by id from the main table only and returns the number of rows removed; this method
     * removes no child-table rows.
     */
    override fun delete(beautician: Beautician): Int {
        val rowsAffected = database.delete(tableName, "id=?", arrayOf("${beautician.id}"))
        return rowsAffected
    }

    /**
     * Expects the cursor to sit on a main-table row holding every column read below; runs three
     * extra queries for that row, each ordered by _id ascending, and closes each child cursor
     * before building the model.
     */
    override fun fromCursor(cursor: Cursor): Beautician {
        val id = cursor.getInt(cursor.getColumnIndex("id"))

        val services = ArrayList<Beautician.Service>()
        // fk_id is matched against the main row's id column, the same value insert wrote into
        // fk_id.
        val servicesCursor = database.query(StringBuilder(tableName).append("_services").toString(), null, "fk_id = ${id}", null, null, null, "_id ASC")
        // moveToFirst returns false on an empty result, leaving the list empty rather than null.
        if (servicesCursor.moveToFirst()) {
            do {
                val serviceId = servicesCursor.getInt(servicesCursor.getColumnIndex("id"))
                val serviceName = servicesCursor.getString(servicesCursor.getColumnIndex("name"))
                val serviceCover = servicesCursor.getString(servicesCursor.getColumnIndex("cover"))
                val serviceCoverServingUrl = servicesCursor.getString(servicesCursor.getColumnIndex("cover_serving_url"))

                services.add(Beautician.Service(serviceId, serviceName, Media(serviceCover, serviceCoverServingUrl)))
            } while (servicesCursor.moveToNext())
        }
        servicesCursor.close()

        val categories = ArrayList<Beautician.Category>()
        val categoriesCursor = database.query(StringBuilder(tableName).append("_categories").toString(), null, "fk_id = ${id}", null, null, null, "_id ASC")
        if (categoriesCursor.moveToFirst()) {
            do {
                val catId = categoriesCursor.getInt(categoriesCursor.getColumnIndex("id"))
                val catName = categoriesCursor.getString(categoriesCursor.getColumnIndex("name"))

                categories.add(Beautician.Category(catId, catName))
            } while (categoriesCursor.moveToNext())
        }
        categoriesCursor.close()

        val categoryTypes = ArrayList<Beautician.CategoryType>()
        val categoryTypesCursor = database.query(StringBuilder(tableName).append("_category_types").toString(), null, "fk_id = ${id}", null, null, null, "_id ASC")
        if (categoryTypesCursor.moveToFirst()) {
            do {
                val catTypeId = categoryTypesCursor.getInt(categoryTypesCursor.getColumnIndex("id"))
                val catTypeServiceCategoryId = categoryTypesCursor.getInt(categoryTypesCursor.getColumnIndex("serviceCategoryId"))
                val catTypeName = categoryTypesCursor.getString(categoryTypesCursor.getColumnIndex("name"))

                categoryTypes.add(Beautician.CategoryType(catTypeId, catTypeServiceCategoryId, catTypeName))
            } while (categoryTypesCursor.moveToNext())
        }
        categoryTypesCursor.close()

        // Paging is always built, even for rows where toRow left the page columns out.
        val paging = Paging(
            cursor.getInt(cursor.getColumnIndex("page")),
            cursor.getInt(cursor.getColumnIndex("limit_per_page")),
            cursor.getInt(cursor.getColumnIndex("total_page"))
        )

        val favorite = Beautician.Favorite(
            cursor.getInt(cursor.getColumnIndex("favorite_count")),
            cursor.getInt(cursor.getColumnIndex("is_favorite")) > 0
        )

        // A stored count of 0 gives a null booking, so Booking(0) does not survive a round trip; a
        // count of 3 gives Booking(3).
        val booking = if (cursor.getInt(cursor.getColumnIndex("booking_count")) == 0) null else Beautician.Booking(cursor.getInt(cursor.getColumnIndex("booking_count")))

        // Only the URL column decides whether a Media is built; the serving URL is read as-is and
        // can be null inside a non-null Media.
        val avatar = if (cursor.getString(cursor.getColumnIndex("avatar_url")) == null) null else Media(cursor.getString(cursor.getColumnIndex("avatar_url")), cursor.getString(cursor.getColumnIndex("avatar_serving_url")))
        val identityCard = if (cursor.getString(cursor.getColumnIndex("identity_card_url")) == null) null else Media(cursor.getString(cursor.getColumnIndex("identity_card_url")), cursor.getString(cursor.getColumnIndex("identity_card_serving_url")))
        // The stored string is the level's value as written by toRow and is mapped back through
        // fromValue.
        val level = if (cursor.getString(cursor.getColumnIndex("level")) == null) null else Beautician.Level.fromValue(cursor.getString(cursor.getColumnIndex("level")))
        // A stored 0.0 reads back as null, so a real distance of exactly zero cannot be told apart
        // from no distance.
        val distance = if (cursor.getDouble(cursor.getColumnIndex("distance")) == 0.0) null else cursor.getDouble(cursor.getColumnIndex("distance"))
        // An unrecognised status falls back to INACTIVE; is_verified is true only for exactly 1
        // while is_favorite accepts any positive value; created_at and updated_at are epoch
        // milliseconds, matching the .time values toRow stores.
        return Beautician(
            id = cursor.getInt(cursor.getColumnIndex("id")),
            name = cursor.getString(cursor.getColumnIndex("name")),
            email = cursor.getString(cursor.getColumnIndex("email")),
            phone = cursor.getString(cursor.getColumnIndex("phone")),
            dob = cursor.getDateOrNull("dob"),
            status = ItemStatus.fromStatus(cursor.getString(cursor.getColumnIndex("status"))) ?: ItemStatus.INACTIVE,
            gender = cursor.getString(cursor.getColumnIndex("gender")),
            about = cursor.getString(cursor.getColumnIndex("about")),
            avatarUrl = avatar,
            verified = cursor.getInt(cursor.getColumnIndex("is_verified")) == 1,
            identityCardNumber = cursor.getString(cursor.getColumnIndex("identity_card_number")),
            identityCardUrl = identityCard,
            level = level,
            instagram = cursor.getString(cursor.getColumnIndex("instagram")),
            reviewCount = cursor.getInt(cursor.getColumnIndex("review_count")),
            reviewPoint = cursor.getInt(cursor.getColumnIndex("review_point")),
            reviewRating = cursor.getDouble(cursor.getColumnIndex("review_rating")),
            favorite = favorite,
            booking = booking,
            services = services,
            categories = categories,
            categoryTypes = categoryTypes,
            createdAt = Date(cursor.getLong(cursor.getColumnIndex("created_at"))),
            updatedAt = Date(cursor.getLong(cursor.getColumnIndex("updated_at"))),
            distance = distance,
            hasReview = cursor.getInt(cursor.getColumnIndex("has_review")) == 1,
            paging = paging
        )
    }

    /**
     * Each condition starts with " AND ": for id 5, page 2 and ignorePaging false the result is "
     * AND id = 5 AND page = 2", while a null request gives an empty string.
     */
    override fun buildFilter(request: FilterRequest?): String {
        return StringBuilder().also { where ->
            if (request != null) {
                val id = request.id
                if (id != null) where.append(" AND id = ${id.toInt()}")
                // Page 0 or ignorePaging set leaves out the page condition, so rows from every
                // page match.
                if (request.page != 0 && !request.ignorePaging) where.append(" AND page = ${request.page}")
            }
        }.toString()
    }

    /**
     * Uses the same column mapping as insert and update.
     */
    override fun toContentValues(model: Beautician, timestamp: Long): ContentValues = model.toRow(timestamp)

    /**
     * Maps model fields to main-table columns: nullable fields become SQL NULL, dates become epoch
     * milliseconds and Booleans go in through ContentValues; the child lists are not part of this
     * row.
     */
    fun Beautician.toRow(timestamp: Long): ContentValues = ContentValues().apply {
        val beautician = this@toRow
        put("id", beautician.id)
        put("name", beautician.name)
        put("email", beautician.email)
        put("phone", beautician.phone)
        put("dob", beautician.dob?.time)
        put("status", beautician.status.status)
        put("gender", beautician.gender)
        put("about", beautician.about)
        put("avatar_url", beautician.avatarUrl?.url)
        put("avatar_serving_url", beautician.avatarUrl?.servingUrl)
        put("is_verified", beautician.verified)
        put("identity_card_number", beautician.identityCardNumber)
        put("identity_card_url", beautician.identityCardUrl?.url)
        put("identity_card_serving_url", beautician.identityCardUrl?.servingUrl)
        put("level", beautician.level?.value)
        put("instagram", beautician.instagram)
        put("review_count", beautician.reviewCount)
        put("review_point", beautician.reviewPoint)
        put("review_rating", beautician.reviewRating)
        put("favorite_count", beautician.favorite?.count)
        put("is_favorite", beautician.favorite?.isFavorite)
        put("booking_count", beautician.booking?.count)
        put("created_at", beautician.createdAt?.time)
        put("updated_at", beautician.updatedAt?.time)
        put("distance", beautician.distance)
        put("has_review", beautician.hasReview)
        // Without paging, the page columns are left out of the values, so replace stores them with
        // their column defaults and update keeps the values already in the row.
        if (beautician.paging != null) {
            beautician.paging?.let {
                put("page", it.currentPage)
                put("total_page", it.totalPage)
                put("limit_per_page", it.limitPerPage)
            }
        }
        // The unit comes from the caller: update passes seconds, while insert stores whatever
        // timestamp it was given.
        put("timestamp", timestamp)
    }
}
