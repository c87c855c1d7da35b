/*
 * Binds one row of the payment history list from a SortedPaymentSummary. The row shows an optional
 * date header, the payment context and status, and a signed amount coloured by transaction type.
 * bindExtra ignores its argument.
 */
package com.symemex.beautybell.feature.payment.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.module.payment.data.model.PaymentSummary
import com.symemex.beautybell.module.payment.data.model.SortedPaymentSummary
import com.google.auto.factory.AutoFactory

@AutoFactory
class PaymentBalanceHistoryViewHolder(parent: ViewGroup) : ViewHolder<Any, Any?>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.view_payment_history_item,
        parent,
        false
    )
) {

    val dateSeparator = itemView.findViewById<TextView>(R.id.date_separator)
    val context = itemView.findViewById<TextView>(R.id.payment_context)
    val description = itemView.findViewById<TextView>(R.id.payment_description)
    val nominal = itemView.findViewById<CurrencyTextView>(R.id.payment_nominal)

    override fun bindItem(item: Any) {
        // The item is cast without a check, so any other item type throws here.
        val data = (item as SortedPaymentSummary)

        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state. The header is decided by the wrapper's createdAt, but its text comes from the
        // inner summary's createdAt.
        if (data.createdAt != null) {
            dateSeparator.visibility = View.VISIBLE
            dateSeparator.text =
                MediaSessionCompat.formatLocalDate(
                    data.paymentSummary.createdAt,
                    itemView.context,
                    itemView.context.getString(R.string.dd_MMM_yy)
                )
        } else {
            dateSeparator.visibility = View.GONE
        }
        context.text = data.paymentSummary.context
        description.text = data.paymentSummary.status


        val textColor: Int
        val sign: String
        // CREDIT rows get black text and "+". Every other type gets the accent colour and "-", so
        // a debit of 50 shows as "-" with 50.
        if (data.paymentSummary.transactionType == PaymentSummary.TransactionType.CREDIT) {
            textColor = ContextCompat.getColor(itemView.context, android.R.color.black)
            sign = "+"
        } else {
            textColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)
            sign = "-"
        }
        nominal.setAmount(data.paymentSummary.amount.toPlainString(), false, sign)
        nominal.setTextColor(textColor)
    }

    override fun bindExtra(extra: Any?) = Unit
}
