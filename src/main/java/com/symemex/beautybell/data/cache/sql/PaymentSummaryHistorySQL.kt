/*
 * Column-name constants for payment history rows. Each row has a local _id, links to a parent
 * through fk_id, and has invoice, payment method, status and time columns.
 */
package com.symemex.beautybell.data.cache.sql

class PaymentSummaryHistorySQL {

    companion object {
        const val _id = "_id"

        const val invoice_id = "invoice_id"
        const val payment_method_id = "payment_method_id"
        const val history_id = "history_id"
        const val amount = "amount"
        const val status_id = "status_id"
        const val log = "log"

        const val created_at = "created_at"
        const val updated_at = "updated_at"

        const val fk_id = "fk_id"
    }

}
