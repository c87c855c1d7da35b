/*
 * Turns a booking detail response into a Detail<Booking> that holds the response status and the
 * mapped booking. It first checks the status code. It then copies the payment summary from the
 * response data onto the nested booking response. Finally it passes that booking response to the
 * injected booking mapper, which is how the summary reaches the final Booking. A non-200 code or a
 * missing data or booking section ends in a thrown Throwable instead of a return value.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.booking.data.model.BookingDetailResponse
import com.symemex.beautybell.module.booking.data.model.BookingResponse
import com.symemex.beautybell.module.booking.data.model.PaymentSummaryResponse

class BookingDetailMapper(
	private val bookingMapper: Mapper<Booking, BookingResponse>
) : Mapper<Detail<Booking>, BookingDetailResponse>{
	override fun map(response: BookingDetailResponse): Detail<Booking> {
		// The status is asserted non-null, so a response without a status throws
		// NullPointerException before the code check runs.
		val responseCode = response.status!!.code
		val status = Status.Detail(responseCode, response.status!!.message)
		
		if (responseCode != 200) throw Throwable("Booking not found")
		
		response.data?.apply {
			booking?.let { bookingResponse ->
				bookingResponse.paymentSummaryResponse = paymentSummary?.let {
					PaymentSummaryResponse(
						invoices = it.invoices?.map { invoiceResponse ->
							PaymentSummaryResponse.InvoiceResponse(
								invoiceNumber = invoiceResponse.invoiceNumber,
								paymentMethod = invoiceResponse.paymentMethod,
								paymentChannel = invoiceResponse.paymentChannel,
								paymentPaidAmount = invoiceResponse.paymentPaidAmount,
								providerInvoiceUrl = invoiceResponse.providerInvoiceUrl,
								providerInvoiceCreateRequest = PaymentSummaryResponse.InvoiceResponse.ProviderInvoiceCreateRequestResponse(
									failureRedirect = invoiceResponse.providerInvoiceCreateRequest?.failureRedirect,
									successRedirect = invoiceResponse.providerInvoiceCreateRequest?.successRedirect,
								)
							)
						},
						refunds = it.refunds?.map { refundResponse ->
							PaymentSummaryResponse.RefundResponse(
								payoutAmount = refundResponse.payoutAmount,
								providerPayoutPasscode = refundResponse.providerPayoutPasscode,
								providerPayoutUrl = refundResponse.providerPayoutUrl
							)
						}
					)
				}
				
				// This return inside apply and let leaves map itself, so the final throw is
				// reached only when data or booking is null.
				return Detail(
					status, bookingMapper.map(bookingResponse), null
				)
			}
		}
		
		throw Throwable("Booking detail not found")
	}
}
