/*
 * Builds an address entry form from an inflated layout and connects it in two directions. Setters
 * for address, location and validation results push values into the text fields, and
 * setupListeners forwards user edits and taps to one Listener. Every constructor runs initViews,
 * which finds the child fields before wiring listeners, so the fields exist before any setter
 * runs. Taps on the province, city, district and postal code fields raise onLocationClick, and
 * their text is filled by the address or location setters.
 */
package com.symemex.beautybell.commonui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Location

class AddressFormView : LinearLayout {

	/**
	 * These stay null until initViews looks them up, and every use goes through ?. so an id absent
	 * from the layout leaves that field inert.
	 */
	var chooseFromLayout: LinearLayout? = null
	var venueNameInput: EditText? = null
	var addressDetailInput: EditText? = null
	var provinceInput: EditText? = null
	var cityInput: EditText? = null
	var districtInput: EditText? = null
	var postalCodeInput: EditText? = null

	/**
	 * Read when each event fires, so it can be set or replaced after construction without wiring
	 * again.
	 */
	var listener: Listener? = null

	var address: Address? = null
		set(value) {
			// A null assignment is ignored, keeping the previous address and the texts already
			// shown.
			if (value != null) {
				field = value
				venueNameInput?.setText(value.name)
				addressDetailInput?.setText(value.detail)
				provinceInput?.setText(value.location.provinceName)
				// The city field receives districtName, not a city-named property.
				cityInput?.setText(value.location.districtName)
				// Same district text as the location setter below.
				districtInput?.setText(value.location.urbanVillageName + ", " + value.location.subDistrictName)
				postalCodeInput?.setText(value.location.postalCode)
				// Wired again after each fill; setOnClickListener keeps a single handler, so the
				// click handlers are replaced rather than stacked.
				setupListeners()
			}
		}

	/**
	 * Fills only the four location fields and leaves venue name and detail untouched, so choosing
	 * a location keeps the typed name and detail.
	 */
	var location: Location? = null
		set(value) {
			if (value != null) {
				field = value
				// For example, urbanVillageName "A" and subDistrictName "B" give "A, B".
				val city = value.urbanVillageName + ", " + value.subDistrictName
				provinceInput?.setText(value.provinceName)
				cityInput?.setText(value.districtName)
				districtInput?.setText(city)
				postalCodeInput?.setText(value.postalCode)
				setupListeners()
			}
		}

	/**
	 * Validation setters ignore null, so a shown error stays until a non-null result replaces or
	 * clears it.
	 */
	var addressName: ValidationResult<TextInputValidation>? = null
		set(value) {
			if (value != null) {
				field = value
				venueNameInput?.showValidationError(value)
			}
		}

	var addressDetail: ValidationResult<TextInputValidation>? = null
		set(value) {
			if (value != null) {
				field = value
				addressDetailInput?.showValidationError(value)
			}
		}

	var provinceName: ValidationResult<TextInputValidation>? = null
		set(value) {
			if (value != null) {
				field = value
				provinceInput?.showValidationError(value)
			}
		}

	constructor(context: Context?) : super(context) {
		initViews()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		initViews()
	}

	constructor(
		context: Context?, attrs: AttributeSet?, defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		initViews()
	}

	fun initViews() {
		val view = inflate(context, R.layout.view_address_form_layout, this)
		chooseFromLayout = view.findViewById(R.id.choose_from_layout)
		venueNameInput = view.findViewById(R.id.venue_name)
		addressDetailInput = view.findViewById(R.id.address_detail)
		provinceInput = view.findViewById(R.id.province)
		cityInput = view.findViewById(R.id.city)
		districtInput = view.findViewById(R.id.district)
		postalCodeInput = view.findViewById(R.id.postal_code)
		setupListeners()
	}

	fun setupListeners() {
		chooseFromLayout?.setOnClickListener {
			listener?.onChooseFromClick()
		}
		venueNameInput?.onChange { listener?.onVenueNameChanged(it) }
		addressDetailInput?.onChange { listener?.onAddressDetailChanged(it) }

		provinceInput?.setOnClickListener { listener?.onLocationClick() }
		cityInput?.setOnClickListener { listener?.onLocationClick() }
		districtInput?.setOnClickListener { listener?.onLocationClick() }
		postalCodeInput?.setOnClickListener { listener?.onLocationClick() }
	}

	/**
	 * Failed maps its message to a string, Empty shows the required-field text, and any other
	 * result sets error to null, which clears it.
	 */
	fun EditText.showValidationError(validation: ValidationResult<TextInputValidation>) {
		if (validation is ValidationResult.Failed) {
			// The cast throws ClassCastException if a Failed carries a message of another type.
			when (validation.message as TextInputValidation) {
				TextInputValidation.INVALID_EMAIL -> this.error =
					context.getString(R.string.email_is_not_valid)
				TextInputValidation.INVALID_PHONE -> this.error =
					context.getString(R.string.phone_is_not_valid)
				// The min and max come from integer resources and are formatted into
				// min_max_value.
				TextInputValidation.INVALID_LENGTH -> this.error = context.getString(
					R.string.min_max_value, resources.getInteger(
						R.integer.min_address
					), resources.getInteger(R.integer.max_address)
				)
				TextInputValidation.INVALID_CHARACTERS -> this.error =
					context.getString(R.string.full_name_can_only_contains_alphabet)
				TextInputValidation.INVALID_DETAIL_LENGTH -> this.error = context.getString(
					R.string.min_max_value, resources.getInteger
						(R.integer.min_detail_address), resources.getInteger(
						R.integer.max_full_name
					)
				)
				else -> this.error = context.getString(R.string.unknown_error)
			}
		} else if (validation is ValidationResult.Empty) {
			this.error = context.getString(R.string.field_is_required)
		} else {
			this.error = null
		}
	}

	interface Listener {
		fun onLocationClick()

		fun onChooseFromClick()

		fun onVenueNameChanged(venue: String)

		fun onAddressDetailChanged(detail: String)
	}
}
