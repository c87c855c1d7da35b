package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.common.ValidationResult

import io.reactivex.functions.Function4

/**
 * Emits true only when all four validation results are ok.
 */
private class AllValidCombiner : Function4<ValidationResult, ValidationResult, ValidationResult, ValidationResult, Boolean> {
    override fun apply(t1: ValidationResult, t2: ValidationResult, t3: ValidationResult, t4: ValidationResult)
            = t1.isOk() && t2.isOk() && t3.isOk() && t4.isOk()
}
