/*
 * Shows a fixed message row with a button that asks for location access, and reports the button
 * tap as onCancelFilter to the listener passed in through bindExtra. NearbyAdapter calls bindExtra
 * with itself before bindItem, so the tap reaches the adapter, which passes it on to
 * NearbyFragment, where it starts the permission check and location fetch.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.CommonRequest
import com.google.auto.factory.AutoFactory

@AutoFactory(implementing = [ViewHolderFactory::class])
class InfoLocationViewHolder constructor(parent : ViewGroup) : ViewHolder<Any, Any>(LayoutInflater.from(parent.context).inflate(R.layout.view_action_info_item, parent, false)) {

    private var listener: FilterListListener<CommonRequest>? = null


    override fun bindItem(extra: Any) {
        val filterRequestSearchRequest = extra as CommonRequest

        val textInfo = itemView.findViewById<TextView>(R.id.text_info)
        val locationSettingButton = itemView.findViewById<CustomButton>(R.id.action_button)

        textInfo.text = itemView.context.getString(R.string.location_access_setting_info)

        locationSettingButton.text = itemView.context.getString(R.string.turn_on_location)
        locationSettingButton.loadingText = itemView.context.getString(R.string.turn_on_location)
        // The listener is read when the tap happens, so a later bindExtra still takes effect, and
        // while it is null the tap does nothing.
        locationSettingButton.setOnClickListener { listener?.onCancelFilter() }
    }

    override fun bindExtra(extra: Any) {
        // The unchecked cast needs the extra to be a FilterListListener, which NearbyAdapter
        // provides by passing itself.
        this.listener = extra as FilterListListener<CommonRequest>
    }
}
