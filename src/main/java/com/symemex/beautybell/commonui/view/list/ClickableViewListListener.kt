/*
 * Callbacks for a tap and a long tap on a non-null model of type T.
 */
package com.symemex.beautybell.commonui.view.list

interface ClickableViewListListener<T : Any> {

    fun onItemLongClicked(model: T)

    fun onItemClicked(model: T)
}
