/*
 * Shows payment summary history in a list below a balance header, with two data sources.
 * ListFragment drives the history list: it hands results to onResultLoaded and loading state to
 * setLoading. A separate balance view model fetches a Detail<Payment> by request id. Its response
 * fills the three amount views and arms the disburse button, and its loading stream swaps the
 * progress bar with the summary. The host calls loadData, and item clicks and disburse taps go
 * back to the host through Listener.
 */
package com.symemex.beautybell.feature.payment.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListAdapter
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.payment.data.model.Payment
import com.symemex.beautybell.module.payment.data.model.SortedPaymentSummary
import dagger.android.support.AndroidSupportInjection
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class PaymentBalanceHistoriesFragment : ListFragment<ListRequest, DataList<SortedPaymentSummary>, SortedPaymentSummary>(),
    AdapterListener<Any> {

    /**
     * Wired to this fragment as its click listener in onCreateView.
     */
    @Inject
    lateinit var adapter: ListAdapter<Any>

    /**
     * The balance (request: the owner id).
     */
    @Inject
    lateinit var getPaymentBalanceViewModel: ViewModel<Int, Detail<Payment>>

    /**
     * These views are bound in onCreateView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listing: RecyclerView
    lateinit var totalOnHold: CurrencyTextView
    lateinit var totalBalance: CurrencyTextView
    lateinit var totalReady: CurrencyTextView
    lateinit var disburseButton: CustomButton
    lateinit var loadingBar: ProgressBar
    lateinit var balanceSummaryLayout: LinearLayout

    /**
     * Set by the host after creation; while it is null, clicks and disburse taps are dropped.
     */
    var listener: Listener? = null

    companion object {

    }

    /**
     * Clearing first prevents duplicates. For example, with 20 rows shown and a second page of 10,
     * the response holds 30 and the adapter ends with 30, not 50. Returns true when rows were
     * added and false for an empty result.
     */
    override fun onResultLoaded(response: ListResult<ListRequest, SortedPaymentSummary>): Boolean {
        // The results hold every page loaded so far.
        adapter.items.clear()
        return adapter.run {
            if (response.items.isNotEmpty()) {
                // items.size is 0 after the clear, so the rows are inserted from the start.
                addItems(items.size, response.items)
                true
            } else {
                // On an empty result the loading row is hidden and the whole list refreshes, so
                // cleared rows disappear from screen.
                showLoadingItem = false
                notifyDataSetChanged()
                false
            }
        }
    }

    override fun onItemClicked(item: Any) {
        // Each clicked item is cast to SortedPaymentSummary, and any other type throws
        // ClassCastException.
        val paymentSummary = item as SortedPaymentSummary
        listener?.openPaymentHistoryDetail(paymentSummary)
    }


    private fun resultPaymentBalance(response: ServiceResponse<*, *>) {
        val payment = response.item as Detail<Payment>

        // If the content is null, the amounts and the button keep their previous state.
        payment.content?.let {
            // Missing amounts show as 0. toPlainString avoids exponent form, so 1E+3 displays as
            // "1000".
            totalBalance.setAmount((it.balance?.amount ?: BigDecimal.ZERO).toPlainString(), highlight = false, icon = "")
            totalOnHold.setAmount((it.onHold?.amount ?: BigDecimal.ZERO).toPlainString(), highlight = false, icon = "")
            totalReady.setAmount((it.balance?.amount ?: BigDecimal.ZERO).toPlainString(), highlight = false, icon = "")
            // The click handler is replaced on every response, so the button always passes the
            // latest payment.
            disburseButton.setOnClickListener {
                listener?.openDisburseAmount(payment)
            }
        }
    }

    private fun error(e: Throwable) {
        // Balance errors are only logged and never shown to the user.
        Timber.tag(getString(R.string.app_name)).e(e)
    }

    /**
     * Driven by the balance view model; the summary is hidden while the balance loads.
     */
    private fun loading(isLoading: Boolean) {
        if (isLoading) {
            loadingBar.visibility = View.VISIBLE
            balanceSummaryLayout.visibility = View.GONE
        } else {
            loadingBar.visibility = View.GONE
            balanceSummaryLayout.visibility = View.VISIBLE
        }
    }

    private fun failedLoadData(detail: Status.Detail) {
        MediaSessionCompat.showAlert(this, getString(R.string.load_failed), detail.message, false)
    }

    private fun exceptionLoadData(e: Throwable) {
        MediaSessionCompat.showError(this, R.string.load_failed, R.string.load_failed_message, e)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing view aborts creation with a Throwable.
        val view = super.onCreateView(inflater, container, savedInstanceState)
            ?: throw Throwable("Listing is null")
        view.run {
            listing = findViewById<RecyclerView>(R.id.listing)
                ?: throw Throwable("Listing is null")
            totalOnHold = findViewById(R.id.total_on_hold)
            totalBalance = findViewById(R.id.total_balance)
            totalReady = findViewById(R.id.total_ready)
            disburseButton = findViewById(R.id.disburse_button)
            loadingBar = findViewById(R.id.loading)
            balanceSummaryLayout = findViewById(R.id.balance_summary_layout)

            // Clicks route to onItemClicked, and the loading row stays off until setLoading turns
            // it on.
            listing.adapter = adapter.apply {
                listener = this@PaymentBalanceHistoriesFragment
                showLoadingItem = false
            }
        }
        return view
    }

    /**
     * History loading shows as a row inside the list, separate from the balance progress bar.
     */
    override fun setLoading(isLoading: Boolean) {
        adapter.apply {
            showLoadingItem = isLoading
            notifyDataSetChanged()
        }
    }

    fun onSearchQuery(query: String) {
    }

    override fun onMessage(message: String) {
    }

    /**
     * Loads the balance and the first page of histories (once the view exists).
     */
    fun loadData(request: ListRequest) {
        setRequest(request)
        // Before the view exists, only the request is stored, and bindReactions later submits the
        // balance request using the stored id.
        if (view != null) getPaymentBalanceViewModel.input.submitRequest(Optional.Some(request.id))
    }

    override fun bindReactions() {
        super.bindReactions()

        getPaymentBalanceViewModel.output.run {
            // Every subscription goes into disposables so it can be released together with the
            // others.
            disposables.add(responseStream.subscribe(this@PaymentBalanceHistoriesFragment::resultPaymentBalance))
            disposables.add(errors.subscribe(this@PaymentBalanceHistoriesFragment::error))
            disposables.add(loading.subscribe(this@PaymentBalanceHistoriesFragment::loading))
            // Status events for the balance are logged as errors rather than shown.
            disposables.add(status.subscribe { error(Throwable(it.message)) })
        }
        // Falls back to id 0 when no request has been stored yet.
        getPaymentBalanceViewModel.input.submitRequest(Optional.Some(request?.id ?: 0))

        // Failed and exceptional history loads show a message to the user.
        viewModel.output.run {
            disposables.add(statusDetail.subscribe(this@PaymentBalanceHistoriesFragment::failedLoadData))
            disposables.add(errors.subscribe(this@PaymentBalanceHistoriesFragment::exceptionLoadData))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity, which opens the matching screens.
     */
    interface Listener {
        fun openPaymentHistoryDetail(item: SortedPaymentSummary)
        fun openDisburseAmount(payment: Detail<Payment>)
    }
}
