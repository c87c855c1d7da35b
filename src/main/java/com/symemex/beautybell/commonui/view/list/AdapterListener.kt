/*
 * Callback that ListAdapter invokes with the tapped item.
 */
package com.symemex.beautybell.commonui.view.list

interface AdapterListener<E> {

    fun onItemClicked(item: E)
}
