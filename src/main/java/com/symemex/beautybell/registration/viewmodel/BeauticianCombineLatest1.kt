/*
 * Combines three validation results into one Boolean that is true only when all three report
 * isOk(), in the shape of an RxJava Function3 combiner.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.functions.Function3

class BeauticianCombineLatest1<T1, T2, T3, R> : Function3<T1, T2, T3, R>
{
    override fun apply(t1: T1, t2: T2, t3: T3): R
    {
        val r0 = t1 as ValidationResult<TextInputValidation>
        val r1 = t2 as ValidationResult<TextInputValidation>
        val r2 = t3 as ValidationResult<TextInputValidation>

        // R must be Boolean for the caller, because this cast to R is unchecked.
        return (r0.isOk() && r1.isOk() && r2.isOk()) as R
    }
}
