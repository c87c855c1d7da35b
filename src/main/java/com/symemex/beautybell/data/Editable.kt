/*
 * Marks a model as having an integer id, which may be null.
 */
package com.symemex.beautybell.data

interface Editable {
    val id: Int?
}
