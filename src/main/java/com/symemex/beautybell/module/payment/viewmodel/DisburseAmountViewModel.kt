package com.symemex.beautybell.module.payment.viewmodel

/**
 * Marker with no members; the implementation adds its inputs and outputs through separate
 * interfaces.
 */
interface DisburseAmountViewModel
