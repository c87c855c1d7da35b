/*
 * Callbacks for a filter screen: cancel, apply and clear actions, favorite toggles, item taps and
 * taps on a filter view.
 */
package com.symemex.beautybell.commonui.view.list

import android.view.View

interface FilterListListener<T : Any> {

    fun onCancelFilter()

    fun onApplyFilter()

    fun onClearFilter()

    fun onFavoriteChanged(model: T, favorite: Boolean)

    fun onItemClicked(model: T)

    fun onFilterViewClicked(view: View)
}
