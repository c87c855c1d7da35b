/*
 * An abstract Dagger module that declares no bindings in its body.
 */
package com.symemex.beautybell.feature.payment.dependency.module

import dagger.Module

@Module
abstract class PaymentBalanceHistoryDetailViewModule
