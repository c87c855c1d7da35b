package com.symemex.beautybell.feature.payment.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.payment.data.model.SortedPaymentSummary
import com.symemex.beautybell.module.payment.data.GetPaymentSummaryHistoriesCloudService
import com.symemex.beautybell.module.payment.data.PaymentSummaryHistoriesMapper
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The payment histories list view model: each get() builds a new one over the histories service.
 */
class `PaymentBalanceHistoriesModule_ProvideViewModel$feature_payment_customerReleaseFactory`(
    val module: PaymentBalanceHistoriesModule,
    val baseUrlProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>,
    val localeProvider: Provider<Locale>
) : Factory<Any> {
    override fun get(): Any {
        val cloudService = GetPaymentSummaryHistoriesCloudService<DataList<SortedPaymentSummary>>().apply {
            token = baseUrlProvider.get()
            service = retrofitProvider.get().create(PaymentContract::class.java)
            mapper = PaymentSummaryHistoriesMapper().apply { locale = localeProvider.get() }
        }
        return ListViewModelImpl(UseCaseImpl(cloudService), false)
    }
}
