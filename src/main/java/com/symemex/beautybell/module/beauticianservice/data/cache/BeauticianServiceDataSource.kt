/*
 * Caches beautician services in SQLite, with one row per service in beautician_services and its
 * category types as rows of beautician_services_category_types keyed by beautician_service_id.
 * Writes go through insert or update: each saves the service row and writes every category type
 * through insertCategoryType, which uses toCategoryTypeValues. Reads go through fromCursor, which
 * runs a second query for each service row to collect its types. buildFilter turns a paged
 * ListRequest into an SQL condition fragment, and toContentValues supplies the service columns.
 */
package com.symemex.beautybell.module.beauticianservice.data.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.domain.request.ListRequest

class BeauticianServiceDataSource<R> (database: SQLiteDatabase) :
    SQLiteDataSource<R, BeauticianService>(database) {

    override fun getTableName(): String = "beautician_services"

    /**
     * Updates beautician service item
     *
     * @param request Beautician service [BeauticianService] object
     *
     * @return Updated entries count
     */
    override fun update(request: BeauticianService): Int {
        val service = request

        // Existing links are deleted first, so the stored set matches service.categoryTypes; a
        // null list leaves the service with no links. Results of insertCategoryType are not
        // checked, so the returned count covers only the service row.
        database.delete("beautician_services_category_types",
            "beautician_service_id = ?", Array(1, {
                service.id.toString()
            }))

        service.categoryTypes?.forEach {
            insertCategoryType(service.id, it, System.currentTimeMillis() / 1000)
        }

        // The service row itself is always updated with the service fields
        return database.update("beautician_services",
            toContentValues(service, System.currentTimeMillis() / 1000),
            "id = ?", Array(1, {service.id.toString()}))

    }

    override fun delete(request: BeauticianService): Int {
        val service = request

        return database.delete("beautician_services", "id = ?",
            Array(1, { service.id.toString() }))

    }

    override fun toContentValues(request: BeauticianService, timestamp: Long): ContentValues {

        val service = request

        return ContentValues().apply {
            put("id", service.id)
            put("artisan_id", service.artisanId)
            put("name", service.title)
            put("description", service.description)
            // toPlainString avoids exponent notation: a BigDecimal of 1E+3 is stored as "1000",
            // and fromCursor reads it back with toBigDecimal.
            put("price", service.price?.toPlainString())
            put("status", service.status.status)
            // With no cover the expression is null, which is stored as an SQL NULL.
            put("cover_url", service.cover?.url?.toString())
            put("cover_serving_url", service.cover?.servingUrl)
            // A null paging stores NULL in all three page columns.
            put("total_page", service.paging?.totalPage)
            put("limit_per_page", service.paging?.limitPerPage)
            put("page", service.paging?.currentPage)
            put("timestamp", timestamp)
        }

    }

    override fun fromCursor(cursor: Cursor): BeauticianService {

        val id = cursor.getInt(cursor.getColumnIndex("id"))
        val attributeCategoryTypesList =
            ArrayList<CategoryType>()

        // One child query runs per service row, with the row's id put into the selection and
        // results ordered by _id ascending.
        val categoryTypesCursor = database
            .query("beautician_services_category_types",
                null, "beautician_service_id = $id", null, null, null,
                "_id ASC")

        if (categoryTypesCursor.moveToFirst()) {

            do {

                val attrCategoryId =
                    categoryTypesCursor.getInt(categoryTypesCursor
                        .getColumnIndex("id"))
                val serviceCategoryTypeId =
                    categoryTypesCursor.getInt(categoryTypesCursor
                        .getColumnIndex("service_category_id"))
                val attrCategoryName: String =
                    categoryTypesCursor.getString(categoryTypesCursor
                        .getColumnIndex("name"))
                val attrCategoryDescription =
                    categoryTypesCursor.getString(categoryTypesCursor
                        .getColumnIndex("description"))

                // The fifth and sixth arguments are fixed to false and null, because
                // toCategoryTypeValues writes no columns for them.
                attributeCategoryTypesList.add(
                    CategoryType(
                        attrCategoryId,
                        serviceCategoryTypeId,
                        attrCategoryName,
                        attrCategoryDescription,
                        false,
                        null
                    )
                )

            } while (categoryTypesCursor.moveToNext())

        }

        // Only the child cursor is closed here; the parent cursor is left to the caller.
        categoryTypesCursor.close()

        val page = cursor.getInt(cursor.getColumnIndex("page"))
        val limitPerPage = cursor.getInt(cursor.getColumnIndex("limit_per_page"))
        val totalPage = cursor.getInt(cursor.getColumnIndex("total_page"))
        val paging = Paging(page, limitPerPage, totalPage)
        val artisanId = cursor.getInt(cursor.getColumnIndex("artisan_id"))
        val name: String = cursor.getString(cursor.getColumnIndex("name"))
        val desc = cursor.getString(cursor.getColumnIndex("description"))
        val price = cursor.getString(cursor.getColumnIndex("price"))
        // A NULL price column stays null; otherwise a stored string such as "1000" becomes
        // BigDecimal 1000.
        val priceBigDecimal = price?.toBigDecimal()
        var status =
            ItemStatus.fromStatus(cursor
                .getString(cursor.getColumnIndex("status")))

        // When ItemStatus.fromStatus returns null for the stored string, the status falls back to
        // INACTIVE.
        if (status == null) {
            status = ItemStatus.INACTIVE
        }

        // A Media object is built even when both cover columns are NULL, so a service read here
        // always has a cover object.
        val cover =
            Media(
                url = cursor.getString(cursor.getColumnIndex("cover_url")),
                servingUrl = cursor.getString(cursor.getColumnIndex("cover_serving_url")))

        return BeauticianService(
            id = id,
            artisanId = artisanId,
            title = name,
            description = desc,
            price = priceBigDecimal,
            status = status,
            cover = cover,
            paging = paging,
            categoryTypes = attributeCategoryTypesList
        )

    }

    /**
     * Only a ListRequest with a non-zero page and ignorePaging false yields a condition. For
     * example, id 7 and page 2 give " AND artisan_id = 7 AND  page = 2", leading AND included. A
     * null request, any other type, page 0 or ignorePaging true gives an empty string.
     */
    override fun buildFilter(request: R?): String {
        var selection = ""

        if (request != null) {

            when (request) {
                is ListRequest -> {
                    if (request.page != 0 && !request.ignorePaging) {
                        selection = "$selection AND artisan_id = ${request.id!!.toInt()} AND  page = ${request.page}"

                    }
                }

            }

        }

        return selection

    }

    /**
     * Returns the row id from super.insert, or -1 if any category type fails. For example, id 12
     * with one failed type returns -1, while the service row and the other types stay written. A
     * non-positive id skips the category types and is returned unchanged.
     */
    override fun insert(request: BeauticianService, timestamp: Long): Long {

        val entity = request

        val entityId = super.insert(request, timestamp)
        var failedOperations = 0

        if (entityId > 0) {

            entity.categoryTypes?.forEach {
                if (!insertCategoryType(entity.id, it, timestamp)) failedOperations = 1
            }

        }

        if (failedOperations == 1) {
            return -1

        }

        return entityId

    }

    /**
     * Builds one link row tying a category type to the given service id, stamped with the caller's
     * timestamp.
     */
    fun toCategoryTypeValues(entityId: Int, item: CategoryType, timestamp: Long): ContentValues {
        return ContentValues().apply {
            put("id", item.id)
            put("beautician_service_id", entityId)
            put("service_category_id", item.serviceCategoryId)
            put("name", item.name)
            put("description", item.description)
            put("timestamp", timestamp)
        }

    }

    /**
     * replace inserts the row, or replaces a row it conflicts with on a constraint. Returns false
     * only when an SQLException is caught here, after its stack trace is printed; otherwise
     * returns true.
     */
    fun insertCategoryType(entityId: Int, item: CategoryType, timestamp: Long): Boolean {

        try {
            database.replace("beautician_services_category_types",
                null, toCategoryTypeValues(entityId, item, timestamp))

        } catch (ex: SQLException) {
            ex.printStackTrace()
            return false
        }

        return true

    }

}
