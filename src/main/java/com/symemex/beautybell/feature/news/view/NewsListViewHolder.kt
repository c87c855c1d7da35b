/*
 * Inflates the news row layout and fills it from a News item with the title, a formatted creation
 * date and a Glide-loaded cover image. The list framework constructs it through the generated
 * AutoFactory and calls bindItem for each row; bindExtra is empty, so within this class only
 * bindItem changes the views.
 */
package com.symemex.beautybell.feature.news.view

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.module.news.data.model.News
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.auto.factory.AutoFactory

/**
 * Inflating with attachToRoot false takes layout params from parent without adding the view to it,
 * so the list stays in charge of attaching the row.
 */
@AutoFactory
class NewsListViewHolder(parent: ViewGroup) :
    ViewHolder<News, Any?>(
        LayoutInflater.from(parent.context).inflate(
            R.layout.view_news_item,
            parent,
            false
        )
    ) {

    override fun bindItem(item: News) {
        val titleView = itemView.findViewById<TextView>(R.id.news_title)
        val dateView = itemView.findViewById<TextView>(R.id.news_date)
        val imageView = itemView.findViewById<ImageView>(R.id.news_image)

        titleView?.text = item.title
        // A missing createdAt sets empty text, so a reused row never keeps the previous item's
        // date.
        dateView?.text = item.createdAt?.let { MediaSessionCompat.formatDate(it, itemView.context.getString(R.string.E_dd_MMMM_yyyy_HH_mm)) } ?: ""

        imageView?.let {
            val manager = Glide.with(itemView.context)
            val options = RequestOptions().placeholder(R.color.grey400)
            manager.load(item.cover?.url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

    // News items carry no extra data to bind.
    override fun bindExtra(extra: Any?) {
    }
}
