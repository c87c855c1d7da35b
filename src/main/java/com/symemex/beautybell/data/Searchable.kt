/*
 * A request that can also carry an optional name to search by.
 */
package com.symemex.beautybell.data

interface Searchable : Request {
    val name: String?
}
