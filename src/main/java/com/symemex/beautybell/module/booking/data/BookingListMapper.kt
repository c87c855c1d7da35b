/*
 * Maps a booking list response into a DataList of Booking carrying the status and paging. A
 * non-200 code is returned as data rather than thrown. For a successful response it builds one
 * Paging value and shares it with a BookingMapper created for each list item.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.booking.data.model.BookingListResponse

import java.util.Locale

class BookingListMapper(
	private val locale: Locale
) : Mapper<DataList<Booking>, BookingListResponse>{
	override fun map(response: BookingListResponse): DataList<Booking> {
		val responseCode = response.status!!.code
		val message = response.status!!.message
		
		val status = Status.Detail(responseCode, message)
		
		// On failure the result carries only the status, with null list and paging, so callers
		// must read the status before using the list.
		if (responseCode != 200) return DataList(status, null, null, null)
		
		val paginationResponse = response.data?.paging
		// Each missing paging field defaults to 1; for example, a response without paging yields
		// page 1 of 1 with a limit of 1.
		val pagination = Paging(
			currentPage = paginationResponse?.currentPage ?: 1,
			limitPerPage = paginationResponse?.limitPerPage ?: 1,
			totalPage = paginationResponse?.totalPage ?: 1
		)
		
		// A new BookingMapper and its sub-mappers are built for every item, all sharing the same
		// pagination. A null list stays null rather than becoming empty.
		val bookingList = response.data?.list?.map {
			BookingMapper(
				locale,
				BeauticianMapper(locale, pagination),
				UserMapper(locale),
				AddressMapper(pagination),
				pagination
			).map(it)
		}
		
		return DataList(status, bookingList, null, pagination)
	}
}
