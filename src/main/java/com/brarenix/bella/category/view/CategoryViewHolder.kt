/*
 * Inflates the category item layout under the given parent without attaching it, then binds a
 * Category's name and icon into it. The extra slot is typed Nothing? and ignored. @AutoFactory
 * generates a factory that builds holders from a parent.
 */
package com.brarenix.bella.category.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Category
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.auto.factory.AutoFactory
import com.brarenix.bella.R

@AutoFactory
class CategoryViewHolder(parent: ViewGroup) : ViewHolder<Category, Nothing?>(
  LayoutInflater.from(parent.getContext())
    .inflate(R.layout.view_category_item, parent, false)
) {
    override fun bindExtra(extra: Nothing?) {
    }
    /**
   * Binds the [Category] instance to the visuals.
   *
   * @param item Item to use into the view.
   */
  override fun bindItem(item: Category): Unit {
    // The ?. skips setting the text when the layout has no title view.
    itemView.findViewById<TextView>(R.id.title)?.apply { text = item.name }
    // Glide loads the icon URL or model into the ImageView with a cross-fade transition.
    Glide.with(itemView).load(item.icon).apply {
        transition(DrawableTransitionOptions.withCrossFade())
    }.into(itemView.findViewById<ImageView>(R.id.icon))
  }
}
