/*
 * Combines five validation results, for name, email, phone, password and confirmation, into one
 * Boolean that is true only when every one is ok.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.functions.Function5

class ProfileCombineLatest2<T1, T2, T3, T4, T5, R>: Function5<T1, T2, T3, T4, T5, R>
{
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R
    {
        val name = t1 as ValidationResult<TextInputValidation>
        val email = t2 as ValidationResult<TextInputValidation>
        val phone = t3 as ValidationResult<TextInputValidation>
        val password = t4 as ValidationResult<TextInputValidation>
        val confirmation = t5 as ValidationResult<TextInputValidation>

        // Any single empty or failed field makes the result false; for example, four valid fields
        // and an empty confirmation give false.
        return (name.isOk() && email.isOk() && phone.isOk() && password.isOk() && confirmation.isOk()) as R
    }
}
