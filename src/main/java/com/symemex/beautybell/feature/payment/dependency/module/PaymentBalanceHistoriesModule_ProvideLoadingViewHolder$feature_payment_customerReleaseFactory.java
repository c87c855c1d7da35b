/*
 * Supplies the loading-row factory for the payment balance history list; the module is held only
 * so that get() can null-check it.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

/**
 * Each get() returns a new factory of the list's loading row.
 */
public final class PaymentBalanceHistoriesModule_ProvideLoadingViewHolder$feature_payment_customerReleaseFactory implements Factory {
    public final PaymentBalanceHistoriesModule module;

    public PaymentBalanceHistoriesModule_ProvideLoadingViewHolder$feature_payment_customerReleaseFactory(PaymentBalanceHistoriesModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Throws NullPointerException when the module reference is null, before the factory is
        // created.
        module.getClass();
        return new LoadingViewHolderFactory();
    }
}
