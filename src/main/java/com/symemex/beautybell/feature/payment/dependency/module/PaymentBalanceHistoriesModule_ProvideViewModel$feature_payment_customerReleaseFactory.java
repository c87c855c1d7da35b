/*
 * Assembles the histories list view model. A PaymentSummaryHistoriesMapper set to the provided
 * Locale feeds a GetPaymentSummaryHistoriesCloudService, which also gets a string and a
 * Retrofit-created PaymentContract. The service is then wrapped in UseCaseImpl and
 * ListViewModelImpl. Every provider is queried once per get(), so each view model gets its own
 * mapper, service and use case.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl;
import com.symemex.beautybell.domain.UseCaseImpl;
import com.symemex.beautybell.module.payment.data.GetPaymentSummaryHistoriesCloudService;
import com.symemex.beautybell.module.payment.data.PaymentSummaryHistoriesMapper;
import com.symemex.beautybell.module.payment.data.contract.PaymentContract;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The payment histories list view model: each get() builds a new one over the histories service.
 */
public final class PaymentBalanceHistoriesModule_ProvideViewModel$feature_payment_customerReleaseFactory implements Factory {
  public final PaymentBalanceHistoriesModule module;
  public final Provider<String> baseUrlProvider;
  public final Provider<Retrofit> retrofitProvider;
  public final Provider<Locale> localeProvider;

  public PaymentBalanceHistoriesModule_ProvideViewModel$feature_payment_customerReleaseFactory(PaymentBalanceHistoriesModule module,
      Provider<String> baseUrlProvider, Provider<Retrofit> retrofitProvider, Provider<Locale> localeProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public Object get() {
    PaymentSummaryHistoriesMapper mapper = new PaymentSummaryHistoriesMapper();
    // The mapper receives the Locale before it is attached to the service, so it is already
    // configured when the service holds it.
    mapper.setLocale$main(localeProvider.get());
    GetPaymentSummaryHistoriesCloudService cloudService = new GetPaymentSummaryHistoriesCloudService<>();
    // The String from baseUrlProvider is what setToken$main receives.
    cloudService.setToken$main(baseUrlProvider.get());
    cloudService.setService$main(retrofitProvider.get().create(PaymentContract.class));
    cloudService.setMapper$main(mapper);
    return new ListViewModelImpl<>(new UseCaseImpl<>(cloudService), false);
  }
}
