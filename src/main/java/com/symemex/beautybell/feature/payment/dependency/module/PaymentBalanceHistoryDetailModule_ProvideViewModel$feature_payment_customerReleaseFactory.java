/*
 * Builds a detail view model for one balance history. A Locale-configured
 * PaymentSummaryHistoryDetailMapper and a PaymentSummaryHistoryCloudService, set up with a string,
 * a Retrofit-created PaymentContract and that mapper, are wrapped in UseCaseImpl and
 * ViewModelImpl. A new chain is made on every get(), and each provider is asked again each time.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl;
import com.symemex.beautybell.domain.UseCaseImpl;
import com.symemex.beautybell.module.payment.data.PaymentSummaryHistoryCloudService;
import com.symemex.beautybell.module.payment.data.PaymentSummaryHistoryDetailMapper;
import com.symemex.beautybell.module.payment.data.contract.PaymentContract;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The history detail view model (request: the history id).
 */
public final class PaymentBalanceHistoryDetailModule_ProvideViewModel$feature_payment_customerReleaseFactory implements Factory {
  public final PaymentBalanceHistoryDetailModule module;
  public final Provider<String> baseUrlProvider;
  public final Provider<Retrofit> retrofitProvider;
  public final Provider<Locale> localeProvider;

  public PaymentBalanceHistoryDetailModule_ProvideViewModel$feature_payment_customerReleaseFactory(PaymentBalanceHistoryDetailModule module,
      Provider<String> baseUrlProvider, Provider<Retrofit> retrofitProvider, Provider<Locale> localeProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public Object get() {
    PaymentSummaryHistoryDetailMapper mapper = new PaymentSummaryHistoryDetailMapper();
    mapper.setLocale$main(localeProvider.get());
    PaymentSummaryHistoryCloudService cloudService = new PaymentSummaryHistoryCloudService<>();
    // The String from baseUrlProvider is passed to setToken$main; the mapper is attached last,
    // after the service has its contract.
    cloudService.setToken$main(baseUrlProvider.get());
    cloudService.setService$main(retrofitProvider.get().create(PaymentContract.class));
    cloudService.setMapper$main(mapper);
    // Unlike ListViewModelImpl, ViewModelImpl takes the boolean first and the use case second.
    return new ViewModelImpl<>(false, new UseCaseImpl<>(cloudService));
  }
}
