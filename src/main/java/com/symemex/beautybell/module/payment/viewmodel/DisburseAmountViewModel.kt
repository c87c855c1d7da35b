package com.symemex.beautybell.module.payment.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * Checks a disburse amount against a minimum and a maximum.
 */
interface DisburseAmountViewModel {
  val validation: Observable<ValidationResult<TextInputValidation>>
  val isValid: Observable<Boolean>
  fun validate(amount: BigDecimal, minAmount: Int, maxAmount: Int)
}
