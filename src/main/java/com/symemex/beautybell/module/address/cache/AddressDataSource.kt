package com.symemex.beautybell.module.address.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Location

/**
 * Stores Address rows in "addresses". Every R passed in is cast to Address, so any other type
 * throws ClassCastException.
 */
class AddressDataSource<R>(db: SQLiteDatabase) : SQLiteDataSource(db) {

    override fun getTableName(): String {
        return "addresses"
    }

    override fun getSelection(request: R): String {
        return ""
    }

    override fun update(item: R): Int {
        // Matches the row on id = addressId and stamps it with the current time. Returns the
        // number of rows changed, which is 0 when no row matches.
        return database.update("addresses", toAddressValues(item as Address, System.currentTimeMillis()), "id=?", arrayOf("${item.addressId}"))
    }

    override fun delete(item: R): Int {
        return database.delete("addresses", "id=?", arrayOf("${(item as Address).addressId}"))
    }

    override fun toContentValues(item: R, time: Long): ContentValues {
        return toAddressValues(item as Address, time)
    }


    /**
     * Columns are looked up by name. Both trailing Address and Location fields are always null
     * because toAddressValues never stores them.
     */
    override fun fromCursor(cursor: Cursor): R {
        return Address(
            cursor.getInt(cursor.getColumnIndex("id")),
            cursor.getInt(cursor.getColumnIndex("user_id")),
            cursor.getString(cursor.getColumnIndex(AddressSQL.NAME)),
            cursor.getString(cursor.getColumnIndex(AddressSQL.DETAIL)),
            Location(
                cursor.getInt(cursor.getColumnIndex("area_id")),
                cursor.getInt(cursor.getColumnIndex("province_id")),
                cursor.getInt(cursor.getColumnIndex("district_id")),
                cursor.getString(cursor.getColumnIndex(AddressSQL.PROVINCE_NAME)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.DISTRICT_NAME)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.DISTRICT_TYPE)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.SUB_DISTRICT_NAME)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.URBAN_VILLAGE_NAME)),
                cursor.getString(cursor.getColumnIndex(AddressSQL.POSTAL_CODE)),
                cursor.getDouble(cursor.getColumnIndex("lat")),
                cursor.getDouble(cursor.getColumnIndex("lng")),
                null
            ),
            null
        ) as R
    }

    /**
     * "id" holds addressId, the key that update and delete match on. "timestamp" is the write
     * time, so one row's value changes on every update.
     */
    fun toAddressValues(model: Address, time: Long): ContentValues {
        val values = ContentValues()
        values.put("id", model.addressId)
        values.put("user_id", model.userId)
        values.put("province_id", model.location.provinceId)
        values.put("district_id", model.location.districtId)
        values.put("area_id", model.location.areaId)
        values.put(AddressSQL.NAME, model.name)
        values.put(AddressSQL.DETAIL, model.detail)
        values.put(AddressSQL.PROVINCE_NAME, model.location.provinceName)
        values.put(AddressSQL.DISTRICT_NAME, model.location.districtName)
        values.put(AddressSQL.DISTRICT_TYPE, model.location.districtType)
        values.put(AddressSQL.SUB_DISTRICT_NAME, model.location.subDistrictName)
        values.put(AddressSQL.URBAN_VILLAGE_NAME, model.location.urbanVillageName)
        values.put(AddressSQL.POSTAL_CODE, model.location.postalCode)
        values.put("lat", model.location.latitude)
        values.put("lng", model.location.longitude)
        values.put("timestamp", time)
        return values
    }
}
