/*
 * Caches bookings in SQLite, spreading each one over a main table named by `table` and five side
 * tables named by appending _beauticians, _customers, _addresses, _booking_services and
 * _customize_request_services to that name. insert first calls the base insert, and only when that
 * yields a positive row id does it write the side rows, each keyed by booking_id. fromCursor does
 * the reverse: it takes one main-table row and queries each side table for that booking to rebuild
 * the full Booking. update rewrites only the main row, and buildFilter narrows list reads by
 * booking id or by page. The *ToContentValues helpers and the inline values in insert fix the
 * column names that fromCursor reads back, so a column renamed on one side must be renamed on the
 * other.
 */
package com.symemex.beautybell.module.booking.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingService
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.data.model.CustomizeRequestService
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.domain.request.ListRequest
import java.math.BigDecimal
import java.util.Date

/**
 * The table name is held per instance, so two instances with different names keep wholly separate
 * sets of main and side tables in the same database.
 */
class BookingListDataSource(val table: String, database: SQLiteDatabase) :
    SQLiteDataSource<ListRequest, Booking>(database) {

    /**
     * Rewrites the booking's main-table columns, matched on the id column, and returns the number
     * of rows changed, which is 0 when no cached row has that id. Side tables are not touched
     * here, so artisan, customer, address and service rows keep their earlier contents. The
     * timestamp is the current time in whole seconds, e.g. 12345678 ms becomes 12345.
     */
    override fun update(model: Booking): Int {
        model as Booking
        return database.update(
            table,
            bookingToContentValues(model, System.currentTimeMillis() / 1000),
            "id=?",
            arrayOf(model.bookingId.toString())
        )
    }

    /**
     * Supplies the main table name; every side table name is built from this same value.
     */
    override fun getTableName(): String {
        return table
    }

    /**
     * When the base insert gives a positive row id, that id is returned only if every side row was
     * written. A side replace returning -1 or a thrown SQLException makes it return -1. When the
     * base insert gives no positive id, that value is returned as it is and no side rows are
     * written. The given timestamp is stored unchanged in every side row.
     */
    override fun insert(model: Booking, timestamp: Long): Long {

        val rowId = super.insert(model, timestamp)

        // Starts true so that a skipped side write passes the base result through unchanged.
        var success = true

        // Related rows are only written once the booking row itself was saved
        if (rowId > 0L) {
            try {

                // Built only when the booking has an artisan; otherwise it stays null, the
                // beauticians write is skipped, and its result counts as 0, which is success.
                val artisanValues = model.artisan?.let {
                    val bookingId = model.bookingId
                    ContentValues().apply {
                        put("id", it.id)
                        put("booking_id", bookingId)
                        put("name", it.name)
                        put("email", it.email)
                        put("phone", it.phone)
                        // Dates are stored as epoch milliseconds through Date.time, and null dates
                        // become SQL NULL; fromCursor rebuilds them with Date(getLong).
                        put("dob", it.dob?.time)
                        put("status", it.status.status)
                        put("gender", it.gender)
                        put("avatar_url", it.avatarUrl?.url)
                        put("avatar_serving_url", it.avatarUrl?.servingUrl)
                        // ContentValues stores a Boolean as an integer, which fromCursor reads
                        // back by comparing it with 1.
                        put("is_verified", it.verified)
                        put("identity_card_number", it.identityCardNumber)
                        put("identity_card_url", it.identityCardUrl?.url)
                        put("level", it.level?.name)
                        put("instagram", it.instagram)
                        put("review_count", it.reviewCount)
                        put("review_point", it.reviewPoint)
                        put("review_rating", it.reviewRating)
                        put("favorite_count", it.favorite?.count)
                        put("is_favorite", it.favorite?.isFavorite)
                        put("booking_count", it.booking?.count)
                        put("created_at", it.createdAt?.time)
                        put("updated_at", it.updatedAt?.time)
                        put("distance", it.distance)

                        // Paging columns are only put when the artisan has paging; otherwise they
                        // are absent from these values.
                        it.paging?.also { p ->
                            put("page", p.currentPage)
                            put("total_page", p.totalPage)
                            put("limit_per_page", p.limitPerPage)
                        }
                        put("timestamp", timestamp)
                    }
                }

                // Customer and address values are always built because both are required:
                // fromCursor throws when either side row is missing.
                val bookingId = model.bookingId
                ContentValues().apply {
                    val customer = model.customer
                    put("id", customer.userId)
                    put("booking_id", bookingId)
                    put("email", customer.email)
                    put("name", customer.name)
                    put("phone", customer.phone)
                    put("dob", customer.dob?.time)
                    put("gender", customer.gender)
                    put("avatar_url", customer.avatar?.url)
                    put("avatar_serving_url", customer.avatar?.servingUrl)
                    put("status", customer.status.status)
                    put("created_at", customer.createdAt?.time)
                    put("updated_at", customer.updatedAt?.time)

                    // Every side row carries the same timestamp as the booking insert call.
                    put("timestamp", timestamp)
                }.also { customerValues ->
                    ContentValues().apply {
                        val address = model.address
                        put("id", address.id)
                        put("booking_id", bookingId)
                        put("user_id", address.userId)
                        put("province_id", address.location.provinceId)
                        put("district_id", address.location.districtId)
                        put("area_id", address.location.areaId)
                        put("name", address.name)
                        put("detail", address.detail)
                        put("province_name", address.location.provinceName)
                        put("district_name", address.location.districtName)
                        put("district_type", address.location.districtType)
                        put("sub_district_name", address.location.subDistrictName)
                        put("urban_village_name", address.location.urbanVillageName)
                        put("postal_code", address.location.postalCode)
                        put("lat", address.location.latitude)
                        put("lng", address.location.longitude)
                        put("timestamp", timestamp)
                    }.also { addressValues ->
                        val artisanResult = if (artisanValues != null)
                            // The side writes run in a fixed order: beautician, customer, address,
                            // then each booking service and each customize request service.
                            // replace returns -1 on failure, and the success check below tests for
                            // that value.
                            database.replace("${table}_beauticians", null, artisanValues)
                        else 0L

                        val customerResult = database
                            .replace("${table}_customers", null, customerValues)

                        val addressResult = database
                            .replace("${table}_addresses", null, addressValues)

                        // Holds the result of the latest replace in this loop and stays 0 when the
                        // booking has no services.
                        var bookingServiceResult = 0L
                        model.bookingServices?.forEach { bs ->

                            val bsValues = bookingServiceToContentValues(
                                bookingId,
                                bs,
                                timestamp
                            )

                            bookingServiceResult =
                                database.replace("${table}_booking_services", null, bsValues)
                        }

                        // Works the same way as bookingServiceResult, for customize request
                        // services.
                        var customizeRequestServiceResult = 0L
                        model.customizeRequestServices?.forEach { crs ->

                            val crsValues = customizeRequestServiceToContentValues(
                                bookingId,
                                crs,
                                timestamp
                            )

                            customizeRequestServiceResult =
                                database.replace("${table}_customize_request_services", null, crsValues)
                        }

                        // Success requires all five results to differ from -1. For example,
                        // customer 4, address 7, no artisan (0) and no services (0) gives true.
                        success = artisanResult != -1L &&
                                customerResult != -1L &&
                                addressResult != -1L &&
                                bookingServiceResult != -1L &&
                                customizeRequestServiceResult != -1L
                    }

                }
            } catch (e: SQLException) {
                // The thrown exception ends any remaining side writes for this booking and makes
                // insert return -1.
                e.printStackTrace()
                success = false
            }
        }

        return if (success) rowId else -1L
    }

    /**
     * Produces the same main-row columns as update, but with the caller's timestamp instead of one
     * taken from the clock.
     */
    override fun toContentValues(model: Booking, timestamp: Long): ContentValues {
        return bookingToContentValues(model as Booking, timestamp)
    }

    /**
     * Rebuilds one Booking from the cursor's current main-table row. It runs one query per side
     * table, filtered by booking_id and ordered by _id, and closes each side cursor before running
     * the next. Only the first beautician, customer and address row is used. The caller's cursor
     * is only read and is never moved or closed here.
     */
    override fun fromCursor(cursor: Cursor): Booking {

        // This id is the key that every side query filters on; as an Int it is placed directly
        // into each selection string.
        val bookingId = cursor.getInt(cursor.getColumnIndex("id"))
        val artisanCursor = database.query(
            "${table}_beauticians", null,
            "booking_id = $bookingId", null, null, null, "_id ASC"
        )
        // A missing beautician row yields null, so a booking stored without an artisan reads back
        // without a beautician.
        val beautician = artisanCursor.run {
            if (moveToFirst()) {
                // The avatar is built only when avatar_url is set.
                val avatar = if (getString(getColumnIndex("avatar_url")) == null)
                    null
                else
                    Media(
                        getString(getColumnIndex("avatar_url")),
                        getString(getColumnIndex("avatar_serving_url"))
                    )
                // A status string that ItemStatus does not recognise falls back to INACTIVE, and
                // is_verified is true only when the stored value is 1.
                Beautician(
                    getInt(getColumnIndex("id")),
                    getString(getColumnIndex("name")),
                    getString(getColumnIndex("email")),
                    getString(getColumnIndex("phone")),
                    getDateOrNull("dob"),
                    ItemStatus.fromStatus(getString(getColumnIndex("status")))
                        ?: ItemStatus.INACTIVE,
                    getString(getColumnIndex("gender")),
                    getString(getColumnIndex("about")),
                    avatar,
                    getInt(getColumnIndex("is_verified")) == 1,
                    getString(getColumnIndex("identity_card_number")),
                    null,
                    null,
                    getString(getColumnIndex("instagram")),
                    getInt(getColumnIndex("review_count")),
                    getInt(getColumnIndex("review_point")),
                    getDouble(getColumnIndex("review_rating")),
                    null,
                    null,
                    null,
                    null,
                    null,
                    Date(getLong(getColumnIndex("created_at"))),
                    Date(getLong(getColumnIndex("updated_at"))),
                    getDouble(getColumnIndex("distance")),
                    null,
                    null
                )
            } else
                null
        }.also {
            // Closing inside also releases the side cursor as soon as its value is built; the
            // customer and address cursors are handled the same way.
            artisanCursor.close()
        }

        val customerCursor = database.query(
            "${table}_customers", null,
            "booking_id = $bookingId", null, null, null, "_id ASC"
        )

        val customer = customerCursor.run {

            // Unlike the beautician, a missing customer row is an error, so fromCursor throws
            // instead of returning a partial booking.
            if (moveToFirst()) {
                val avatar = if (getString(getColumnIndex("avatar_url")) == null)
                    null
                else
                    Media(
                        getString(getColumnIndex("avatar_url")),
                        getString(getColumnIndex("avatar_serving_url"))
                    )
                User(
                    getInt(getColumnIndex("id")),
                    getString(getColumnIndex("email")),
                    getString(getColumnIndex("name")),
                    getString(getColumnIndex("phone")),
                    getDateOrNull("dob"),
                    getString(getColumnIndex("gender")),
                    avatar,
                    ItemStatus.fromStatus(getString(getColumnIndex("status")))
                        ?: ItemStatus.INACTIVE,
                    false,
                    Date(getLong(getColumnIndex("created_at"))),
                    Date(getLong(getColumnIndex("updated_at")))
                )
            } else
                throw IllegalStateException("Customer is null")

        }.also {
            customerCursor.close()
        }

        val addressCursor = database.query(
            "${table}_addresses", null,
            "booking_id = $bookingId", null, null, null, "_id ASC"
        )

        val address = addressCursor.run {
            // Location and Address are rebuilt from the flat address columns; a missing address
            // row throws just as a missing customer row does.
            if (moveToFirst()) {
                val location = Location(
                    getInt(getColumnIndex("area_id")),
                    getInt(getColumnIndex("province_id")),
                    getInt(getColumnIndex("district_id")),
                    getString(getColumnIndex("province_name")),
                    getString(getColumnIndex("district_name")),
                    getString(getColumnIndex("district_type")),
                    getString(getColumnIndex("sub_district_name")),
                    getString(getColumnIndex("urban_village_name")),
                    getString(getColumnIndex("postal_code")),
                    getDouble(getColumnIndex("lat")),
                    getDouble(getColumnIndex("lng")),
                    null
                )
                Address(
                    getInt(getColumnIndex("id")),
                    getInt(getColumnIndex("user_id")),
                    getString(getColumnIndex("name")),
                    getString(getColumnIndex("detail")),
                    location,
                    null
                )
            } else
                throw IllegalStateException("Address is null")
        }.also {
            addressCursor.close()
        }

        // Collects every service row for this booking in _id order. An empty result leaves the
        // list empty, and it becomes null in the returned Booking.
        val bookingServices = ArrayList<BookingService>()
        val bookingServiceCursor = database.query(
            "${table}_booking_services", null,
            "booking_id = $bookingId", null, null, null, "_id ASC"
        )

        if (bookingServiceCursor.moveToFirst()) {
            do {
                bookingServiceCursor.run {
                    // Price is parsed from the plain string that bookingServiceToContentValues
                    // wrote, so the exact decimal comes back, e.g. "150000.50" keeps both
                    // decimals.
                    BookingService(
                        getInt(getColumnIndex("booking_id")),
                        getInt(getColumnIndex("service_id")),
                        getString(getColumnIndex("title")),
                        BigDecimal(getString(getColumnIndex("price"))),
                        getInt(getColumnIndex("quantity")),
                        getString(getColumnIndex("note")),
                        Date(getLong(getColumnIndex("updated_at")))
                    )
                }.also {
                    bookingServices.add(it)
                }
            } while (bookingServiceCursor.moveToNext())
        }

        bookingServiceCursor.close()

        val customizeRequestServiceServices = ArrayList<CustomizeRequestService>()
        val customizeRequestServiceCursor = database.query(
            "${table}_customize_request_services", null,
            "booking_id = $bookingId",
            null,
            null, null, "_id ASC"
        )

        if (customizeRequestServiceCursor.moveToFirst()) {
            do {
                customizeRequestServiceCursor.run {
                    // Price is rebuilt from its stored plain string in the same way as for booking
                    // services.
                    CustomizeRequestService(
                        getInt(getColumnIndex("booking_id")),
                        getInt(getColumnIndex("service_id")),
                        getString(getColumnIndex("title")),
                        BigDecimal(getString(getColumnIndex("price"))),
                        getInt(getColumnIndex("quantity")),
                        getString(getColumnIndex("note")),
                        Date(getLong(getColumnIndex("updated_at")))
                    )
                }.also {
                    customizeRequestServiceServices.add(it)
                }
            } while (customizeRequestServiceCursor.moveToNext())
        }

        customizeRequestServiceCursor.close()

        // Paging is read from the main row and passed as Paging(page, limitPerPage, totalPage), an
        // order that differs from the column order in bookingToContentValues.
        val page = cursor.getInt(cursor.getColumnIndex("page"))
        val limitPerPage = cursor.getInt(cursor.getColumnIndex("limit_per_page"))
        val totalPage = cursor.getInt(cursor.getColumnIndex("total_page"))

        val paging = Paging(page, limitPerPage, totalPage)

        // A status_id that BookingStatus does not recognise falls back to PROCESS.
        val status = BookingStatus.findByStatusId(
            cursor.getInt(
                cursor.getColumnIndex("status_id")
            )
        ) ?: BookingStatus.PROCESS

        // A payment_status_id that is not recognised falls back to NOT_SET.
        val paymentStatus = Booking.PaymentStatus.findByPaymentStatusId(
            cursor.getInt(cursor.getColumnIndex("payment_status_id"))
        ) ?: Booking.PaymentStatus.NOT_SET

        val invoice = cursor.getString(cursor.getColumnIndex("invoice"))
        val eventName = cursor.getString(cursor.getColumnIndex("event_name"))
        val note = cursor.getString(cursor.getColumnIndex("note"))
        val startDate = Date(cursor.getLong(cursor.getColumnIndex("start")))
        // is_custom and has_bid were stored as booleans and read back as true only when the column
        // holds 1.
        val isCustom = cursor.getInt(cursor.getColumnIndex("is_custom")) == 1
        val totalPrice = cursor.getString(cursor.getColumnIndex("total_price"))
        val createdAt = Date(cursor.getLong(cursor.getColumnIndex("created_at")))
        val updatedAt = Date(cursor.getLong(cursor.getColumnIndex("updated_at")))
        val hasBid = cursor.getInt(cursor.getColumnIndex("has_bid")) == 1

        val statusText = cursor.getString(cursor.getColumnIndex("status"))

        // Empty service lists are passed as null, so a booking stored without services reads back
        // with null lists rather than empty ones.
        return Booking(
            bookingId,
            status,
            paymentStatus,
            invoice,
            eventName,
            note,
            startDate,
            isCustom,
            totalPrice,
            createdAt,
            updatedAt,
            hasBid,
            beautician,
            customer,
            address,
            statusText,
            if (bookingServices.isEmpty()) null else bookingServices,
            if (customizeRequestServiceServices.isEmpty()) null else customizeRequestServiceServices,
            false,
            null,
            paging
        )

    }

    /**
     * Builds extra selection text for list reads, with each clause prefixed by " AND ". A non-zero
     * id selects that one booking and ignores paging; otherwise a non-zero page selects that page
     * unless ignorePaging is set. For example, id 5 with page 2 gives " AND id = 5"; id 0 with
     * page 3 gives " AND page = 3"; id 0 with page 0, or a null request, gives "".
     */
    override fun buildFilter(request: ListRequest?): String {
        var selection = ""

        if (request is ListRequest) {

            if (request.id != 0) {
                selection += " AND id = ${request.id}"
            } else {
                if (request.page != 0 && !request.ignorePaging)
                    selection += " AND page = ${request.page}"
            }
        }

        return selection
    }

    /**
     * Maps one customize request service to its side-table row. Price goes through toPlainString,
     * so a value such as 1E+3 is stored as "1000" and fromCursor can read it back exactly with
     * BigDecimal.
     */
    fun customizeRequestServiceToContentValues(
        bookingId: Int,
        model: CustomizeRequestService,
        timestamp: Long
    ): ContentValues {

        return ContentValues().apply {
            put("booking_id", bookingId)
            put("service_id", model.serviceId)
            put("title", model.title)
            put("price", model.price.toPlainString())
            put("quantity", model.quantity)
            put("note", model.note)
            put("booking_id", bookingId)
            put("updated_at", model.updatedAt?.time)
            put("timestamp", timestamp)
        }

    }

    /**
     * Uses the same column layout as customizeRequestServiceToContentValues, for the booking
     * services side table.
     */
    fun bookingServiceToContentValues(
        bookingId: Int,
        model: BookingService,
        timestamp: Long
    ): ContentValues {

        return ContentValues().apply {
            put("booking_id", bookingId)
            put("service_id", model.serviceId)
            put("title", model.title)
            put("price", model.price.toPlainString())
            put("quantity", model.quantity)
            put("note", model.note)
            put("booking_id", bookingId)
            put("updated_at", model.updatedAt?.time)
            put("timestamp", timestamp)
        }

    }

    /**
     * Maps the booking's own fields to the main-table row; these column names are the ones
     * fromCursor reads from the main cursor.
     */
    fun bookingToContentValues(model: Booking, timestamp: Long): ContentValues {

        return ContentValues().apply {
            put("id", model.bookingId)
            put("status_id", model.status.statusId)
            put("payment_status_id", model.paymentStatus.paymentStatusId)
            put("invoice", model.invoice)
            put("event_name", model.name)
            put("note", model.note)
            put("start", model.startDate?.time)
            put("is_custom", model.isCustom)
            put("total_price", model.totalPrice)
            put("created_at", model.createdAt?.time)
            put("updated_at", model.updatedAt?.time)
            put("has_bid", model.hasBid)
            put("status", model.statusText)

            // Page columns are set only when the booking has paging, and buildFilter's page
            // condition matches against them.
            model.paging?.also {
                put("page", it.currentPage)
                put("total_page", it.totalPage)
                put("limit_per_page", it.limitPerPage)
            }

            put("timestamp", timestamp)
        }

    }

}
