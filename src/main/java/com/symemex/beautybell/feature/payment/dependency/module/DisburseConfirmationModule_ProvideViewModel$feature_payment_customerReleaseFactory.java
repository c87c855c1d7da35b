/*
 * Assembles a DisburseConfirmationViewModel by configuring an InitPayoutCloudService with a
 * string, a Retrofit-created PaymentContract and an InitPayoutMapper, then wrapping the service in
 * UseCaseImpl. Both providers are queried on every get(), so this factory caches nothing.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.domain.UseCaseImpl;
import com.symemex.beautybell.feature.payment.viewmodel.DisburseConfirmationViewModel;
import com.symemex.beautybell.module.payment.data.InitPayoutCloudService;
import com.symemex.beautybell.module.payment.data.InitPayoutMapper;
import com.symemex.beautybell.module.payment.data.contract.PaymentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The payout view model over PUT initPayout; each get() builds a new one.
 */
public final class DisburseConfirmationModule_ProvideViewModel$feature_payment_customerReleaseFactory implements Factory {
  public final DisburseConfirmationModule module;
  public final Provider<String> baseUrlProvider;
  public final Provider<Retrofit> retrofitProvider;

  public DisburseConfirmationModule_ProvideViewModel$feature_payment_customerReleaseFactory(DisburseConfirmationModule module,
      Provider<String> baseUrlProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    InitPayoutCloudService cloudService = new InitPayoutCloudService<>();
    // The String from baseUrlProvider goes to setToken$main; all three setters run before the
    // service is wrapped, so the use case receives it fully configured.
    cloudService.setToken$main(baseUrlProvider.get());
    // Retrofit generates the PaymentContract implementation from the interface.
    cloudService.setService$main(retrofitProvider.get().create(PaymentContract.class));
    cloudService.setMapper$main(new InitPayoutMapper());
    return new DisburseConfirmationViewModel(new UseCaseImpl<>(cloudService));
  }
}
