/*
 * Shows the details of one payment balance history entry. onCreate reads a SortedPaymentSummary
 * from the launching intent, binds the views, and submits that summary's id to the view model.
 * bindReactions routes the view model's four output streams to handlers. The response fills the
 * detail table, loading toggles the progress bar, and status or error output opens an alert. The
 * views must be bound before the request is submitted, because the handlers write to them.
 */
package com.symemex.beautybell.feature.payment.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TextView
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistory
import com.symemex.beautybell.module.payment.data.model.SortedPaymentSummary
import com.google.android.play.core.splitcompat.SplitCompat
import timber.log.Timber
import java.math.BigDecimal

class PaymentBalanceHistoryDetailActivity : RxActivity() {

    /**
     * The history detail (request: the history id).
     */
    lateinit var viewModel: ViewModel<Int, Detail<PaymentSummaryHistory>>


    lateinit var customerName: TextView
    lateinit var reference: TextView
    lateinit var summaryDate: TextView
    lateinit var name: TextView
    lateinit var totalAmount: CurrencyTextView
    lateinit var loading: ProgressBar
    lateinit var detailTable: TableLayout
    lateinit var paymentHistory: SortedPaymentSummary
    lateinit var historyBalanceStatus: TextView

    /**
     * Each subscription is added to disposables. An error raised inside any stream is only logged,
     * through error.
     */
    override fun bindReactions() {
        viewModel.output.run {
            disposables.add(responseStream.subscribe(::result, ::error))
            disposables.add(loading.subscribe(::loading, ::error))
            disposables.add(status.subscribe(::failedLoadData, ::error))
            disposables.add(errors.subscribe(::exceptionLoadData, ::error))
        }
    }

    private fun result(response: ServiceResponse<*, *>) {
        // The item is cast to Detail without a check, so a response of another type throws here.
        // When content is null, no field is filled, but the table is still made visible.
        val detail = response.item as Detail<*>
        detailTable.visibility = View.VISIBLE
        (detail.content as PaymentSummaryHistory?)?.let { data ->
            historyBalanceStatus.text = data.statusLabel
            summaryDate.text = MediaSessionCompat.formatLocalDate(
                data.createdAt,
                this,
                getString(R.string.E_dd_MMMM_yyyy_HH_mm)
            )
            customerName.text = data.customer.name
            reference.text = data.bookingReferenceId
            name.text = data.bookingName
            // A null charged amount is shown as zero, with an empty sign. toPlainString avoids
            // exponent form, so 1E+3 becomes "1000".
            totalAmount.setAmount((data.chargedAmount ?: BigDecimal.ZERO).toPlainString(), false, "")
        }
    }

    private fun error(e: Throwable) {
        Timber.tag(getString(R.string.app_name)).e(e)
    }

    private fun loading(booleanValue: Boolean) {
        // While loading, the table is hidden. When loading ends, only the progress bar is hidden,
        // and the table stays hidden until result shows it.
        if (booleanValue) {
            loading.visibility = View.VISIBLE
            detailTable.visibility = View.GONE
        } else {
            loading.visibility = View.GONE
        }
    }

    private fun failedLoadData(detail: Status.Detail) {
        val string = getString(R.string.load_failed)
        // The status detail's message becomes the alert body. The last argument is passed as
        // false.
        MediaSessionCompat.showAlert(this, string, detail.message, false)
    }

    private fun exceptionLoadData(e: Throwable) {
        MediaSessionCompat.showError(this, R.string.load_failed, R.string.load_failed_message, e)
    }


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Installing SplitCompat after the base context is attached lets this activity use code
        // and resources from a split install.
        SplitCompat.install(this)
    }

    /**
     * The caller always gets RESULT_OK, whether or not the load succeeded.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_balance_history_detail)

        // The intent must carry this extra. Assigning a null platform value to the non-null
        // lateinit property fails at this point.
        paymentHistory = intent.getParcelableExtra("bundle.payment_history")
        summaryDate = findViewById(R.id.summary_date)
        customerName = findViewById(R.id.customer_name)
        reference = findViewById(R.id.reference)
        name = findViewById(R.id.name)
        totalAmount = findViewById(R.id.total_amount)
        loading = findViewById(R.id.loading)
        detailTable = findViewById(R.id.detail_table)
        historyBalanceStatus = findViewById(R.id.history_balance_status)
        // The request carries the wrapped summary's id, matching the view model's Int request
        // type.
        viewModel.input.submitRequest(Optional.Some(paymentHistory.paymentSummary.id))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves exactly like back.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    }


    companion object  {
        const val DEFAULT_VALUE = 0
    }
}
