/*
 * Fragment base that gets Dagger injection on attach and drops its subscriptions each time its
 * view is destroyed.
 */
package com.symemex.beautybell.commonui.view.base

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable

abstract class RxFragment : BaseFragment(), Reactable {

    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Unlike dispose, clear leaves the container usable for subscriptions added when a new
        // view is created.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {}

}
