/*
 * Shows a confirmation screen for disbursing a given amount and drives a payout through a view
 * model whose reactive streams update this screen. onCreate reads the amount from the intent,
 * fills the summary views, and asks the view model to start the payout. bindReactions subscribes
 * to the loading, success, failure and exception streams. On success, the returned passcode is
 * shown and the confirm button opens a web view for the payout URL. Whether the web view returns,
 * or the user goes back or up, the screen finishes with RESULT_OK.
 */
package com.symemex.beautybell.feature.payment.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.WebViewActivity
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.feature.payment.viewmodel.DisburseConfirmationViewModel
import com.symemex.beautybell.module.payment.data.model.Payout
import com.google.android.play.core.splitcompat.SplitCompat
import timber.log.Timber
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class DisburseConfirmationActivity : RxActivity() {

    lateinit var viewModel: DisburseConfirmationViewModel

    lateinit var amountToDisburse: CurrencyTextView
    lateinit var transferFee: CurrencyTextView
    lateinit var totalAmount: CurrencyTextView
    lateinit var summaryDate: TextView
    lateinit var loading: ProgressBar
    lateinit var confirmDisburse: CustomButton
    lateinit var passcodeLayout: LinearLayout
    lateinit var passcode: TextView

    /**
     * Every stream sends its own errors to error(), which only logs them, so a broken stream fails
     * without any sign on screen. Values from initialized() are ignored.
     */
    override fun bindReactions() {
        viewModel.loading()
                .subscribe(this::loading, this::error)

        viewModel.initialized()
                .subscribe({ }, this::error)

        viewModel.success()
                .subscribe(this::success, this::error)

        viewModel.failed()
                .subscribe(this::failed, this::error)

        viewModel.exception()
                .subscribe(this::exception, this::error)
    }

    /**
     * While loading, the passcode row is hidden. Ending a load does not show it again; only
     * success() makes it visible.
     */
    private fun loading(value: Boolean) {
        confirmDisburse.loading = value
        if (value) {
            loading.visibility = View.VISIBLE
            passcodeLayout.visibility = View.GONE
        }
        else {
            loading.visibility = View.GONE
        }
    }

    private fun error(e: Throwable) {
        Timber
                .tag(getString(R.string.app_name))
                .e(e)
    }

    /**
     * Acts only when the content is a Payout. The confirm button's click handler is assigned only
     * here, so before a successful payout this class gives the button no action. The passcode row
     * copies the shown passcode to the clipboard when tapped.
     */
    private fun success(detail: Detail<*>?) {
        (detail?.content as Payout?)?.apply {
            this.providerPayoutPasscode.apply {
                this.also {
                    passcodeLayout.visibility = View.VISIBLE
                    passcode.text = it
                    passcodeLayout.setOnClickListener {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", passcode.text.toString()))
                        Toast.makeText(this@DisburseConfirmationActivity, getString(R.string.passcode_copied), Toast.LENGTH_LONG).show()
                    }
                    confirmDisburse.setOnClickListener {
                        val appId: String = getString(R.string.disbursement)
                        val url: String? = providerPayoutUrl
                        val intent = Intent(this@DisburseConfirmationActivity, WebViewActivity::class.java)
                        intent.putExtra("bundle.title", appId)
                        intent.putExtra("bundle.file_name", url)
                        startActivityForResult(intent, WEBVIEW_REQUEST_CODE)
                    }
                }
            }
        }
    }

    /**
     * The dialog is always shown. When the second element is present, it is cast to a list of
     * strings and joined with commas, so ["a","b"] becomes "a,b".
     */
    private fun failed(pair: Pair<*, Any?>) {
        AlertDialog.Builder(this)
                .setTitle(R.string.failed_init_payout)
                .setMessage(R.string.failed_init_payout_message)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .setCancelable(false)
                .show()

        (pair.second as List<String>?)?.apply {
            MediaSessionCompat.showAlert(this@DisburseConfirmationActivity, getString(R.string.failed_init_payout), this.joinToString(","), false)
        }
    }

    private fun exception(e: Throwable) {
        MediaSessionCompat.showError(this@DisburseConfirmationActivity, R.string.failed_init_payout, R.string.failed_init_payout_message, e)
    }

    /**
     * Set in onCreate from the "string.amount" extra before the payout starts.
     */
    lateinit var amount: BigDecimal

    /**
     * SplitCompat.install lets this activity reach code and resources from a split APK loaded on
     * demand.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    /**
     * Any result code from the web view, including a cancel, is reported to the caller as
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WEBVIEW_REQUEST_CODE) {
            setResult(android.app.Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Going back also reports RESULT_OK, so the caller cannot tell a finished payout from one the
     * user left.
     */
    override fun onBackPressed() {
        setResult(android.app.Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val defaultValue: Int = 0
        /**
         * onActivityResult checks this code to recognise the web view started from the confirm
         * button.
         */
        private const val WEBVIEW_REQUEST_CODE = 68
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disburse_confirmation)

        amountToDisburse = findViewById(R.id.amount_to_disburse)
        transferFee = findViewById(R.id.transfer_fee)
        totalAmount = findViewById(R.id.total_amount)
        summaryDate = findViewById(R.id.summary_date)
        loading = findViewById(R.id.loading)
        confirmDisburse = findViewById(R.id.confirm_disburse)
        passcodeLayout = findViewById(R.id.passcode_layout)
        passcode = findViewById(R.id.passcode)
        val _copy = findViewById<TextView>(R.id.copy)

        // BigDecimal(String) throws on text that is not a number, and a missing extra also makes
        // this line throw.
        amount = BigDecimal(intent.getStringExtra("string.amount"))
        // The min and max values are parsed and then dropped. A malformed value still makes
        // onCreate throw.
        BigDecimal(intent.getStringExtra("string.min_amount"))
        BigDecimal(intent.getStringExtra("string.max_amount"))

        amountToDisburse.setAmount(amount.toPlainString(), false, "")
        // The fee is fixed at zero, so the total equals the amount: 150000 plus 0 gives 150000.
        transferFee.setAmount("0", false, "")

        // The total is read back from the views' decimal values rather than taken from amount
        // directly.
        val total = amountToDisburse.decimalValue.add(transferFee.decimalValue)
        totalAmount.setAmount(total.toPlainString(), false, "")

        // Shows the current time in a pattern taken from a string resource.
        val s = SimpleDateFormat(getString(R.string.E_dd_MMMM_yyyy_HH_mm)).format(Date())
        summaryDate.text = s

        // viewModel is lateinit, so it must be assigned before this call or Kotlin throws.
        viewModel.initPayout(amount)
    }

    /**
     * The Up button goes through onBackPressed, so it gives the same RESULT_OK and finish.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
