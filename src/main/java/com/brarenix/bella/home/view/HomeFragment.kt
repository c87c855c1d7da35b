/*
 * Lays out the home screen, adds four child list fragments once, and passes their callbacks and
 * the header clicks up to the host through Listener. load() hands a request to each child's filter
 * and asks the injected view model for the unread count. bindReactions() subscribes to that view
 * model's responses and writes the count into the badge. Children get their listener in
 * onAttachFragment, so children restored by the fragment manager are wired as well.
 */
package com.brarenix.bella.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarenix.bella.R
import com.brarenix.bella.beautician.view.EditorChoiceFragment
import com.brarenix.bella.beautician.view.TopBeauticianFragment
import com.brarenix.bella.category.view.CategoryListFragment
import com.brarenix.bella.news.view.NewsBannerFragment
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.model.News
import javax.inject.Inject

/**
 * Home tab, shown first by MainActivity, which listens to it through [Listener]. It hosts the
 * categories, the news banner, the top beauticians and the editor's choices, with the search row,
 * the gallery shortcut and the notification bell, whose badge shows the unread count that the
 * injected view model loads.
 */
class HomeFragment : RxFragment(), CategoryListFragment.Listener, NewsBannerFragment.Listener,
        TopBeauticianFragment.Listener, EditorChoiceFragment.Listener {

    /**
     * Typed with wildcards, but bindReactions and load cast it to ViewModel<Any?, Detail<Int>>.
     * The provided instance must really emit Detail<Int>, or reading the content fails at runtime.
     */
    @Inject
    lateinit var viewModel: ViewModel<*, *>

    /**
     * Set by the host; every forward below is a null-safe call, so events arriving before it is
     * set are dropped.
     */
    var listener: Listener? = null

    /**
     * Null until onCreateView runs; setUnreadCount does nothing while it is null.
     */
    private var badge: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        badge = view.findViewById(R.id.badge_icon)
        view.findViewById<View>(R.id.search_layout).setOnClickListener { listener?.onSearchClicked() }
        view.findViewById<View>(R.id.gallery).setOnClickListener { listener?.onGalleryClicked() }
        view.findViewById<View>(R.id.notification).setOnClickListener { listener?.onNotifClicked() }
        // Only on first creation: after a restore the fragment manager brings the children back
        // itself, and replacing them would create fresh instances and lose their state.
        if (savedInstanceState == null) {
            // commitNow rather than commit, so the children already sit in their containers when
            // load() in onViewCreated looks them up by id.
            childFragmentManager.beginTransaction()
                    .replace(R.id.category, CategoryListFragment())
                    // The banner has its own layout (title, more link, page indicator).
                    .replace(R.id.news, NewsBannerFragment().apply {
                        // ListFragment reads this key in onCreateView and inflates this layout
                        // instead of its plain list.
                        arguments = Bundle().apply { putInt("bundle.layout", R.layout.fragment_news_banner) }
                    })
                    .replace(R.id.top_beautician, TopBeauticianFragment())
                    .replace(R.id.editor_choice, EditorChoiceFragment())
                    .commitNow()
        }
        // Subscribes before load() runs in onViewCreated, so the first unread-count response
        // already has a subscriber.
        bindReactions()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-forced first load; refreshAll is the forced variant.
        load(false)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // This fragment implements each child's Listener interface, so every branch assigns the
        // same this; other child types are left alone.
        when (childFragment) {
            is CategoryListFragment -> childFragment.listener = this
            is NewsBannerFragment -> childFragment.listener = this
            is TopBeauticianFragment -> childFragment.listener = this
            is EditorChoiceFragment -> childFragment.listener = this
        }
    }

    override fun bindReactions() {
        @Suppress("UNCHECKED_CAST")
        val output = (viewModel as ViewModel<Any?, Detail<Int>>).output
        // it.item.content is the unread count, and each emission replaces what the badge shows.
        disposables.add(output.responseStream.subscribe { setUnreadCount(it.item.content) })
    }

    /**
     * Reloads every section from the server and asks the unread count again (after a login).
     */
    fun refreshAll() = load(true)

    /**
     * Each lookup uses a safe cast, so a container that lacks its expected child is skipped
     * instead of throwing.
     */
    private fun load(force: Boolean) {
        val fragments = childFragmentManager
        (fragments.findFragmentById(R.id.category) as? CategoryListFragment)?.filter(ListRequest(forceReload = force))
        // Eight banners at most.
        (fragments.findFragmentById(R.id.news) as? NewsBannerFragment)?.filter(ListRequest(limit = 8, forceReload = force))
        (fragments.findFragmentById(R.id.top_beautician) as? TopBeauticianFragment)?.filter(FilterRequest(forceReload = force))
        (fragments.findFragmentById(R.id.editor_choice) as? EditorChoiceFragment)?.filter(FilterRequest(isEditorChoice = true, forceReload = force))
        // The unread-count request takes no input, so the payload is null wrapped in
        // Optional.Some.
        @Suppress("UNCHECKED_CAST")
        (viewModel as ViewModel<Any?, Detail<Int>>).input.submitRequest(Optional.Some(null))
    }

    fun setUnreadCount(count: Int) {
        badge?.apply {
            text = count.toString()
            // A count of zero or less hides the badge: 3 shows "3", while 0 hides it and leaves
            // "0" as the text.
            visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onContentLoaded(isSuccess: Boolean) {
        // isSuccess is ignored: after any load report, failed or not, the category container goes
        // to the host for a spotlight, and only while the view still exists.
        view?.findViewById<View>(R.id.category)?.let { listener?.addSpotlight(it) }
    }

    // MainActivity answers onTopBeauticianMoreClick by logging out, the way out of an expired
    // session.
    override fun onSessionExpired() {
        listener?.onTopBeauticianMoreClick()
    }

    override fun onCategoryClick(category: Category) {
        listener?.onCategoryClicked(category)
    }

    override fun onNewsSelected(news: News) {
        listener?.onBannerClicked(news)
    }

    override fun onMoreNewsClicked() {
        listener?.onMoreNewsClicked()
    }

    override fun onTopBeauticianSelected(beautician: Beautician) {
        listener?.onTopBeauticianClicked(beautician)
    }

    override fun onEditorChoiceSelected(beautician: Beautician) {
        listener?.openEditorChoice(beautician)
    }

    /**
     * Implemented by the host; each method receives a header click or an event forwarded from one
     * of the four children.
     */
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
