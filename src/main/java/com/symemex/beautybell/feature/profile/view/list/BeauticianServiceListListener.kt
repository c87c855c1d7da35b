/*
 * Callback contract that a service list raises for clicks, selection, removal and booking of
 * items.
 */
package com.symemex.beautybell.feature.profile.view.list

interface BeauticianServiceListListener<T> {

    fun onItemClicked(list: List<T>, position: Int)

    fun onServiceSelected(t: T)

    fun onServiceRemoved(t: T)

    fun onServiceBooked(t: T)
}
