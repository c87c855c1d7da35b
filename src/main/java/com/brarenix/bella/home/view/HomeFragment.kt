package com.brarenix.bella.home.view

import android.view.View
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.module.news.data.model.News
import javax.inject.Inject

/**
 * Home tab, shown first by MainActivity, which listens to it through [Listener]. Its sections
 * (categories, news banner, top beauticians, editor's choice) and the unread-notification badge
 * are not joined in yet.
 */
class HomeFragment : RxFragment() {

    @Inject
    lateinit var viewModel: ViewModel<*, *>

    var listener: Listener? = null

    override fun bindReactions() {}

    fun refreshAll() {}

    fun setUnreadCount(count: Int) {}

    interface Listener {
        fun onSearchClicked()
        fun onMoreNewsClicked()
        fun onGalleryClicked()
        fun onNotifClicked()
        fun onCategoryClicked(category: Category)
        fun onBannerClicked(news: News)
        fun openEditorChoice(beautician: Beautician)
        fun onTopBeauticianClicked(beautician: Beautician)
        fun onTopBeauticianMoreClick()
        fun addSpotlight(view: View)
    }
}
