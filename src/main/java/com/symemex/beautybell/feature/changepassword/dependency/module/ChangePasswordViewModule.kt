/*
 * Asks dagger.android to generate a subcomponent that injects ChangePasswordActivity, with no
 * extra modules installed in it.
 */
package com.symemex.beautybell.feature.changepassword.dependency.module

import com.symemex.beautybell.feature.changepassword.view.ChangePasswordActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChangePasswordViewModule {

    @ContributesAndroidInjector
    abstract fun changePasswordActivity(): ChangePasswordActivity
}
