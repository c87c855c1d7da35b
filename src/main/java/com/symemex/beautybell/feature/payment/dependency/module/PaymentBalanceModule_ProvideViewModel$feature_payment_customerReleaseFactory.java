/*
 * Builds the balance view model. An ArtisanPaymentBalanceCloudService gets a string, the AppType's
 * value, a Retrofit-created PaymentContract and a PaymentDetailMapper, then is wrapped in
 * UseCaseImpl and ViewModelImpl. Each get() queries all three providers anew and returns a view
 * model with its own service instance.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.domain.UseCaseImpl;
import com.symemex.beautybell.module.payment.data.ArtisanPaymentBalanceCloudService;
import com.symemex.beautybell.module.payment.data.PaymentDetailMapper;
import com.symemex.beautybell.module.payment.data.contract.PaymentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The balance view model (request: the owner id): {appType}PaymentBalance of this app's type. The cloud service's
 * internal properties are set through their Kotlin names in this build's module, main.
 */
public final class PaymentBalanceModule_ProvideViewModel$feature_payment_customerReleaseFactory implements Factory {
  public final PaymentBalanceModule module;
  public final Provider<String> baseUrlProvider;
  public final Provider<Retrofit> retrofitProvider;
  /**
   * Only getValue() of the provided AppType is used, and it is read once per get().
   */
  public final Provider<AppType> appTypeProvider;

  public PaymentBalanceModule_ProvideViewModel$feature_payment_customerReleaseFactory(PaymentBalanceModule module,
      Provider<String> baseUrlProvider, Provider<Retrofit> retrofitProvider, Provider<AppType> appTypeProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
    this.appTypeProvider = appTypeProvider;
  }

  @Override
  public Object get() {
    ArtisanPaymentBalanceCloudService cloudService = new ArtisanPaymentBalanceCloudService<>();
    cloudService.setToken$main(baseUrlProvider.get());
    // setUserId$main receives the AppType's getValue(); a null AppType would throw
    // NullPointerException here, before the service gets its contract.
    cloudService.setUserId$main(appTypeProvider.get().getValue());
    cloudService.setService$main(retrofitProvider.get().create(PaymentContract.class));
    cloudService.setMapper$main(new PaymentDetailMapper());
    // The false flag comes first, matching the detail factory's ViewModelImpl call.
    return new ViewModelImpl<>(false, new UseCaseImpl<>(cloudService));
  }
}
