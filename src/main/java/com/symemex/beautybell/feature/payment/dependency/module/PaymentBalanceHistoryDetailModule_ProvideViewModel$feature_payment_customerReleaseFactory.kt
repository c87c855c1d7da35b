package com.symemex.beautybell.feature.payment.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.payment.data.PaymentSummaryHistoryCloudService
import com.symemex.beautybell.module.payment.data.PaymentSummaryHistoryDetailMapper
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistory
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The history detail view model (request: the history id).
 */
class `PaymentBalanceHistoryDetailModule_ProvideViewModel$feature_payment_customerReleaseFactory`(
    val module: PaymentBalanceHistoryDetailModule,
    val baseUrlProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>,
    val localeProvider: Provider<Locale>
) : Factory<Any> {
    override fun get(): Any {
        val cloudService = PaymentSummaryHistoryCloudService<Detail<PaymentSummaryHistory>>().apply {
            token = baseUrlProvider.get()
            service = retrofitProvider.get().create(PaymentContract::class.java)
            mapper = PaymentSummaryHistoryDetailMapper().apply { locale = localeProvider.get() }
        }
        return ViewModelImpl(false, UseCaseImpl(cloudService))
    }
}
