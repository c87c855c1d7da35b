package com.symemex.beautybell.feature.booking.view

/**
 * The detail activity as seen by the contact sheet's call, SMS and WhatsApp actions.
 */
class CommonBookingDetailActivityContactAction(val activity: CommonBookingDetailActivity)
