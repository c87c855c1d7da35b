/*
 * Hosts one PaymentBalanceHistoriesFragment in the content area and serves as its Listener,
 * turning its callbacks into launches of the detail and disburse screens. On first creation it
 * builds the fragment with refresh, layout and empty-state arguments. After recreation it finds
 * the restored fragment instead. In both cases it then wires the listener and asks for a forced
 * reload. Coming back from the disburse screen triggers another reload, and both back and the home
 * arrow finish with RESULT_OK.
 */
package com.symemex.beautybell.feature.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.payment.data.model.Payment
import com.symemex.beautybell.module.payment.data.model.SortedPaymentSummary
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection

class PaymentBalanceHistoriesActivity : SplitActivity(),
    PaymentBalanceHistoriesFragment.Listener {

    /**
     * Assigned in onCreate, which runs before any activity result is delivered, so
     * onActivityResult can use it.
     */
    lateinit var fragment: PaymentBalanceHistoriesFragment

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Called after super so this activity can reach code and resources from split modules
        // installed on demand.
        SplitCompat.install(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 66 is the request code that openDisburseAmount uses, so only a return from the
            // disburse screen forces a reload, whatever its resultCode.
            66 -> {
                fragment.loadData(ListRequest(forceReload = true))
            }
        }
    }

    override fun onBackPressed() {
        // Reports RESULT_OK to the caller whatever was done here.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members exist before any fragments
        // restored by super can touch them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val applicationId: String = intent.getStringExtra("bundle.application_id")
        val isArtisan = intent?.getBooleanExtra("bundle.is_artisan", false) ?: false

        if (savedInstanceState != null) {
            // The fragment manager has already restored the fragment into android.R.id.content, so
            // adding a new one would stack a second copy.
            fragment = supportFragmentManager.findFragmentById(android.R.id.content) as PaymentBalanceHistoriesFragment
        } else {
            val emptyTitle = getString(R.string.no_payment_history_found)
            val emptySubtitle = getString(R.string.no_payment_history_found_message)
            fragment = PaymentBalanceHistoriesFragment().apply {
                arguments = Bundle().apply {
                    // Fragment arguments survive recreation, so these settings stay with the
                    // fragment without being rebuilt.
                    putBoolean("bundle.allow_refresh", true)
                    putInt("bundle.layout", R.layout.fragment_payment_summary_histories)
                    putString("bundle.empty_title", emptyTitle)
                    putString("bundle.empty_subtitle", emptySubtitle)
                }
            }
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(android.R.id.content, fragment)
                commit()
            }
        }
        // The listener is a plain field that is not saved, so it is reassigned on every creation,
        // including after a restore.
        fragment.listener = this

        // On first creation the commit is asynchronous and the fragment has no view yet, so this
        // call only stores the request.
        fragment.loadData(
            ListRequest(
                forceReload = true
            )
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The home arrow behaves exactly like back.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun openPaymentHistoryDetail(item: SortedPaymentSummary) {
        val intent = Intent(this, PaymentBalanceHistoryDetailActivity::class.java).apply {
            putExtra("bundle.payment_history", item)
        }
        // onActivityResult ignores code 69, so returning from the detail screen does not reload.
        startActivityForResult(intent, 69)
    }

    override fun openDisburseAmount(payment: Detail<Payment>) {
        val intent = Intent(this, DisburseAmountActivity::class.java).apply {
            putExtra("bundle.payment", payment)
        }
        // Code 66 makes the list and balance reload when this screen returns.
        startActivityForResult(intent, 66)
    }
}
