/*
 * Entry point through which a view hands requests to its view model.
 */
package com.symemex.beautybell.commonui.viewmodel

import com.symemex.beautybell.commonui.Optional

interface ViewModelInput<R> {

    fun submitRequest(request: Optional<R>)
}
