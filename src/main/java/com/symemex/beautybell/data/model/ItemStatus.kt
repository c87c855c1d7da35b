/*
 * fromStatus maps a status string to its constant, giving null for null or unknown values.
 */
package com.symemex.beautybell.data.model

enum class ItemStatus(val status: String) {
    ACTIVE("active"),
    INACTIVE("inactive");

    companion object {
        fun fromStatus(status: String?): ItemStatus? {
            return values().find { it.status == status }
        }
    }
}
