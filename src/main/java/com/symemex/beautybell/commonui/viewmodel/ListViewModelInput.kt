/*
 * get starts a fresh list; loadMore asks for another page to append.
 */
package com.symemex.beautybell.commonui.viewmodel

interface ListViewModelInput<R> {

    fun loadMore(request: R)

    fun get(request: R)
}
