/*
 * Pager adapter whose pages and titles come from two public lists that callers fill in step, read
 * by the same position; the page count is the fragment list size.
 */
package com.symemex.beautybell.commonui.view.base

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BaseFragmentStatePagerAdapter constructor(fragmentManager: FragmentManager): FragmentStatePagerAdapter(fragmentManager){

    val fragmentList = ArrayList<BaseFragment>()
    val titleList = ArrayList<String>()

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // titleList needs an entry at every fragment index or this throws; an empty title returns
        // null, so that page has no title.
        return if (TextUtils.isEmpty(titleList[position])) {
            null
        } else titleList[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }


}
