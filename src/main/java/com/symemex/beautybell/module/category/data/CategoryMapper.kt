package com.symemex.beautybell.module.category.data

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.category.data.model.CategoriesResponse
import java.util.Locale

/**
 * Category Data mapper. We are implementing [Mapper] here. Mapper is using for transforming
 * data from source to domain. In our case, we want to transform Data from Network to
 * [CategoriesResponse] to [DataList] that will be then handled in domain and
 * presentation layer.
 *
 * @see [CloudService]
 * @see [CategoriesResponse]
 * @see [DataList]
 */
internal class CategoryMapper(mLocale: Locale): Mapper<DataList<Category>, CategoriesResponse> {

    override fun map(request: CategoriesResponse): DataList<Category> {
        with(request) {
            val detail = Status.Detail(status?.code ?: 0, status?.message)
            // Categories are mapped only for status 200; any other code gives null data, while
            // detail still carries the server's code and message.
            val data = if (detail.code == 200) data?.categories?.map {
                // An item status that ItemStatus.fromStatus cannot match falls back to INACTIVE.
                Category(id = it.id, name = it.name, icon = it.icon,
                    order =  it.order, status = ItemStatus.fromStatus(it.status) ?: ItemStatus.INACTIVE)
            } else null
            return DataList(detail, data, null, null)
        }
    }
}
