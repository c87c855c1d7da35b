/*
 * Each get() builds a new ListAdapter for the payment balance history list over the integer-keyed
 * ViewHolderFactory map that its provider returns.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class PaymentBalanceHistoriesModule_ProvideAdapter$feature_payment_customerReleaseFactory implements Factory {
    public final PaymentBalanceHistoriesModule module;

    public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    public PaymentBalanceHistoriesModule_ProvideAdapter$feature_payment_customerReleaseFactory(PaymentBalanceHistoriesModule module,
            Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
        this.module = module;
        this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
    }

    @Override
    public Object get() {
        // The map is fetched before the module null check below, so the provider still runs when
        // module is null, and only then does get() throw.
        Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
        // fails fast when the module is missing
        module.getClass();
        return new ListAdapter<>(viewHolderFactories);
    }
}
