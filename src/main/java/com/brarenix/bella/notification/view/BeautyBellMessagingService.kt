/*
 * Handles Firebase Cloud Messaging callbacks. Incoming data messages become local notifications,
 * and refreshed tokens are sent to the backend through the push-token view model.
 * onMessageReceived picks a channel from the payload type and, on Android O and later, registers
 * all three channels. It then posts a notification whose tap opens MainActivity through a task
 * stack. onNewToken injects the view model and feeds it the token on the main looper; onDestroy
 * releases the subscriptions made there.
 */
package com.brarenix.bella.notification.view

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.notification.NotificationService
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.notification.viewmodel.PushTokenViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brarenix.bella.main.view.MainActivity
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BeautyBellMessagingService : FirebaseMessagingService() {

    /**
     * Set only by AndroidInjection.inject in onNewToken, so it is uninitialized until a token
     * callback has run.
     */
    @Inject
    lateinit var viewModel: PushTokenViewModel<Status>

    /**
     * Collects one results subscription per onNewToken call.
     */
    val disposables = CompositeDisposable()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Messages without a type key in their data map are dropped silently. Title, body and id
        // are also read from the data map.
        val type = data["type"] ?: return
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Example: type "customRequest" maps to booking_channel, while "promo" or any other
        // unlisted type falls through to other_channel.
        val channelId = when(type) {
            "booking","customRequest" -> "booking_channel"
            "news" -> "news_channel"
            else -> "other_channel"
        }

        // Oreo+ veriants
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // createChannel is called for all three channels on every message, whichever one was
            // chosen. These ids must stay equal to the ids in the when above.
            NotificationService.createChannel(
                this,
                "booking_channel",
                getString(R.string.booking_channel),
                getString(R.string.booking_channel_description),
                true,
                true,
                NotificationManager.IMPORTANCE_HIGH
            )
            NotificationService.createChannel(
                this,
                "news_channel",
                getString(R.string.news_channel),
                getString(R.string.hews_channel_description),
                true,
                true,
                NotificationManager.IMPORTANCE_HIGH)
            // The other channel is the only one created with a null description.
            NotificationService.createChannel(
                this,
                "other_channel",
                getString(R.string.other_channel),
                null,true,true,
                NotificationManager.IMPORTANCE_HIGH)
        }


        // TaskStackBuilder supplies the pending intent, so tapping the notification starts
        // MainActivity with a task stack built from that intent.
        val stackBuilder = TaskStackBuilder
            .create(this)
            .addNextIntent(Intent(this,MainActivity::class.java).apply {
                // Without an id, or for a type outside the booking channel, the intent just opens
                // MainActivity with no action or extras.
                if (data["id"] != null && channelId == "booking_channel") {
                    action = "ActionNotification"
                    // The id string is parsed with toInt. For example, "42" becomes the Int extra
                    // 42, and a non-numeric id throws NumberFormatException.
                    putExtra("bundle.id", data["id"]?.toInt())
                    putExtra("bundle.redirect","booking_detail")
                }
            })

        //make the notification
        val notification = NotificationCompat.Builder(this,channelId)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setSmallIcon(com.brarenix.bella.R.drawable.ic_app_notif)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(
                stackBuilder.getPendingIntent(
                    data.hashCode() % 1048576 + 8388608,
                    PendingIntent.FLAG_UPDATE_CURRENT
                ))
            .setAutoCancel(true)
            .build()

        // Every notification uses id 8388608, so a new message replaces the one still shown. The
        // request code above ranges from 7340033 to 9437183, because hashCode can be negative.
        // Example: hash 1048577 gives 1 + 8388608 = 8388609. FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing pending intent with that code.
        notificationManager.notify(8388608,notification)
    }

    override fun onNewToken(token: String) {
        // Injection happens here rather than in onCreate, so viewModel exists only after a token
        // callback.
        AndroidInjection.inject(this)
        // The subscribe and input calls run later on the main looper, not on the thread that
        // delivered the token.
        Handler(Looper.getMainLooper()).post{
            // Subscribing before setting token and source lets the results reach the subscriber.
            // They are then discarded; reset sends the request.
            disposables.add(viewModel.output.results.subscribe{}).let {
                // let receives add's Boolean result and ignores it; it only keeps the input calls
                // after the subscription.
                viewModel.input.setToken(token)
                viewModel.input.setSource("android")
                viewModel.input.reset()
            }
        }
    }

    override fun onDestroy() {
        // After dispose, the CompositeDisposable immediately disposes anything added to it.
        disposables.dispose()
        super.onDestroy()
    }

    companion object
}
