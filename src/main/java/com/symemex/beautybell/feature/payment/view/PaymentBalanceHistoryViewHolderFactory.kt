package com.symemex.beautybell.feature.payment.view

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [PaymentBalanceHistoryViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class PaymentBalanceHistoryViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = PaymentBalanceHistoryViewHolder(parent)
}
