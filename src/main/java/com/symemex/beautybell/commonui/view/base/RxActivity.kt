/*
 * Activity base that gets Dagger injection, calls bindReactions once per onCreate, and disposes
 * every subscription held in disposables when destroyed.
 */
package com.symemex.beautybell.commonui.view.base

import android.os.Bundle
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable

abstract class RxActivity : BaseActivity(), Reactable {

    val disposables: CompositeDisposable = CompositeDisposable()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means injected fields are already set when bindReactions
        // runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        bindReactions()
    }

    public override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

}
