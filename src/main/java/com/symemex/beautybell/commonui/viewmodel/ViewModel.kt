/*
 * Exposes a view model's input and output sides through separate properties.
 */
package com.symemex.beautybell.commonui.viewmodel

interface ViewModel<R, E> {

    val output: ViewModelOutput<R, E>
    val input: ViewModelInput<R>

}
