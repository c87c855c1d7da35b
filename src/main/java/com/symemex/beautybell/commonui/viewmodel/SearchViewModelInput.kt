/*
 * Inputs of a search view model: reset the search or submit a request.
 */
package com.symemex.beautybell.commonui.viewmodel

interface SearchViewModelInput<R> {

    fun reset()

    fun get(request: R)

}
