/*
 * Fragment base that calls the overridable onDestroyViewCleanup hook after the framework's
 * onDestroyView finishes.
 */
package com.symemex.beautybell.commonui.view.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyViewCleanup()
    }

    open fun onDestroyViewCleanup() {}

}
