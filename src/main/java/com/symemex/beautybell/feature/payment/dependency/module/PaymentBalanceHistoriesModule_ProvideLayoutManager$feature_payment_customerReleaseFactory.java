/*
 * Each get() returns a new vertical, non-reversed LinearLayoutManager for the payment balance
 * history list, bound to the Context supplied at call time.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentBalanceHistoriesModule_ProvideLayoutManager$feature_payment_customerReleaseFactory implements Factory {
    public final PaymentBalanceHistoriesModule module;

    public final Provider<Context> contextProvider;

    public PaymentBalanceHistoriesModule_ProvideLayoutManager$feature_payment_customerReleaseFactory(PaymentBalanceHistoriesModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The Context is obtained before the module check, so the provider is invoked even when a
        // null module makes get() throw.
        Context context = contextProvider.get();
        // fails fast when the module is missing
        module.getClass();
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
}
