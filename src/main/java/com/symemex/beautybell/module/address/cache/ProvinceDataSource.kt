/*
 * Stores Province objects in the provinces SQLite table, keyed by province id. toProvinceValues
 * writes model.id into both the id and province_id columns. Update and delete match on id, while
 * fromCursor reads the id back from province_id, so both columns must stay equal.
 */
package com.symemex.beautybell.module.address.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Province
import com.symemex.beautybell.data.cache.sql.ProvinceSQL

class ProvinceDataSource<R>(database: SQLiteDatabase) : SQLiteDataSource<R, Province>(database) {

    override fun getTableName(): String {
        return "provinces"
    }

    override fun buildFilter(request: R?): String {
        return ""
    }

    override fun update(item: Province): Int {
        // Returns the number of rows changed; 0 means no stored province had this id.
        return database.update("provinces", toProvinceValues(item as Province, System.currentTimeMillis() / 1000), "id=?", arrayOf("${item.id}"))
    }

    override fun delete(item: Province): Int {
        return database.delete("provinces", "id=?", arrayOf("${(item as Province).id}"))
    }

    override fun toContentValues(item: Province, time: Long): ContentValues {
        return toProvinceValues(item as Province, time)
    }


    override fun fromCursor(cursor: Cursor): Province {
        // The fourth and fifth arguments are fixed at false and null, so those fields are never
        // restored from a row.
        return Province(
            cursor.getInt(cursor.getColumnIndex("province_id")),
            cursor.getInt(cursor.getColumnIndex("main_district_id")),
            cursor.getString(cursor.getColumnIndex(ProvinceSQL.name)),
            false,
            null
        )
    }

    fun toProvinceValues(model: Province, time: Long): ContentValues {
        val values = ContentValues()
        values.put("id", model.id)
        values.put("province_id", model.id)
        values.put("main_district_id", model.mainDistrictId)
        values.put(ProvinceSQL.name, model.name)
        values.put("timestamp", time)
        return values
    }
}
