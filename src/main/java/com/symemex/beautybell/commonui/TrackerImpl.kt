/*
 * Records each tracked event on two paths: it submits an EventTrackingRequest to the injected view
 * model and logs the same event to Firebase Analytics. subscribe listens to the view model's
 * response stream only to log its errors and ignores successful results. dispose releases that
 * subscription, so stream errors are logged only between the two calls.
 */
package com.symemex.beautybell.commonui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Status
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import timber.log.Timber

class TrackerImpl(
        mContext: Context,
        private val mPreference: SharedPreferences,
        private val mFirebaseAnalytics: FirebaseAnalytics,
        private val viewModel: ViewModel<EventTrackingRequest, Status>
): Tracker<EventTrackingRequest, Status> {

    private val disposables = CompositeDisposable()

    override fun subscribe() {
        disposables.add(
                viewModel.output.responseStream.subscribe(Consumer { _ ->
                }, Consumer<Throwable> { error ->
                    Timber.tag("TRACKER").e(error)
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        )
    }

    override fun track(name: String, extraParams: Map<String, Any?>?) {

        // Only String and Int values reach the Firebase bundle and other types are dropped, while
        // a null map gives a null bundle.
        val bundle = extraParams?.let { param ->
            Bundle().apply {
                param.forEach {
                    when (it.value) {
                        is String -> putString(it.key, it.value as String)
                        is Int -> putInt(it.key, it.value as Int)
                        else -> {
                        }
                    }
                }
            }
        }

        // Falls back to 0 when no user id is stored.
        val userId = mPreference.getInt("prefs.user.id", 0)

        @Suppress("UNCHECKED_CAST")
        val request = EventTrackingRequest(userId, name, (extraParams ?: emptyMap<String, Any>()) as Map<String, Any>)
        viewModel.input.submitRequest(Optional.Some(request))

        mFirebaseAnalytics.logEvent(name, bundle)
        Timber.tag("TRACK EVENT").i("$name, PARAMS: $extraParams")
    }

    override fun dispose() {
        disposables.dispose()
    }
}
