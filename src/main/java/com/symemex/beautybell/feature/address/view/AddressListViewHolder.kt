/*
 * Binds one address row, showing the address name and its detail text. The hide container is made
 * visible on every bind.
 */
package com.symemex.beautybell.feature.address.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.swipe.HideContentHolder
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Address
import com.google.auto.factory.AutoFactory

@AutoFactory
class AddressListViewHolder(parent: ViewGroup) : ViewHolder<Address, Nothing?>(
  LayoutInflater
  .from(parent.context)
  .inflate(R.layout.view_address_item, parent, false)) {

  /**
   * The views are looked up once when the holder is created and reused on every bind.
   */
  private val addressName: TextView = itemView.findViewById(R.id.address_name)
  private val detailAddress: TextView = itemView.findViewById(R.id.detail_address)
  private val hideContainer: HideContentHolder = itemView.findViewById(R.id.hide_container)

  override fun bindItem(item: Address) {
    val address = item
    // 0 is View.VISIBLE. Setting it on each bind matters because holders are recycled between
    // rows.
    hideContainer.setVisibility(0)
    addressName.text = address.name
    detailAddress.text = address.detail
  }

  override fun bindExtra(extra: Nothing?) {
  }
}
