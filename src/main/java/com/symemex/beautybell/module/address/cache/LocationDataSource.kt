/*
 * Stores Location objects in the locations SQLite table for the SQLiteDataSource base, keyed by
 * area id. toLocationValues writes areaId into both the id and area_id columns, and update and
 * delete match id against areaId. For example, a Location with areaId 12 is saved with id=12 and
 * area_id=12, and is removed by "id=?" with "12". fromCursor passes null for the last three
 * Location arguments, so latitude and longitude are not kept in this table.
 */
package com.symemex.beautybell.module.address.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Location

class LocationDataSource<R>(database: SQLiteDatabase) : SQLiteDataSource<R, Location>(database) {

    override fun getTableName(): String {
        return "locations"
    }

    override fun buildFilter(request: R?): String {
        return ""
    }

    override fun update(item: Location): Int {
        // The timestamp is seconds, from integer division of milliseconds by 1000. Returns the
        // number of rows changed.
        return database.update("locations", toLocationValues(item as Location, System.currentTimeMillis() / 1000), "id=?", arrayOf("${item.areaId}"))
    }

    override fun delete(item: Location): Int {
        return database.delete("locations", "id=?", arrayOf("${(item as Location).areaId}"))
    }

    override fun toContentValues(item: Location, time: Long): ContentValues {
        return toLocationValues(item as Location, time)
    }


    override fun fromCursor(cursor: Cursor): Location {
        return Location(
            cursor.getInt(cursor.getColumnIndex("area_id")),
            cursor.getInt(cursor.getColumnIndex("province_id")),
            cursor.getInt(cursor.getColumnIndex("district_id")),
            cursor.getString(cursor.getColumnIndex("province_name")),
            cursor.getString(cursor.getColumnIndex("district_name")),
            cursor.getString(cursor.getColumnIndex("district_type")),
            cursor.getString(cursor.getColumnIndex("sub_district_name")),
            cursor.getString(cursor.getColumnIndex("urban_village_name")),
            cursor.getString(cursor.getColumnIndex("postal_code")),
            null,
            null,
            null
        )
    }

    /**
     * Writes no latitude or longitude, which matches fromCursor leaving those fields null. The
     * timestamp is written but never read back.
     */
    fun toLocationValues(model: Location, time: Long): ContentValues {
        val values = ContentValues()
        values.put("id", model.areaId)
        values.put("area_id", model.areaId)
        values.put("province_id", model.provinceId)
        values.put("district_id", model.districtId)
        values.put("province_name", model.provinceName)
        values.put("district_name", model.districtName)
        values.put("district_type", model.districtType)
        values.put("sub_district_name", model.subDistrictName)
        values.put("urban_village_name", model.urbanVillageName)
        values.put("postal_code", model.postalCode)
        values.put("timestamp", time)
        return values
    }
}
