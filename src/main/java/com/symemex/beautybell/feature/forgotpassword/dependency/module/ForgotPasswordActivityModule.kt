/*
 * An empty Dagger module that is installed in the ForgotPasswordActivity subcomponent and declares
 * no bindings.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.module

import dagger.Module

@Module
abstract class ForgotPasswordActivityModule
