package com.symemex.beautybell.feature.payment.viewmodel

/**
 * The disburse amount checks, as the payment module declares them.
 */
typealias DisburseAmountViewModel = com.symemex.beautybell.module.payment.viewmodel.DisburseAmountViewModel
