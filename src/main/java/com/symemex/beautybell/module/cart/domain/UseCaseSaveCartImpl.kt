/*
 * Adds one unit of a beautician's service to that beautician's cart in the Cart cache and returns
 * the resulting cart as a successful DataList. The cache lookup is keyed by the beautician id. A
 * cart that is found gets the item appended and is updated in the cache's data source; otherwise a
 * new cart holding just this item is inserted. The cache path returns no cart.
 */
package com.symemex.beautybell.module.cart.domain

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.Single

class UseCaseSaveCartImpl(mCache: Cache<Int, Cart>): UseCase<Pair<Beautician, BeauticianService>, DataList<Cart>> {

    /**
     * Holds the cart from the latest execute call; reading it before any call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cart: Cart

    private val cache: Cache<Int, Cart> = mCache

    override fun execute(request: Pair<Beautician, BeauticianService>): Single<Result<DataList<Cart>>> {
       return if (request != null) {
           val beautician = request.first
           val beauticianService = request.second

           val types = beauticianService.categoryTypes?.map {
               Cart.ServiceType(it.id, it.name)
           }

           // Each add starts at quantity 1, and price!! throws if the service has no price.
           val item = Cart.Item(beauticianService.id, beauticianService.title, beauticianService.description, beauticianService.artisanId, types, beauticianService.price!!, null, quantity = 1)

           // add the item to the beautician's cached cart, or create a new cart for it
           cart = (cache.getFirst(beautician.id))?.apply {
               // The item is appended even when an item with the same service id is already
               // present, so adding the same service twice gives two entries.
               items.add(item)
               cache.dataSource.update(this)
           } ?: cache.run {
               val newCart = Cart(beautician.id, beautician.name, beautician.avatarUrl, mutableListOf(item))
               dataSource.insert(newCart)
               newCart
           }

           val result = DataList(Status.Detail(200, ""),
               listOf<Cart>(cart), null, null)

           Single.just(result).map{ Result.Success(result) }
       } else {
           Single.fromObservable<Result<DataList<Cart>>>(Observable.empty())
       }
    }

    override fun executeCache(request: Pair<Beautician, BeauticianService>): Single<Result<DataList<Cart>>> = Single.fromObservable(Observable.empty())
}
