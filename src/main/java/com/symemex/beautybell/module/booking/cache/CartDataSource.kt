/*
 * Caches carts in SQLite across three tables: the cart row in "carts", its items in "cart_items"
 * keyed by cart_id, and each item's service types in "cart_item_service_types" keyed by
 * cart_item_id. Writes flow from insert or update through saveItems to saveServiceTypes, and each
 * step uses replace, so a row with an existing key is overwritten. Reads flow the other way:
 * fromCursor runs a nested query per item to rebuild the whole Cart. Every row written in one call
 * gets the same timestamp, which comes from the caller on insert and is taken in seconds on
 * update.
 */
package com.symemex.beautybell.module.booking.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.domain.request.ListRequest
import java.math.BigDecimal

class CartDataSource<R>(db: SQLiteDatabase): SQLiteDataSource<R, Cart>(db) {
    override fun getTableName() = "carts"

    /**
     * Replaces the cart's items wholesale. Every item row for this cart id is deleted first, so
     * items no longer in the list don't linger, and then the current list is written. The cart row
     * itself is not touched. The return value is the size of the list passed in, not a count of
     * rows written.
     */
    override fun update(data: Cart): Int {
        val item = data as Cart
        val timestamp = System.currentTimeMillis() / 1000L

        database.delete("cart_items", "cart_id = ?", arrayOf(item.id.toString()))
        saveItems(item.items, timestamp)

        return item.items.size
    }

    override fun delete(data: Cart): Int {
        val item = data as Cart
        Log.e("model", item.toString())

        // Removes only the cart row and returns the number of rows deleted, which is 0 when no
        // cart has this id.
        return database.delete("carts", "id = ?", arrayOf(item.id.toString()))
    }

    /**
     * A null avatar leaves both avatar columns null, and fromCursor reads that back as no avatar.
     */
    override fun toContentValues(data: Cart, timestamp: Long): ContentValues {
        return ContentValues().apply {
            val item = data as Cart

            put(NAME_ID, item.id)
            put(NAME_NAME, item.name)
            put(AVATAR_URL, item.avatar?.url)
            put(AVATAR_SERVING_URL, item.avatar?.servingUrl)
            put(TIMESTAMP, timestamp)
        }
    }

    override fun fromCursor(cursor: Cursor): Cart {
        // The avatar is rebuilt only when avatar_url is non-null, so a serving URL stored without
        // a url is dropped.
        val avatarObj = if (cursor.getString(cursor.getColumnIndex(AVATAR_URL)) == null)
            null else Media(
                cursor.getString(cursor.getColumnIndex(AVATAR_URL)),
                cursor.getString(cursor.getColumnIndex(AVATAR_SERVING_URL))
            )
        // This id selects the cart's items, which come back in ascending _id order, and each item
        // id in turn selects that item's service types.
        val cartId = cursor.getInt(cursor.getColumnIndex(NAME_ID))

        // get cart items
        val itemsCursor = database.query("cart_items", null,
            "cart_id = $cartId", null,
            null,
            null, "_id ASC")
        val cartItems: ArrayList<Cart.Item> = ArrayList()
        if (itemsCursor.moveToFirst()) {
            do {
                // get all service types
                val itemId = itemsCursor.getInt(itemsCursor.getColumnIndex(NAME_ID))

                val serviceTypeCursor = database.query("cart_item_service_types", null,
                    "cart_item_id = $itemId", null,
                    null,
                    null, "_id ASC")
                val serviceTypes: ArrayList<Cart.ServiceType> = ArrayList()

                if (serviceTypeCursor.moveToFirst()) {
                    do {
                        serviceTypes.add(
                            Cart.ServiceType(
                                serviceTypeCursor.getInt(serviceTypeCursor.getColumnIndex(
                                    NAME_ID)),
                                serviceTypeCursor.getString(serviceTypeCursor.getColumnIndex(NAME_NAME))
                            )
                        )
                    } while (serviceTypeCursor.moveToNext())
                }

                // Each service-type cursor is closed before the next item's query, so cursors
                // don't accumulate over a long cart.
                serviceTypeCursor.close()

                // The service fee is stored as text (see saveItems) and parsed back into a
                // BigDecimal, so for example "12.50" round-trips as 12.50. A null or malformed
                // value in that column throws here.
                cartItems.add(Cart.Item(
                    itemsCursor.getInt(itemsCursor.getColumnIndex(NAME_ID)),
                    itemsCursor.getString(itemsCursor.getColumnIndex(TITLE)),
                    itemsCursor.getString(itemsCursor.getColumnIndex(DESCRIPTION)),
                    itemsCursor.getInt(itemsCursor.getColumnIndex(NAME_CART_ID)),
                    serviceTypes,
                    BigDecimal(itemsCursor.getString(itemsCursor.getColumnIndex(SERVICE_FEE))),
                    itemsCursor.getString(itemsCursor.getColumnIndex(NOTE)),
                    itemsCursor.getInt(itemsCursor.getColumnIndex(QUANTITY))
                ))
            } while (itemsCursor.moveToNext())
        }

        itemsCursor.close()

        // The cart is read with NAME but written with NAME_NAME, and both resolve to the same
        // "name" column. The fifth Cart field is always null when read from here.
        return Cart(
            cartId,
            cursor.getString(cursor.getColumnIndex(NAME)),
            avatarObj,
            cartItems,
            null
        )
    }

