/*
 * Runs a three-slide onboarding pager and finishes with a result for the caller. onCreate connects
 * the ViewPager to an inner adapter that inflates one layout per slide. It then registers
 * pageChangeListener and calls it once directly for the starting page. Each page change redraws
 * the dot indicator and relabels the two buttons, which read login and register on the last slide.
 * Both buttons finish with RESULT_OK, and only skip on the last slide adds the bundle.force extra.
 */
package com.symemex.beautybell.feature.onboard.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat

class OnboardActivity : BaseActivity() {

    lateinit var viewPager: ViewPager
    lateinit var dotsLayout: LinearLayout
    lateinit var dots: Array<TextView?>
    lateinit var pagerAdapter: ViewPagerAdapter
    lateinit var skipButton: TextView
    lateinit var nextButton: CustomButton

    /**
     * The array order sets the slide order, and its size drives the page count, the dots and the
     * last-page checks.
     */
    val slideLayouts = intArrayOf(R.layout.slide1, R.layout.slide2, R.layout.slide3)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Installed right after super so the base context exists, letting this activity reach code
        // and resources from split APKs installed on demand.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        viewPager = findViewById(R.id.view_pager)
        dotsLayout = findViewById(R.id.layoutDots)
        skipButton = findViewById(R.id.btn_skip)
        nextButton = findViewById(R.id.btn_next)


        pagerAdapter = ViewPagerAdapter()
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(pageChangeListener)
        // Draws the dots and labels for the first page, because adding the listener does not
        // report the page already selected.
        pageChangeListener.onPageSelected(viewPager.currentItem)

        skipButton.setOnClickListener {
            // current is the index of the next page. With three slides, page 2 gives 3, which is
            // not below 3, so the else branch handles the last slide.
            val current = viewPager.currentItem + 1
            if (current < slideLayouts.size) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val intent = Intent()
                // Reached only from the last slide, where this button reads register; the extra
                // lets the caller tell this apart from a plain skip.
                intent.putExtra("bundle.force", true)
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
        }

        nextButton.setOnClickListener {
            val current = viewPager.currentItem + 1
            // Moves forward one page; on the last slide, where the button reads login, it finishes
            // without an extra.
            if (current < slideLayouts.size) {
                viewPager.setCurrentItem(current)
            } else {

                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    inner class ViewPagerAdapter : PagerAdapter() {
        lateinit var inflater: LayoutInflater

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater!!.inflate(slideLayouts[position], container, false)
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return slideLayouts.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page key is the inflated view itself, so an identity check matches each page to
            // its view.
            return view === `object`
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            // Removes the view the pager has dropped, so the container holds only the pages it
            // still keeps.
            container.removeView(view)
        }
    }

    /**
     * Initialized during construction, so it already exists when onCreate calls it directly.
     */
    var pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Rebuilds every dot on each selection instead of recoloring the old ones, so the
            // array is replaced and the layout cleared first.
            dots = arrayOfNulls(slideLayouts.size)

            dotsLayout.removeAllViews()
            for (i in dots.indices) {
                dots[i] = TextView(this@OnboardActivity)
                // The flags overload of Html.fromHtml exists from API 24; older devices use the
                // single-argument form, and both produce the same dot character.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dots[i]?.text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    dots[i]?.text = Html.fromHtml("&#8226;")
                }
                dots[i]?.textSize = 35f
                dots[i]?.setTextColor(ContextCompat.getColor(this@OnboardActivity, R.color.pink100))
                dotsLayout.addView(dots[i])
            }
            // Guards the get call against an empty array; the selected dot takes the accent color
            // while the rest stay pink100.
            if (dots.isNotEmpty()) {
                dots.get(position)?.setTextColor(ContextCompat.getColor(this@OnboardActivity, R.color.colorAccent))
            }

            // Matches the last page, which is position 2 with three slides.
            if (position == slideLayouts.size - 1) {
                nextButton.setText(getString(R.string.login))
                skipButton.setText(getString(R.string.register))
            } else {
                nextButton.setText(getString(R.string.next))
                skipButton.setText(getString(R.string.skip))
            }
        }

        override fun onPageScrollStateChanged(i: Int) {

        }


    }

}
