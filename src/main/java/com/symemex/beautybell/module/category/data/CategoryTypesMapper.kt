package com.symemex.beautybell.module.category.data

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.category.data.model.CategoryTypesResponse
import java.util.Locale

/**
 * Category Data mapper. We are implementing [Mapper] here. Mapper is using for transforming
 * data from source to domain. In our case, we want to transform Data from Network to
 * [CategoryTypesResponse] to [DataList] that will be then handled in domain and
 * presentation layer.
 *
 * @see [CloudService]
 * @see [CategoryTypesResponse]
 * @see [DataList]
 */
internal class CategoryTypesMapper(mLocale: Locale): Mapper<DataList<CategoryType>, CategoryTypesResponse> {

    override fun map(request: CategoryTypesResponse): DataList<CategoryType> {
                with(request) {
                    val detail = Status.Detail(status?.code ?: 0, status?.message)
                    // Types are mapped only for status 200; other codes give null data, while
                    // detail keeps the server's code and message for the caller.
                    val data = if (detail.code == 200) data?.categoryTypes?.map {
                        // Fields are passed by position, so they must follow the constructor's
                        // parameter order.
                        CategoryType(it.id, it.serviceCategoryId, it.name ?: "", it.description)
                    } else null

                    return DataList(detail, data, null, null)
                }
    }
}
