/*
 * Binds a News item into an inflated banner row: the title goes into the text view, and Glide
 * loads the cover URL into the image view with a cross-fade. bindExtra ignores any extra value.
 */
package com.brarenix.bella.news.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.view.glide.GlideHelpers
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.module.news.data.model.News
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.auto.factory.AutoFactory
import com.brarenix.bella.R

/**
 * AutoFactory generates a factory whose create method takes the parent; the row is inflated
 * unattached so the RecyclerView attaches it.
 */
@AutoFactory
class NewsBannerViewHolder (parent: ViewGroup) :
    ViewHolder<News, Any?>(LayoutInflater.from(parent.context).inflate(R.layout.view_banner_item, parent, false)) {
    override fun bindItem(item: News) {
        val news = item
        itemView.findViewById<TextView>(R.id.text).text = news.title

            GlideHelpers.requestManagerFor(itemView, "itemView").load(news.cover?.url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemView.findViewById<ImageView>(R.id.image))
    }

    override fun bindExtra(extra: Any?) {

    }
}
