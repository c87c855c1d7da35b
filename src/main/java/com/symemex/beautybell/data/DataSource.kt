/*
 * Generic local store of models E keyed by request type R. It supports single and bulk writes,
 * clearing, and SQL-style query and count with selection, arguments, grouping, having and
 * ordering.
 */
package com.symemex.beautybell.data

interface DataSource<R, E> {
    fun insert(model: E): Long

    fun update(model: E): Int

    fun delete(model: E): Int

    fun query(request: R, select: String?, selectArgs: Array<String>?,
        groupBy: String?, having: String?, orderBy: String?): List<E>

    fun count(request: R, select: String?, selectArgs: Array<String>?,
        groupBy: String?, having: String?, orderBy: String?): Int

    fun clear()

    fun insertAll(models: List<E>): Boolean
}
