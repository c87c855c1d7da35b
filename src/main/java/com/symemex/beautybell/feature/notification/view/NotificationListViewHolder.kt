/*
 * Binds one Notification into a list row inflated from view_notification_item. Each bind looks up
 * the row's views, shows the hide container, tints the row by read status, loads the icon through
 * Glide as a cross-faded circle, and fills the title, body and date. Every visual state is set on
 * both branches, so a reused row never keeps values from the notification it showed before.
 */
package com.symemex.beautybell.feature.notification.view

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.swipe.HideContentHolder
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.module.notification.data.model.Notification
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.auto.factory.AutoFactory

/**
 * AutoFactory generates a factory whose create method takes the parent group and builds this
 * holder.
 */
@AutoFactory
class NotificationListViewHolder(parent: ViewGroup): ViewHolder<Notification, Any?>(LayoutInflater.from(parent.context).inflate(R.layout.view_notification_item, parent, false)) {

    override fun bindItem(item: Notification) {
        val notification = item
        val imageView = itemView.findViewById<ImageView>(R.id.notif_icon)
        val titleView = itemView.findViewById<TextView>(R.id.notif_title)
        val bodyView = itemView.findViewById<TextView>(R.id.notif_body)
        val dateView = itemView.findViewById<TextView>(R.id.notif_date)
        val hideContainer = itemView.findViewById<HideContentHolder>(R.id.hide_container)
        // Reset on every bind because reused rows keep whatever visibility they had before.
        hideContainer.visibility = View.VISIBLE

        if (notification.status == Notification.Status.UNREAD) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.softPink))
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))
        }

        val options = RequestOptions().circleCrop()
        Glide.with(itemView.context)
                .load(notification.icon).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)

        titleView.text = notification.title
        bodyView.text = notification.body
        // A null createdAt sets the text to null, which leaves the date empty; otherwise it is
        // formatted with the pattern held in the dd_MMM_HH_mm string resource.
        dateView.text = notification.createdAt?.let { MediaSessionCompat.formatDate(it, itemView.context.getString(R.string.dd_MMM_HH_mm)) }
    }

    /**
     * No extra is bound; the next bind loads a new image into the same view.
     */
    override fun bindExtra(extra: Any?) {

    }
}
