/*
 * An empty Dagger module with no provider methods in its body.
 */
package com.symemex.beautybell.feature.payment.dependency.module

import dagger.Module

@Module
class DisburseConfirmationModule
