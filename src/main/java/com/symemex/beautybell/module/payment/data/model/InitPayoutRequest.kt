/*
 * Body of the initPayout call; the payout amount may be null.
 */
package com.symemex.beautybell.module.payment.data.model

import java.math.BigDecimal

data class InitPayoutRequest(
    val payoutAmount: BigDecimal?
)
