package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoryViewHolderFactory;

import dagger.internal.Factory;

/**
 * Each get() returns a new PaymentBalanceHistoryViewHolderFactory. The module is only null-checked and is
 * otherwise not read.
 */
public final class PaymentBalanceHistoriesModule_ProvideViewHolder$feature_payment_customerReleaseFactory implements Factory {
    public final PaymentBalanceHistoriesModule module;

    public PaymentBalanceHistoriesModule_ProvideViewHolder$feature_payment_customerReleaseFactory(PaymentBalanceHistoriesModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // fails fast when the module is missing
        module.getClass();
        return new PaymentBalanceHistoryViewHolderFactory();
    }
}
