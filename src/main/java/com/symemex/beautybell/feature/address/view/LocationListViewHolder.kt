/*
 * Binds one location row, filling four text views from a Location. The views are looked up on each
 * bind instead of being kept in fields.
 */
package com.symemex.beautybell.feature.address.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Location
import com.google.auto.factory.AutoFactory

@AutoFactory
class LocationListViewHolder(parent: ViewGroup) : ViewHolder<Location, Nothing?>(
  LayoutInflater
  .from(parent.context)
  .inflate(R.layout.view_location_item, parent, false)) {

  override fun bindItem(item: Location) {
    val location = item

    // Joins the two names with a comma. For example, village "A" and sub-district "B" give "A, B".
    val detail = "${location.urbanVillageName}, ${location.subDistrictName}"

    val provinceName: TextView = itemView.findViewById(R.id.province_name)
    val cityName: TextView = itemView.findViewById(R.id.city_name)
    val districtName: TextView = itemView.findViewById(R.id.district_name)
    val postalCode: TextView = itemView.findViewById(R.id.postal_code)

    provinceName.text = location.provinceName
    // The city label is filled from districtName.
    cityName.text = location.districtName
    // The district label shows the combined village and sub-district text built above.
    districtName.text = detail
    postalCode.text = location.postalCode
  }

  override fun bindExtra(extra: Nothing?) {
  }
}
