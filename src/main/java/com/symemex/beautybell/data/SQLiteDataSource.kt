/*
 * Generic SQLite data source: subclasses supply the table name, an extra filter clause for a
 * request, and the mapping between a model and a row, and this class builds counts, queries,
 * inserts, updates and deletes from them. Counts and queries require a nonzero _id, add the
 * caller's selection with AND, then append buildFilter's text as it stands, so that text must
 * begin with its own connector. Inserts use replace, so a row that conflicts on a unique key is
 * overwritten. Single and batch inserts run in a transaction that commits only if every insert
 * returned a positive row id.
 */
package com.symemex.beautybell.data

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import java.util.Date

abstract class SQLiteDataSource<R, E>(val database: SQLiteDatabase) : DataSource<R, E> {

    abstract fun getTableName(): String

    abstract fun buildFilter(request: R?): String

    abstract fun toContentValues(model: E, timestamp: Long): ContentValues

    abstract fun fromCursor(cursor: Cursor): E

    /**
     * The column's epoch milliseconds as a Date, or null where the row holds NULL.
     */
    protected fun Cursor.getDateOrNull(column: String): Date? =
        getColumnIndex(column).let { if (isNull(it)) null else Date(getLong(it)) }

    override fun clear() {
        database.delete(getTableName(), null, null)
    }

    override fun count(
        request: R,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?
    ): Int {
        val s = if (selection != null) " AND $selection" else ""
        // Example: selection "a = ?" gives " WHERE _id != 0 AND a = ?", then buildFilter's text
        // follows with no separator added.
        val filter = StringBuilder(" WHERE _id != 0$s").append(buildFilter(request)).toString()
        val query = StringBuilder("SELECT COUNT(_id) FROM ${getTableName()} $filter").toString()
        val cursor = database.rawQuery(query, selectionArgs)
        // COUNT always yields exactly one row, so column 0 of the first row holds the total.
        cursor.moveToFirst()
        val count = cursor.getInt(0)
        cursor.close()
        return count
    }

    /**
     * Deletes the row with the model's server id.
     */
    override fun delete(model: E): Int {
        // Only the id value of the content values is used, so the timestamp passed here has no
        // effect.
        return database.delete(getTableName(), "id = ?", arrayOf(toContentValues(model, 0).getAsString("id")))
    }

    override fun insert(model: E): Long {
        // Timestamp is in whole seconds since the epoch, not milliseconds.
        val now = (System.currentTimeMillis() / 1000).toInt()
        database.beginTransaction()
        val result = insert(model, now.toLong())
        // A -1 result leaves the transaction unmarked, so endTransaction rolls it back.
        if (result > 0) {
            database.setTransactionSuccessful()
        }
        database.endTransaction()
        return result
    }

    override fun insertAll(list: List<E>): Boolean {
        var success = true
        val now = (System.currentTimeMillis() / 1000).toInt()
        database.beginTransaction()
        // Every model gets the same timestamp; the loop goes on after a failure, but a single
        // failure rolls back all rows.
        for (model in list) {
            val result = insert(model, now.toLong())
            if (result <= 0) {
                success = false
            }
        }
        if (success) {
            database.setTransactionSuccessful()
        }
        database.endTransaction()
        return success
    }

    override fun query(
        request: R,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?
    ): List<E> {
        val s = if (selection != null) " AND $selection" else ""
        // No WHERE keyword here, unlike count, because database.query adds it.
        val filter = StringBuilder(" _id != 0$s").append(buildFilter(request)).toString()
        val cursor = database.query(getTableName(), null, filter, selectionArgs, groupBy, having, orderBy)
        val recordList = mutableListOf<E>()

        if (cursor.moveToFirst()) {
            do {
                val record = fromCursor(cursor)
                recordList.add(record)

            } while (cursor.moveToNext())
        }
        cursor.close()
        return recordList
    }

    /**
     * Rewrites the row with the model's server id, stamped with now in seconds.
     */
    override fun update(model: E): Int {
        val row = toContentValues(model, System.currentTimeMillis() / 1000)
        return database.update(getTableName(), row, "id = ?", arrayOf(row.getAsString("id")))
    }

    /**
     * replace removes any row that conflicts on a unique constraint before inserting; an
     * SQLException is printed and reported as -1.
     */
    open fun insert(model: E, timestamp: Long): Long {
        val row = toContentValues(model, timestamp)
        var result: Long = -1
        try {
            result = database.replace(getTableName(), null, row)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return if (result == -1L) -1 else result
    }
}
