/*
 * Applies an edited cart item to the cached cart found under the service's artisan id. A zero
 * quantity removes the matching item, then either updates the cart or, once it is empty, deletes
 * it from the cache's data source. A non-zero quantity copies the quantity and note onto the
 * stored item. The returned DataList holds the updated cart, or an empty list when the cart was
 * deleted or when no cached cart or matching item id exists.
 */
package com.symemex.beautybell.module.cart.domain

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.Single

class UseCaseUpdateCartImpl(mCache: Cache<Int, Cart>): UseCase<Pair<BeauticianService, Cart.Item>, DataList<Cart>> {

    private val cache: Cache<Int, Cart> = mCache

    override fun execute(request: Pair<BeauticianService, Cart.Item>): Single<Result<DataList<Cart>>> {
        return if (request != null) {
            val beauticianService = request.first
            val item = request.second

            val detail = Status.Detail(200, "")
            // look up the cached cart of the service's artisan
            var cart = cache.getFirst(beauticianService.artisanId)
            // Null when there is no cached cart or no item with this id, since takeIf turns the -1
            // from indexOfFirst into null.
            val itemIndex = cart?.items?.indexOfFirst { it.id == item.id }?.takeIf { it >= 0 }
            val existingItem = cart?.items?.firstOrNull { it.id == item.id }

            // The zero check runs first, so a quantity of 0 never reaches the copy branch.
            // Example: for a cart [A, B], sending B with quantity 0 leaves [A] and updates the
            // cart; then sending A with 0 empties the cart and deletes it.
            val itemResult = when {
                // remove the item when its quantity drops to zero, deleting the cart once it is empty
                (item.quantity == 0) && (itemIndex != null) -> {
                    cart!!.items.removeAt(itemIndex!!)
                    if(cart.items.isEmpty()) cache.run {
                        dataSource.delete(cart)
                        return@run listOf<Cart>()
                    }
                    else cache.run {
                        dataSource.update(cart)
                        return@run listOf<Cart>(cart)
                    }
                }
                // update item
                (existingItem != null) -> {
                    // Only quantity and note are copied; the other fields keep their values.
                    cart!!.items[itemIndex!!] = existingItem.copy(quantity = item.quantity, note = item.note)
                    // update cart cache list
                    cache.run {
                        dataSource.update(cart!!)
                        listOf<Cart>(cart!!)
                    }
                }
                else -> listOf<Cart>()
            }

            val result = DataList(detail, itemResult, null, null)

            Single.just(result).map{ Result.Success(result) }
        } else {
            Single.fromObservable<Result<DataList<Cart>>>(Observable.empty())
        }
    }

    override fun executeCache(request: Pair<BeauticianService, Cart.Item>): Single<Result<DataList<Cart>>> = Single.fromObservable(Observable.empty())
}
