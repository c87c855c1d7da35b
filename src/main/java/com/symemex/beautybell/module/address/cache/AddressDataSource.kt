/*
 * Maps Address objects to and from rows of the addresses SQLite table for the SQLiteDataSource
 * base. Writes go through toAddressValues, which flattens the nested Location into columns and
 * adds a timestamp. fromCursor rebuilds the Address and its Location from those same columns.
 * Update and delete both find the row by matching the id column against the Address id.
 */
package com.symemex.beautybell.module.address.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.data.cache.sql.AddressSQL

class AddressDataSource<R>(database: SQLiteDatabase) : SQLiteDataSource<R, Address>(database) {

    override fun getTableName(): String {
        return "addresses"
    }

    override fun buildFilter(request: R?): String {
        return ""
    }

    override fun update(item: Address): Int {
        // The timestamp is whole seconds, from integer division of currentTimeMillis by 1000, so
        // 1,999 ms becomes 1. The return value is the number of rows changed, which is 0 when no
        // row has this id.
        return database.update("addresses", toAddressValues(item as Address, System.currentTimeMillis() / 1000), "id=?", arrayOf("${item.id}"))
    }

    override fun delete(item: Address): Int {
        // Returns the number of rows removed, which is 0 when no stored address has this id.
        return database.delete("addresses", "id=?", arrayOf("${(item as Address).id}"))
    }

    override fun toContentValues(item: Address, time: Long): ContentValues {
        return toAddressValues(item as Address, time)
    }


    /**
     * Every column read here must be in the cursor, because getColumnIndex yields -1 for a missing
     * column and the getters then throw. The last Location argument and the last Address argument
     * are always null, so those fields are not restored from the row. The stored timestamp is not
     * read back.
     */
    override fun fromCursor(cursor: Cursor): Address {
        return Address(
            cursor.getInt(cursor.getColumnIndex("id")),
            cursor.getInt(cursor.getColumnIndex("user_id")),
            cursor.getString(cursor.getColumnIndex(AddressSQL.name)),
            cursor.getString(cursor.getColumnIndex(AddressSQL.detail)),
            Location(
                cursor.getInt(cursor.getColumnIndex("area_id")),
                cursor.getInt(cursor.getColumnIndex("province_id")),
                cursor.getInt(cursor.getColumnIndex("district_id")),
                cursor.getString(cursor.getColumnIndex(AddressSQL.province_name)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.district_name)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.district_type)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.sub_district_name)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.urban_village_name)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.postal_code)),
                cursor.getDouble(cursor.getColumnIndex("lat")),
                cursor.getDouble(cursor.getColumnIndex("lng")),
                null
            ),
            null
        )
    }

    /**
     * The column names here must match the ones fromCursor reads. The Location's area, province
     * and district ids sit in the same row as the address's own id and user_id.
     */
    fun toAddressValues(model: Address, time: Long): ContentValues {
        val values = ContentValues()
        values.put("id", model.id)
        values.put("user_id", model.userId)
        values.put("province_id", model.location.provinceId)
        values.put("district_id", model.location.districtId)
        values.put("area_id", model.location.areaId)
        values.put(AddressSQL.name, model.name)
        values.put(AddressSQL.detail, model.detail)
        values.put(AddressSQL.province_name, model.location.provinceName)
        values.put(AddressSQL.district_name, model.location.districtName)
        values.put(AddressSQL.district_type, model.location.districtType)
        values.put(AddressSQL.sub_district_name, model.location.subDistrictName)
        values.put(AddressSQL.urban_village_name, model.location.urbanVillageName)
        values.put(AddressSQL.postal_code, model.location.postalCode)
        values.put("lat", model.location.latitude)
        values.put("lng", model.location.longitude)
        values.put("timestamp", time)
        return values
    }
}
