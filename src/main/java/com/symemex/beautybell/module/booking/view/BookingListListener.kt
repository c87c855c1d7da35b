package com.symemex.beautybell.module.booking.view

import com.symemex.beautybell.data.model.BookingStatus

/**
 * Custom callback for booking list recycler View click
 */
interface BookingListListener<in T> {
    /**
     * Item Click callback
     *
     * @param model Click model object
     */
    fun onItemClick(model: T)

    /**
     * Status click callback
     *
     * @param status Booking status
     * @param xPos View position on screen
     */
    fun onStatusClick(status: BookingStatus, xPos: Int)

    /**
     * Search callback
     */
    fun onSearchClick()
}
