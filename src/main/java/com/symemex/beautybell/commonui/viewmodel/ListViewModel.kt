/*
 * Pairs a list screen's input and output sides under one contract.
 */
package com.symemex.beautybell.commonui.viewmodel

interface ListViewModel<R, E> {

    val input: ListViewModelInput<R>

    val output: ListViewModelOutput<R, E>
}
