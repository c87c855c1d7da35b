/*
 * Declares the forgot-password Dagger component, ModuleScope-scoped, with no modules or
 * dependencies.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope

import dagger.Component

@ModuleScope
@Component
interface ForgotPasswordComponent
