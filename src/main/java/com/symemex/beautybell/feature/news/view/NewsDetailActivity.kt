/*
 * Shows one news item: it first fills the header views and web view from the News passed in the
 * launching intent, then asks the injected view model for the full item by its id and rebinds when
 * the response arrives. Three view-model streams are subscribed in bindReactions and held in one
 * CompositeDisposable that onDestroy disposes. bindNews is the only method that writes to the
 * views, so the intent copy and the fetched copy take the same path. Tapping the image loads the
 * ShowImage module and opens the image screen with the large cover uri.
 */
package com.symemex.beautybell.feature.news.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.model.News
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.play.core.splitcompat.SplitCompat

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class NewsDetailActivity : SplitActivity(), Reactable {

    /**
     * Injected by AndroidInjection.inject at the start of onCreate, which has to run before
     * bindReactions reads its output streams.
     */
    @Inject
    lateinit var viewModel: ViewModel<ListRequest, Detail<News>>

    /**
     * Starts as the copy from the intent and is overwritten by result with the fetched item.
     */
    private var news: News? = null

    private val disposables = CompositeDisposable()

    /**
     * These views stay null until onCreate looks them up, and every use goes through a safe call.
     */
    private var webView: WebView? = null
    private var dateView: TextView? = null
    private var titleView: TextView? = null
    private var summaryView: TextView? = null
    private var imageView: ImageView? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // SplitCompat.install makes the code and resources of installed split modules reachable
        // from this activity's context.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        bindReactions()
        setContentView(R.layout.activity_news_detail)

        // The key matches the extra NewsListActivity puts when it launches this screen; if it is
        // absent, no request is sent and bindNews leaves the views empty.
        news = intent.getParcelableExtra("bundle.news")

        webView = findViewById(R.id.web_view)
        dateView = findViewById(R.id.news_date)
        titleView = findViewById(R.id.news_title)
        summaryView = findViewById(R.id.news_summary)
        imageView = findViewById(R.id.image)

        // Requests the full item by the id of the intent copy; the reply reaches result through
        // responseStream.
        news?.let { viewModel.input.submitRequest(Optional.Some(ListRequest(it.id))) }

        webView?.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Once the HTML content has rendered, the plain summary is hidden; if no content
                // is ever loaded, the summary stays visible.
                summaryView?.visibility = View.GONE
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Binds the intent copy right away so the screen has content while the request is pending.
        bindNews()

        imageView?.setOnClickListener { loadModule(Modules.ShowImage) {
            MediaSessionCompat.moduleLoader(this).load(Modules.ShowImage)
            // The target is named by package and class string rather than by a class reference.
            val intent = Intent().setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.showimage.view.ShowImageActivity")
            // A one-element list; if news or its cover is null, toString on the null value yields
            // the text "null".
            intent.putStringArrayListExtra("intent.list", arrayListOf(news?.cover?.largeUri.toString()))
            startActivityForResult(intent, 35)
        }}
    }

    override fun bindReactions() {
        // Each successful response goes to result, which replaces the shown item.
        disposables.add(viewModel.output.responseStream.subscribe(::result, ::error))

        // Status details go to failed, which passes the detail message to
        // MediaSessionCompat.showAlert.
        disposables.add(viewModel.output.status.subscribe(::failed))

        // Thrown errors go to exception, which passes them to MediaSessionCompat.showError with
        // the failed-loading strings.
        disposables.add(viewModel.output.errors.subscribe(::exception, ::error))
    }

    private fun result(response: ServiceResponse<ListRequest, Detail<News>>) {
        // Takes the content of the response item and rebinds, replacing what the intent supplied.
        news = response.item.content
        bindNews()
    }

    private fun failed(detail: Status.Detail) {
        MediaSessionCompat.showAlert(this, getString(R.string.failed_loading_news), detail.message, false)
    }

    private fun exception(e: Throwable) {
        MediaSessionCompat.showError(this, R.string.failed_loading_news, R.string.failed_loading_news_message, e)
    }

    override fun onDestroy() {
        // Disposing before super stops further stream callbacks from reaching this activity once
        // it is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The action bar up button acts as back, and the super result is still returned either
        // way.
        if (item?.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    fun bindNews() {
        // Does nothing while news is null; a null createdAt shows an empty date string instead of
        // a formatted one.
        news?.let { news ->
            dateView?.text = news.createdAt?.let { MediaSessionCompat.formatDate(
                it,
                getString(R.string.E_dd_MMMM_yyyy_HH_mm)
            ) } ?: ""
            titleView?.text = news.title
            summaryView?.text = news.summary
            // The thumbnail uses the cover url, while the full-screen view gets largeUri.
            imageView?.let { view -> Glide.with(this).load(news.cover?.url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
            }
            // The content is loaded as inline HTML; a null content leaves the web view untouched
            // and the summary visible.
            news.content?.let { webView?.loadData(it, "text/html; charset=utf-8", "UTF-8") }
        }
    }
}
