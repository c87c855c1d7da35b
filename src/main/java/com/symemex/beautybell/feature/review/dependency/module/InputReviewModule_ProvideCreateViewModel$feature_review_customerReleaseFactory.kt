/*
 * Dagger-style factory that assembles the review view model. On each get it pulls the base URL,
 * the Retrofit instance and the locale from its providers. It then chains them through the
 * contract, mapper, cloud service and use case into a CreateReviewViewModelImpl.
 */
package com.symemex.beautybell.feature.review.dependency.module

import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.review.data.CreateReviewCloudService
import com.symemex.beautybell.module.review.data.ReviewDetailMapper
import com.symemex.beautybell.module.review.data.contract.ReviewContract
import com.symemex.beautybell.module.review.viewmodel.CreateReviewViewModelImpl
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * get returns Any, so callers must cast the result to the view model type they expect.
 */
class `InputReviewModule_ProvideCreateViewModel$feature_review_customerReleaseFactory`(module: InputReviewModule,
                                                               provider: Provider<String>,
                                                               provider2: Provider<Retrofit>,
                                                               provider3: Provider<Locale>) : Factory<Any> {
    @JvmField
    val module: InputReviewModule
    @JvmField
    val baseUrlProvider: Provider<String>
    @JvmField
    val retrofitProvider: Provider<Retrofit>
    @JvmField
    val localeProvider: Provider<Locale>

    // Builds the review view model on top of the review cloud service
    override fun get(): Any {
        // Every get call creates new mapper, service, use case and view model objects; the
        // providers decide whether the URL, Retrofit and locale are shared.
        val baseUrl = baseUrlProvider.get()
        val retrofit = retrofitProvider.get()
        val locale = localeProvider.get()
        // Retrofit generates the ReviewContract implementation from its interface declaration at
        // this point.
        val contract = retrofit.create(ReviewContract::class.java)
        val mapper = ReviewDetailMapper(locale)
        val service = CreateReviewCloudService(baseUrl, contract, mapper)
        val useCase = UseCaseImpl(service)
        return CreateReviewViewModelImpl(useCase)
    }

    /**
     * Only stores the constructor arguments; no provider is queried until get is called.
     */
    init {
        this.module = module
        baseUrlProvider = provider
        retrofitProvider = provider2
        localeProvider = provider3
    }
}
