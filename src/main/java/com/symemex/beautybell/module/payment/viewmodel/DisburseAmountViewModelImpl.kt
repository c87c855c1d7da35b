/*
 * Validates a disburse amount against bounds as a reactive stream: validate pushes each amount
 * with its minimum and maximum into a PublishSubject, validation maps each triple to Empty, Failed
 * or valid, and isValid reduces that result to a boolean that only emits on change. A
 * PublishSubject does not replay, so values sent before anyone subscribes are lost.
 */
package com.symemex.beautybell.module.payment.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal

class DisburseAmountViewModelImpl : DisburseAmountViewModel, DisburseAmountViewModelInput, DisburseAmountViewModelOutput {

  val input : DisburseAmountViewModelInput = this
  val output : DisburseAmountViewModelOutput = this

  // amount, minimum and maximum
  private val mAmount : PublishSubject<Triple<BigDecimal, Int, Int>> = PublishSubject.create()

  override val validation : Observable<ValidationResult<TextInputValidation>> =
      mAmount.switchMap {
        when {
          it.first.signum() == 0 ->
            Observable.just(ValidationResult.Empty())
          // Since && binds before ||, a positive amount under the minimum or any amount over the
          // maximum fails: with minimum 50 and maximum 1000, 20 and 1500 fail while 500 is valid.
          it.first.signum() > 0 && it.first < BigDecimal(it.second) ||
          it.first > BigDecimal(it.third) ->
            Observable.just(ValidationResult.Failed(TextInputValidation.INVALID_AMOUNT) as ValidationResult<TextInputValidation>)
          else -> Observable.just(ValidationResult.valid())
        }
      }

  override val isValid : Observable<Boolean> =
      validation.map {
        it.isOk()
      }
      .distinctUntilChanged()

  override fun validate(amount: BigDecimal, minAmount: Int, maxAmount: Int) =
      mAmount.onNext(Triple(amount, minAmount, maxAmount))
}
