/*
 * Lets the user pick any set of star ratings from one to five and hands that set back to the
 * caller. The chosen stars live in selectedRatings, and the five checkboxes mirror them. onCreate
 * fills the set from the saved state, or else from the launching intent. Each row click goes
 * through toggleRating, which flips one box and adds or removes its star. The reset menu item
 * empties the set and unchecks every box, and Apply returns the set with RESULT_OK and closes.
 * onSaveInstanceState stores the set so that a recreated screen shows the same checks.
 */
package com.symemex.beautybell.feature.listing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.LinearLayout
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat

class FilterRatingActivity : BaseActivity() {

    var check1Star: CheckBox? = null
    var check2Star: CheckBox? = null
    var check3Star: CheckBox? = null
    var check4Star: CheckBox? = null
    var check5Star: CheckBox? = null

    var rating1Layout: LinearLayout? = null
    var rating2Layout: LinearLayout? = null
    var rating3Layout: LinearLayout? = null
    var rating4Layout: LinearLayout? = null
    var rating5Layout: LinearLayout? = null

    var applyButton: CustomButton? = null

    /**
     * Holds star values 1 to 5. Being a set, a star restored or added twice appears once, and
     * being a HashSet it can go through putSerializable and an intent extra unchanged.
     */
    private val selectedRatings: HashSet<Int> = HashSet()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Called after super so that this activity can load code and resources delivered in a
        // split module.
        SplitCompat.install(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the intent extra and the result, so onCreate can read either source
        // with one lookup.
        outState.putSerializable("bundle.rating", selectedRatings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
        check1Star =   findViewById<CheckBox>(R.id.check_1_star)
        check2Star =   findViewById<CheckBox>(R.id.check_2_star)
        check3Star =   findViewById<CheckBox>(R.id.check_3_star)
        check4Star =   findViewById<CheckBox>(R.id.check_4_star)
        check5Star =   findViewById<CheckBox>(R.id.check_5_star)

        rating1Layout = findViewById<LinearLayout>(R.id.rating_1_star)
        rating2Layout = findViewById<LinearLayout>(R.id.rating_2_star)
        rating3Layout = findViewById<LinearLayout>(R.id.rating_3_star)
        rating4Layout = findViewById<LinearLayout>(R.id.rating_4_star)
        rating5Layout = findViewById<LinearLayout>(R.id.rating_5_star)

        applyButton = findViewById<CustomButton>(R.id.apply)

        // Checkboxes are toggled through their surrounding rows only
        check1Star?.isClickable = false
        check2Star?.isClickable = false
        check3Star?.isClickable = false
        check4Star?.isClickable = false
        check5Star?.isClickable = false

        // Saved state wins over the intent, so after a rotation the user's latest picks replace
        // what the caller first passed. The safe cast gives an empty set when neither source holds
        // a HashSet.
        val selectedRatings = (savedInstanceState?.getSerializable("bundle.rating")
            ?: intent.getSerializableExtra("bundle.rating")) as? HashSet<Int> ?: hashSetOf()
        this.selectedRatings.addAll(selectedRatings)
        // This loop runs over the local copy, which shadows the field. Any value other than 1 to 4
        // ticks the five-star box, so 0 and 7 both check check5Star.
        selectedRatings.forEach {
            val checkBox = when (it) {
                1 -> check1Star
                2 -> check2Star
                3 -> check3Star
                4 -> check4Star
                else -> check5Star
            }
            checkBox?.isChecked = true
        }

        // Clicks land on the whole row. The let skips a row whose checkbox was not found in the
        // layout.
        rating1Layout?.setOnClickListener { check1Star?.let { toggleRating(it, 1) } }
        rating2Layout?.setOnClickListener { check2Star?.let { toggleRating(it, 2) } }
        rating3Layout?.setOnClickListener { check3Star?.let { toggleRating(it, 3) } }
        rating4Layout?.setOnClickListener { check4Star?.let { toggleRating(it, 4) } }
        rating5Layout?.setOnClickListener { check5Star?.let { toggleRating(it, 5) } }

        applyButton?.setOnClickListener {
            val intent = Intent().apply {
                // The label is needed because a plain selectedRatings here would resolve to the
                // local set loaded in onCreate, not the one toggled since.
                putExtra("bundle.rating", this@FilterRatingActivity.selectedRatings)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    private fun toggleRating(checkBox: CheckBox, star: Int) {
        // The box is flipped first and its new state is then read. For example, an unchecked box
        // for star 3 becomes checked and 3 is added to the set.
        checkBox.isChecked = !checkBox.isChecked
        if (checkBox.isChecked) {
            selectedRatings.add(star)
        } else {
            selectedRatings.remove(star)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.symemex.beautybell.commonui.R.menu.reset_option_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow is treated as Back, so no Apply result is set from here.
            android.R.id.home -> { onBackPressed(); true }
            R.id.action_reset -> {
                // Reset clears the picks but stays open. The caller only receives the empty set
                // once Apply is pressed.
                selectedRatings.clear()
                check1Star?.isChecked = false
                check2Star?.isChecked = false
                check3Star?.isChecked = false
                check4Star?.isChecked = false
                check5Star?.isChecked = false
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
