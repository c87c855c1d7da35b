/*
 * Converts one BookingResponse into the Booking model. Beautician, customer and address go through
 * the injected mappers. Service lines, custom request lines and the payment summary are built
 * inline. Each timestamp is passed with the held locale to MediaSessionCompat.serverTimeMillis,
 * and the returned millis are wrapped in a Date. Unknown or missing status codes fall back to
 * fixed enum values, so the result always has a status and a payment status.
 */
package com.symemex.beautybell.module.booking.data

import android.support.v4.media.session.MediaSessionCompat

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingService
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.data.model.CustomizeRequestService
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.PaymentSummary
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.data.model.response.AddressResponse
import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.symemex.beautybell.data.model.response.UserResponse
import com.symemex.beautybell.module.booking.data.model.BookingResponse

import java.math.BigDecimal
import java.util.Date
import java.util.Locale

class BookingMapper(
	private val locale: Locale,
	private val beauticianMapper: Mapper<Beautician, BeauticianResponse>,
	private val userMapper: Mapper<User, UserResponse>,
	private val addressMapper: Mapper<Address, AddressResponse>,
	private val paging: Paging?
) : Mapper<Booking, BookingResponse> {
	override fun map(response: BookingResponse): Booking {
		// The artisan is optional and gives a null beautician, but customer and address are
		// asserted non-null and throw NullPointerException when absent.
		val beautician = response.artisan?.let { beauticianMapper.map(it) }
		val customer = userMapper.map(response.customer!!)
		
		val address = addressMapper.map(response.address!!)
		
		// Going through the string form keeps the decimal text when the price is floating point;
		// for example, 0.1 becomes BigDecimal 0.1, whereas the BigDecimal(double) constructor
		// would give the long binary expansion.
		val bookingServices = response.bookingServices?.map {
			BookingService(
				bookingId = it.bookingId,
				serviceId = it.serviceId,
				title = it.title,
				price = BigDecimal(it.price.toString()),
				quantity = it.quantity,
				note = it.note,
				updatedAt = Date(MediaSessionCompat.serverTimeMillis(it.updatedAt, locale))
			)
		}
		
		// Custom request lines get the same price and timestamp conversion, with id taken from
		// bookingId and serviceId taken from serviceCategoryTypeId.
		val customizeRequestService = response.customRequestServices?.map {
			CustomizeRequestService(
				id = it.bookingId,
				serviceId = it.serviceCategoryTypeId,
				title = it.title,
				price = BigDecimal(it.price.toString()),
				quantity = it.quantity,
				note = it.note,
				updatedAt = Date(MediaSessionCompat.serverTimeMillis(it.updatedAt, locale))
			)
		}
		
		// On the detail path this field is filled by BookingDetailMapper before this mapper runs;
		// a null summary, or a null paid or payout amount, stays null here.
		val paymentSummary = response.paymentSummaryResponse?.run {
			PaymentSummary(
				invoices = this.invoices?.map {
					PaymentSummary.Invoice(
						invoiceNumber = it.invoiceNumber,
						paymentMethod = it.paymentMethod,
						paymentChannel = it.paymentChannel,
						paymentPaidAmount = it.paymentPaidAmount?.let { paymentPaidAmount ->
							BigDecimal(
								paymentPaidAmount.toString()
							)
						},
						providerInvoiceUrl = it.providerInvoiceUrl,
						providerInvoiceCreateRequest = PaymentSummary.Invoice.ProviderInvoiceCreateRequest(
							failureRedirect = it.providerInvoiceCreateRequest?.failureRedirect,
							successRedirect = it.providerInvoiceCreateRequest?.successRedirect,
						)
					)
				},
				refund = this.refunds?.map {
					PaymentSummary.Refund(
						payoutAmount = it.payoutAmount?.let { payoutAmount -> BigDecimal(payoutAmount.toString()) },
						providerPayoutPasscode = it.providerPayoutPasscode,
						providerPayoutUrl = it.providerPayoutUrl
					)
				}
			)
		}
		
		// An unknown statusId becomes PROCESS. A null paymentStatusId is looked up as PENDING's
		// id, and an id with no match becomes NOT_SET. A null hasBid becomes false, and hasReview
		// is true whenever any review object is present.
		return Booking(
			bookingId = response.id,
			status = BookingStatus.findByStatusId(response.statusId)
				?: BookingStatus.PROCESS,
			paymentStatus = Booking.PaymentStatus.findByPaymentStatusId(response.paymentStatusId ?: Booking.PaymentStatus.PENDING.paymentStatusId) ?: Booking.PaymentStatus.NOT_SET,
			invoice = response.invoice,
			name = response.eventName,
			note = response.note,
			startDate = Date(MediaSessionCompat.serverTimeMillis(response.start, locale)),
			isCustom = response.isCustom,
			totalPrice = response.totalPrice,
			createdAt = Date(MediaSessionCompat.serverTimeMillis(response.createdAt, locale)),
			updatedAt = Date(MediaSessionCompat.serverTimeMillis(response.updatedAt, locale)),
			hasBid = response.hasBid ?: false,
			artisan = beautician,
			customer = customer,
			address = address,
			statusText = response.status,
			bookingServices = bookingServices,
			customizeRequestServices = customizeRequestService,
			hasReview = response.review != null,
			paymentSummary = paymentSummary,
			paging = paging
		)
	}
}
