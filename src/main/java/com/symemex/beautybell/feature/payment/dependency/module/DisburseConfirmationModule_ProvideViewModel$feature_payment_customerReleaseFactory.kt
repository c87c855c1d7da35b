package com.symemex.beautybell.feature.payment.dependency.module

import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.feature.payment.viewmodel.DisburseConfirmationViewModel
import com.symemex.beautybell.module.payment.data.InitPayoutCloudService
import com.symemex.beautybell.module.payment.data.InitPayoutMapper
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import com.symemex.beautybell.module.payment.data.model.Payout
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The payout view model over PUT initPayout; each get() builds a new one.
 */
class `DisburseConfirmationModule_ProvideViewModel$feature_payment_customerReleaseFactory`(
    val module: DisburseConfirmationModule,
    val baseUrlProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>
) : Factory<Any> {
    override fun get(): Any {
        val cloudService = InitPayoutCloudService<Detail<Payout>>().apply {
            token = baseUrlProvider.get()
            service = retrofitProvider.get().create(PaymentContract::class.java)
            mapper = InitPayoutMapper()
        }
        return DisburseConfirmationViewModel(UseCaseImpl(cloudService))
    }
}
