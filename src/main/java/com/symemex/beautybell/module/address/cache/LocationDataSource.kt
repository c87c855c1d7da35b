package com.symemex.beautybell.module.address.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Location

/**
 * Stores Location rows in "locations". Every R is cast to Location; any other type throws
 * ClassCastException.
 */
class LocationDataSource<R>(db: SQLiteDatabase) : SQLiteDataSource(db) {

    override fun getTableName(): String {
        return "locations"
    }

    override fun getSelection(request: R): String {
        return ""
    }

    override fun update(item: R): Int {
        // areaId is the row key. For example, areaId 12 updates the row with id 12.
        return database.update("locations", toLocationValues(item as Location, System.currentTimeMillis()), "id=?", arrayOf("${item.areaId}"))
    }

    override fun delete(item: R): Int {
        return database.delete("locations", "id=?", arrayOf("${(item as Location).areaId}"))
    }

    override fun toContentValues(item: R, time: Long): ContentValues {
        return toLocationValues(item as Location, time)
    }


    /**
     * latitude, longitude and the last field come back null because toLocationValues never writes
     * them.
     */
    override fun fromCursor(cursor: Cursor): R {
        return Location(
            cursor.getInt(cursor.getColumnIndex("area_id")),
            cursor.getInt(cursor.getColumnIndex("province_id")),
            cursor.getInt(cursor.getColumnIndex("district_id")),
            cursor.getString(cursor.getColumnIndex(LocationSQL.PROVINCE_NAME)),
            cursor.getString(cursor.getColumnIndex(LocationSQL.DISTRICT_NAME)),
            cursor.getString(cursor.getColumnIndex(LocationSQL.DISTRICT_TYPE)),
            cursor.getString(cursor.getColumnIndex(LocationSQL.SUB_DISTRICT_NAME)),
            cursor.getString(cursor.getColumnIndex(LocationSQL.URBAN_VILLAGE_NAME)),
            cursor.getString(cursor.getColumnIndex(LocationSQL.POSTAL_CODE)),
            null,
            null,
            null
        ) as R
    }

    fun toLocationValues(model: Location, time: Long): ContentValues {
        val values = ContentValues()
        // areaId is written to both "id" and "area_id". Update and delete match on "id", and
        // fromCursor reads "area_id".
        values.put("id", model.areaId)
        values.put("area_id", model.areaId)
        values.put("province_id", model.provinceId)
        values.put("district_id", model.districtId)
        values.put(LocationSQL.PROVINCE_NAME, model.provinceName)
        values.put(LocationSQL.DISTRICT_NAME, model.districtName)
        values.put(LocationSQL.DISTRICT_TYPE, model.districtType)
        values.put(LocationSQL.SUB_DISTRICT_NAME, model.subDistrictName)
        values.put(LocationSQL.URBAN_VILLAGE_NAME, model.urbanVillageName)
        values.put(LocationSQL.POSTAL_CODE, model.postalCode)
        values.put("timestamp", time)
        return values
    }
}
