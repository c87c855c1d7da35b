/*
 * Asks dagger.android to generate a ForgotPasswordActivity injector subcomponent with
 * ForgotPasswordActivityModule installed, so bindings added there reach only that activity's
 * subcomponent.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.module

import com.symemex.beautybell.feature.forgotpassword.view.ForgotPasswordActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ForgotPasswordViewModule {

    @ContributesAndroidInjector(modules = [ForgotPasswordActivityModule::class])
    abstract fun forgotPasswordActivity(): ForgotPasswordActivity
}
