/*
 * Groups a search view model's request side and its result side in one object.
 */
package com.symemex.beautybell.commonui.viewmodel

interface SearchViewModel<R, E> {

    /**
     *
     * input
     *
     */
    val input: SearchViewModelInput<R>

    /**
     *
     * output
     *
     */
    val output: SearchViewModelOutput<R, E>
}
