/*
 * Lets the user rate and comment on a booking, then sends the result as a review through
 * CreateReviewViewModel. onCreate reads the booking from the launching intent and fills the header
 * with the beautician's avatar, name, rating and booked services. It also wires comment edits,
 * rating changes and the send button into the view model's input. bindReactions subscribes to the
 * view model's output streams and keeps each subscription in disposables. It turns validation,
 * loading, success and failure events into field errors, button state, dialogs and the activity
 * result. After a confirmed success, the created review content goes back to the caller under the
 * "bundle.review" extra.
 */
package com.symemex.beautybell.feature.review.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.module.review.data.model.Review
import com.symemex.beautybell.module.review.viewmodel.CreateReviewViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.splitcompat.SplitCompat
import javax.inject.Inject
import timber.log.Timber

class InputReviewActivity : RxActivity(), RatingBar.OnRatingBarChangeListener {
    @Inject lateinit var viewModel: CreateReviewViewModel<@JvmSuppressWildcards Detail<Review>>

    /**
     * Set once in onCreate from the "bundle.booking" extra. When it is null, no id reaches the
     * view model and the header views keep their layout defaults.
     */
    private var booking: Booking? = null

    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var beauticianRatingBar: RatingBar? = null
    private var ratingBar: RatingBar? = null
    private var ratingCountView: TextView? = null
    private var serviceTypeView: TextView? = null
    private var commentInput: EditText? = null

    private var sendButton: CustomButton? = null

    override fun bindReactions() {
        // Each subscription's error handler only logs through Timber under the app name tag, so a
        // stream error is logged rather than passed to RxJava's global error handler.
        disposables.add(viewModel.output.ratingValidation.subscribe({
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
        disposables.add(viewModel.output.commentValidation.subscribe({ result ->
            if (result is ValidationResult.Failed<TextInputValidation>) {
                when (result.message) {
                    TextInputValidation.INVALID_LENGTH -> commentInput?.error =
                        getString(R.string.min_max_value, resources.getInteger(R.integer.min_address), resources.getInteger(R.integer.max_full_name))
                    TextInputValidation.INVALID_CHARACTERS -> commentInput?.error =
                        getString(R.string.field_can_only_contains_alphabet)
                    else -> commentInput?.error = getString(R.string.unknown_error)
                }
            } else if (result is ValidationResult.Empty<TextInputValidation>) {
                commentInput?.error = getString(R.string.field_is_required)
            } else {
                commentInput?.error = null
            }
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
        disposables.add(viewModel.output.formValid.subscribe({
            // The button starts disabled in onCreate and becomes usable only after formValid emits
            // true.
            sendButton?.isEnabled = it
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
        disposables.add(viewModel.output.loading.subscribe({
            sendButton?.loading = it
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
        disposables.add(viewModel.output.created.subscribe({

        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
        disposables.add(viewModel.output.success.subscribe({ detail ->
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.create_success_info))
            // The dialog cannot be cancelled, so the user has to tap OK. If detail is null, OK
            // just closes the dialog without setting a result or finishing.
            builder.setPositiveButton(R.string.ok) { _, _ ->
                detail?.let {
                    val data = Intent()
                    data.putExtra("bundle.review", it.content)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
            builder.setCancelable(false)
            builder.show()
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
        disposables.add(viewModel.output.failures.subscribe({
            // The second element of the pair holds per-field errors. An error for the "comment"
            // parameter is shown inline on the comment field. Every other error makes its own
            // alert call, so several such errors produce several alerts.
            it.second?.forEach {
                if (it.parameter == "comment") {
                    commentInput?.error = it.message?.capitalize()
                } else {
                    MediaSessionCompat.showAlert(this, getString(R.string.create_failed_info), it.message, false)
                }
            }
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
        disposables.add(viewModel.output.exception.subscribe({
            MediaSessionCompat.showError(this, R.string.create_failed_info, R.string.failed_create_data_message, it)
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Installing SplitCompat after the base context is attached makes code and resources from
        // installed dynamic feature modules reachable from this activity.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_review)
        booking = intent?.getParcelableExtra("bundle.booking")
        avatarView = findViewById(R.id.avatar)
        nameView = findViewById(R.id.name)
        beauticianRatingBar = findViewById(R.id.beautician_rating)
        ratingBar = findViewById(R.id.rating)
        val ratingLevelView: TextView? = findViewById(R.id.rating_level)
        ratingCountView = findViewById(R.id.rating_count)
        serviceTypeView = findViewById(R.id.service_type)
        commentInput = findViewById(R.id.comment)
        sendButton = findViewById(R.id.send)
        // It stays disabled until the view model reports a valid form.
        sendButton?.isEnabled = false
        commentInput?.onChange {
            // Each text change sends the comment together with minimum and maximum lengths from
            // integer resources. The INVALID_LENGTH error text reads the same resources, so the
            // message matches the bounds being checked.
            viewModel.input.setComment(it, resources.getInteger(R.integer.min_address), resources.getInteger(R.integer.max_full_name))
        }
        ratingBar?.setOnRatingBarChangeListener(this)
        booking?.let {
            viewModel.input.setId(it.bookingId)
            val beautician: Beautician? = it.artisan
            avatarView?.let {
                if (beautician?.avatarUrl != null) {
                    Glide.with(this).load(beautician.avatarUrl?.smallUri)
                        .apply(RequestOptions().circleCrop().placeholder(R.drawable.avatar_default))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(it)
                } else {
                    Glide.with(this).clear(it)
                }
            }
            nameView?.text = beautician?.name?.let { name -> MediaSessionCompat.capitalizeWords(name) }
            // A missing beautician or rating falls back to 0.0, so a null reviewRating shows an
            // empty bar and the text "0.0".
            val rating = (beautician?.reviewRating ?: 0.0).toFloat()
            beauticianRatingBar?.rating = rating
            ratingCountView?.text = rating.toString()
            // joinToString uses ", " as the separator, and a service with a null title adds an
            // empty string. For example, titles "Hair" and null give "Hair, ".
            serviceTypeView?.text = it.bookingServices?.joinToString { it.title ?: "" }
        }
        sendButton?.setOnClickListener {
            viewModel.input.create()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The Up arrow enabled in onCreate is handled exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // toInt truncates, so half stars are dropped: 3.5 becomes 3. fromUser is not checked, so
        // programmatic rating changes are forwarded too.
        viewModel.input.setRating(rating.toInt())
    }

    companion object {
        const val ZERO = 0
    }
}
