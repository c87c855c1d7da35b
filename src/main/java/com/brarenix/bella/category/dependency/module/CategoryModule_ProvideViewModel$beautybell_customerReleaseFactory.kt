package com.brarenix.bella.category.dependency.module

import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.category.data.CategoryCloudService
import com.symemex.beautybell.module.category.data.CategoryMapper
import com.symemex.beautybell.module.category.data.cache.CategoriesDataSource
import com.symemex.beautybell.module.category.data.contract.CategoryContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * A [Factory] class used to create [ListViewModelImpl] instances.
 *
 * @param baseUrl The string passed to the cloud service.
 * @param retrofit The [Retrofit] instance to communicate with the server.
 * @param databaseHelper The [SQLiteOpenHelper] instance used to access the database to store raw data.
 * @param locale The [Locale] instance used for format.
 */
class `CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory`(
  val module: CategoryModule,
  val baseUrl: Provider<String>,
  val retrofit: Provider<Retrofit>,
  val databaseHelper: Provider<SQLiteOpenHelper>,
  val locale: Provider<Locale>
) : Factory<ListViewModel<ListRequest, Category>> {
  /**
   * Builds a new object graph on every call, so each view model gets its own cache, cache service
   * and cloud service. Each provider is resolved once per call.
   */
  @Override
  public override fun get(): ListViewModel<ListRequest, Category> {
      val baseUrl=this.baseUrl.get()
      val retrofit=this.retrofit.get()
      val databaseHelper=this.databaseHelper.get()
      val locale=this.locale.get()
      // One cache instance goes both to ListCacheService and to ListUseCaseImpl, so both read and
      // write the same store. getWritableDatabase may create or upgrade the database on first use,
      // so this call can block.
      val cache = Cache(CategoriesDataSource(databaseHelper.writableDatabase), 2592000)
    // CategoryMapper gets the injected locale; the flag false is passed to ListViewModelImpl
    // unchanged.
    return ListViewModelImpl(
        ListUseCaseImpl(
            CategoryCloudService(
                baseUrl,
                retrofit.create(CategoryContract::class.java),
                CategoryMapper(locale)
            ), ListCacheService(cache), cache
        ), false
    )
  }

  companion object {
    /**
     * Creates a new factory.
     *
     * @param baseUrl The string passed to the cloud service.
     * @param retrofit The [Retrofit] instance to communicate with the server.
     * @param databaseHelper The [SQLiteOpenHelper] instance used to access the database to store raw data.
     * @param locale The [Locale] instance used for format.
     */
    @JvmStatic
    public fun create(
        module:CategoryModule,
      baseUrl: Provider<String>,
      retrofit: Provider<Retrofit>,
      databaseHelper: Provider<SQLiteOpenHelper>,
      locale: Provider<Locale>
    ): `CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory` = `CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory`(
        module,
        baseUrl, retrofit, databaseHelper, locale
    )
  }
}