    /**
     * Returns an SQL fragment that is appended to a where clause. An Int 7 gives " AND id = 7",
     * and so does a ListRequest with id 7. Zero, a negative id or any other request type gives an
     * empty string, which adds no id filter.
     */
    override fun buildFilter(request: R?): String {
        return when (request) {
            is Int -> if (request > 0) " AND id = $request" else ""
            is ListRequest -> if (request.id > 0) " AND id = ${request.id}" else ""
            else -> ""
        }
    }

    /**
     * Writes the cart row through the superclass, then writes its items only if that row got a
     * positive id. Returns -1 when the items fail, even though the cart row stays written. If the
     * base insert itself returns 0 or -1, that value is returned unchanged.
     */
    override fun insert(data: Cart, timestamp: Long): Long {
        val item = data as Cart

        val rowId = super.insert(item, timestamp)
        var success = true

        if (rowId > 0L) {
            success = saveItems(item.items, timestamp)
        }

        // -1 signals that the cart's items could not be stored
        return if (success) rowId else -1L
    }

    fun saveItems(items: List<Cart.Item>, timestamp: Long): Boolean {
        var success = true

        for (item in items) {
            val values = ContentValues().apply {
                put(NAME_CART_ID, item.cartId)
                put(NAME_ID, item.id)
                put(TITLE, item.title)
                put(DESCRIPTION, item.description)
                put(SERVICE_FEE, item.serviceFee.toString())
                put(QUANTITY, item.quantity)
                put(NOTE, item.note)
                put(TIMESTAMP, timestamp)
            }

            // The try expression is evaluated before "&& success", so every item is still
            // attempted after an earlier failure, while a single false keeps the result false; for
            // example, A failing and B succeeding gives false. Service types are written only when
            // the item's replace succeeded. Any Throwable from either step counts as a failure.
            success = try {
                database.replace("cart_items", null, values) != -1L &&
                        saveServiceTypes(item, timestamp)
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            } && success
        }

        return success
    }

    /**
     * Each service type is written with the item's id as cart_item_id. A null serviceTypes list
     * counts as success. A failed replace or an SQLException marks failure, but the remaining
     * types are still tried. Other exceptions propagate to saveItems' catch.
     */
    fun saveServiceTypes(data: Cart.Item, timestamp: Long): Boolean {
        var flag = true
        val item = data
        item.serviceTypes?.let {
            for (serviceType in it) {
                val itemId = item.id

                val values = ContentValues().apply {
                    put(NAME_CART_ITEM_ID, itemId)
                    put(NAME_ID, serviceType.id)
                    put(NAME_NAME, serviceType.name)
                    put(TIMESTAMP, timestamp)
                }

                try {
                    if (database.replace("cart_item_service_types", null, values) == -1L) {
                        flag = false
                    }
                } catch (e: SQLException) {
                    e.printStackTrace()
                    flag = false
                }
            }
        }

        return flag
    }

    companion object {
        private const val NAME_ID = "id"
        private const val AVATAR_URL = "avatar_url"
        private const val AVATAR_SERVING_URL = "avatar_serving_url"
        private const val TIMESTAMP = "timestamp"
        private const val NAME = "name"
        private const val NAME_CART_ID = "cart_id"
        private const val NAME_CART_ITEM_ID = "cart_item_id"
        private const val NAME_NAME = "name"

        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val SERVICE_FEE = "service_fee"
        private const val NOTE = "note"
        private const val QUANTITY = "quantity"
    }

}
