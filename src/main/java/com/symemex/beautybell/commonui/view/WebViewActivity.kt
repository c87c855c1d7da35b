/*
 * Screen that loads the URL from the `bundle.file_name` extra into a JavaScript-enabled WebView
 * and shows a progress bar while each page loads. When a loaded page's URL exactly matches the
 * success or failure URL from the extras, it sets `RESULT_OK` or `RESULT_CANCELED` and closes, and
 * the OK result carries the `show_confirmation_page` flag back. The options menu offers either the
 * up arrow or a later button, depending on the extras.
 */
package com.symemex.beautybell.commonui.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.base.BaseActivity

class WebViewActivity : BaseActivity() {
    private var showLaterButton = false
    private var showBackButton = true
    private var failureParameter: String? = null
    private var successParameter: String? = null
    private var showConfirmationPage = true	// 결제 확인 페이지 노출 여부

    private lateinit var mWebView: WebView
    private lateinit var mHorizontalLoadingView: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view)
        mWebView = findViewById(R.id.web_view)
        mHorizontalLoadingView = findViewById(R.id.loading)

        val title = intent.getStringExtra("bundle.title")
        val fileName = intent.getStringExtra("bundle.file_name")
        // The success and failure URLs are only checked when both extras are present. If either is
        // missing, the page never closes itself.
        failureParameter = intent?.getStringExtra("bundle.failure_parameter")	// 파라미터가 맞는지 판별하는 용도
        successParameter = intent?.getStringExtra("bundle.success_parameter")
        showBackButton = intent?.getBooleanExtra("bundle.show_back_button", true) ?: true
        showLaterButton = intent?.getBooleanExtra("bundle.show_later_button", false) ?: false
        showConfirmationPage = intent?.getBooleanExtra("bundle.show_confirmation_page", true) ?: true

        // Rebuilds the menu so `onCreateOptionsMenu` sees the `show_later_button` value read
        // above.
        invalidateOptionsMenu()
        if (showBackButton) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        mWebView.settings.javaScriptEnabled = true
        mWebView.webViewClient = Client()
        mWebView.loadUrl(fileName)

        supportActionBar?.setTitle(title)
    }

    private inner class Client: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Both URLs must be non-null, so `filterNotNull` then gives a two-element list whose
            // entries shadow the fields below. Success is tested first, so if both URLs are equal
            // the result is OK.
            listOf(failureParameter, successParameter).takeIf {
                it.all { element -> element != null }
            }?.filterNotNull()?.let {
                val (failureParameter, successParameter) = it
                if (url == successParameter) {
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("bundle.show_confirmation_page", showConfirmationPage)
                    })
                    finish()
                }
                else if (url == failureParameter) {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }

            super.onPageFinished(view, url)
            // `finish()` above marks the activity as finishing, so a matched page leaves the
            // progress bar as it is.
            if (isFinishing) {
                return
            }

            mHorizontalLoadingView.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (isFinishing) {
                return
            }

            mHorizontalLoadingView.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.payment_option_menu, menu)

        menu.findItem(R.id.action_later)?.let {
            it.isVisible = showLaterButton
        }

        return true
    }

    /**
     * With the back button shown, only the home item closes the screen. Without it, only the later
     * item does, cancelling the result. Other items fall through to `super`.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (showBackButton) {
            if (item?.itemId == android.R.id.home) {
                finish()
            }
        }
        else {
            if (item?.itemId == R.id.action_later) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
