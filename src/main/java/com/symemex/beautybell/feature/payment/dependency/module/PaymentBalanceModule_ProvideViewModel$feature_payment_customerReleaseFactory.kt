package com.symemex.beautybell.feature.payment.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.payment.data.ArtisanPaymentBalanceCloudService
import com.symemex.beautybell.module.payment.data.PaymentDetailMapper
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import com.symemex.beautybell.module.payment.data.model.Payment
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The balance view model (request: the owner id): {appType}PaymentBalance of this app's type.
 */
class `PaymentBalanceModule_ProvideViewModel$feature_payment_customerReleaseFactory`(
    val module: PaymentBalanceModule,
    val baseUrlProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>,
    val appTypeProvider: Provider<AppType>
) : Factory<Any> {
    override fun get(): Any {
        val cloudService = ArtisanPaymentBalanceCloudService<Detail<Payment>>().apply {
            token = baseUrlProvider.get()
            userId = appTypeProvider.get().value
            service = retrofitProvider.get().create(PaymentContract::class.java)
            mapper = PaymentDetailMapper()
        }
        return ViewModelImpl(false, UseCaseImpl(cloudService))
    }
}
