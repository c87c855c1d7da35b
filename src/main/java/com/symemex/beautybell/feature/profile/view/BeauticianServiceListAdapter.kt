/*
 * Builds rows from view-holder factories keyed by view type, binds visible items and hands itself
 * to each holder as its extra. Service selected, removed and booked events from holders pass
 * through it to the listener set in setupItem. Row taps report the whole visible list plus the
 * tapped position.
 */
package com.symemex.beautybell.feature.profile.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.feature.profile.view.list.BeauticianServiceListListener

class BeauticianServiceListAdapter<E>(mViewHolderFactories: Map<Int, ViewHolderFactory>) : RecyclerViewAdapter<BeauticianServiceListListener<E>, E, RecyclerView.ViewHolder>(), BeauticianServiceListListener<E> {

   private var listener: BeauticianServiceListListener<E>? = null
   private val viewHolderFactories: Map<Int, ViewHolderFactory> = mViewHolderFactories

   override fun setupItem(listener: BeauticianServiceListListener<E>) {
      this.listener = listener
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // Positions at or past visibleItems.size are left unbound; with 4 items, position 4 returns
      // at once.
      if (position >= visibleItems.size)
         return

      @Suppress("UNCHECKED_CAST")
      val vh = (holder as ViewHolder<E, Any>)
      // The adapter is bound as the extra first, so the holder already holds it when bindItem
      // runs.
      vh.bindExtra(this)
      vh.bindItem(visibleItems[position])
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val vh = viewHolderFactories[viewType]?.createViewHolder(parent) ?: throw IllegalArgumentException("View holder not found")
      vh.itemView.setOnClickListener {
         // adapterPosition is read at tap time and is -1 while the row has no position, which the
         // range check drops.
         val position = vh.adapterPosition
         if (position > -1 && position < visibleItems.size) {
            listener?.onItemClicked(visibleItems, position)
         }
      }
      return vh
   }

   override fun onServiceSelected(model: E) {
      listener?.onServiceSelected(model)
   }

   override fun onServiceRemoved(model: E) {
      listener?.onServiceRemoved(model)
   }

   override fun onItemClicked(list: List<E>, position: Int) {

   }

   override fun onServiceBooked(model: E) {
      listener?.onServiceBooked(model)
   }
}
