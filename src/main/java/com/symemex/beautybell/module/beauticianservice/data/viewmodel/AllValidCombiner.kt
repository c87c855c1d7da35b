/*
 * Folds four text-input validation results into one Boolean, as an RxJava Function4 combiner, so
 * the Boolean is true only when all four report ok.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.functions.Function4

private class AllValidCombiner : Function4<ValidationResult<TextInputValidation>, ValidationResult<TextInputValidation>, ValidationResult<TextInputValidation>, ValidationResult<TextInputValidation>, Boolean> {
    /**
     * The && chain short-circuits, so once one result is not ok the later ones are not checked.
     */
    override fun apply(t1: ValidationResult<TextInputValidation>, t2: ValidationResult<TextInputValidation>, t3: ValidationResult<TextInputValidation>, t4: ValidationResult<TextInputValidation>)
            = t1.isOk() && t2.isOk() && t3.isOk() && t4.isOk()
}
