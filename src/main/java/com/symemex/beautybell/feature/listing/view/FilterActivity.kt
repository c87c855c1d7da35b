/*
 * Shows a filter screen where the user picks a fee range, ratings, categories and locations, then
 * returns them to the caller as a FilterRequest along with the raw selections. The launching
 * intent carries the initial selections under the same bundle keys used for results. As a result,
 * onCreate and onActivityResult share the loadRatings, loadCategories and loadLocations paths,
 * each of which clears its set and chip group before rebuilding. Ratings, categories and locations
 * are edited in separate activities started for result. The fee range lives in minFee and maxFee
 * and is kept in step between the slider and the two currency fields.
 */
package com.symemex.beautybell.feature.listing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.custom.CurrencyEditText
import com.symemex.beautybell.data.model.FilterInfo
import com.symemex.beautybell.data.model.FilterRequest
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.android.play.core.splitcompat.SplitCompat
import com.innovattic.rangeseekbar.RangeSeekBar

class FilterActivity: SplitActivity(), RangeSeekBar.SeekBarChangeListener {
    private var feeSlider: RangeSeekBar? = null
    private var ratingFilterLayout: LinearLayout? = null
    private var categoryFilterLayout: LinearLayout? = null
    private var locationFilterLayout: LinearLayout? = null
    private var ratingChipGroup: ChipGroup? = null
    private var categoryChipGroup: ChipGroup? = null
    private var locationChipGroup: ChipGroup? = null
    private var applyButton: CustomButton? = null
    /**
     * Upper bound of the slider and the amount limit for both currency fields; reset moves the max
     * thumb back to this value.
     */
    private var defaultMaxFee = 100000000
    private var minFee = 0
    /**
     * minFee and maxFee hold the range sent on apply. They start at 0 and defaultMaxFee, are
     * replaced by the incoming filter in onCreate, and are then updated by the slider, the text
     * watchers and reset.
     */
    private var maxFee = defaultMaxFee

    /**
     * Assigned in onCreate before the watchers and the slider listener are attached, which must
     * stay so because applyFeeRange and the watchers read them.
     */
    private lateinit var feeMinimum: CurrencyEditText
    private lateinit var feeMaximum: CurrencyEditText

    // Selected Components
    var selectedRatings = HashSet<Int>()
    /**
     * Categories and category types are kept apart: a type carries its parent category id, which
     * loadCategories uses to decide which categories get their own chip.
     */
    private var selectedCategories = HashSet<FilterInfo>()
    private var selectedCategoryTypes = HashSet<FilterInfo>()
    private var selectedLocations = HashSet<FilterInfo>()

    /**
     * Copies the typed minimum into minFee and the slider's left thumb on each text change.
     * intValueExact throws ArithmeticException when the value has a nonzero fractional part or
     * does not fit in an Int.
     */
    private val minFeeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            minFee = feeMinimum.decimalValue.intValueExact()
            feeSlider?.setMinThumbValue(minFee)
        }
    }

    /**
     * Mirror of minFeeWatcher for the maximum field and the right thumb.
     */
    private val maxFeeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            maxFee = feeMaximum.decimalValue.intValueExact()
            feeSlider?.setMaxThumbValue(maxFee)
        }
    }

    /**
     * Installing SplitCompat after the base context is attached lets this activity use code and
     * resources from installed feature splits.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    /**
     * Each slider move is copied into minFee, maxFee and the two text fields.
     */
    override fun onValueChanged(minThumbValue: Int, maxThumbValue: Int) {
        applyFeeRange(minThumbValue, maxThumbValue)
    }

    override fun onStartedSeeking() {

    }

    override fun onStoppedSeeking() {

    }

    /**
     * Request codes match those passed to startActivityForResult in onCreate: 25 for ratings, 32
     * for categories and 33 for locations. Any result other than RESULT_OK leaves the current
     * selection unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            loadRatings(data)
        }

        if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            loadCategories(data)
        }

        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            loadLocations(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filter)

        // Initiate View Component
        feeSlider = findViewById(R.id.fee_slider)
        ratingFilterLayout = findViewById(R.id.rating_filter_layout)
        categoryFilterLayout = findViewById(R.id.category_filter_layout)
        locationFilterLayout = findViewById(R.id.location_filter_layout)
        ratingChipGroup = findViewById(R.id.chip_group_rating)
        categoryChipGroup = findViewById(R.id.chip_group_category)
        locationChipGroup = findViewById(R.id.chip_group_location)
        applyButton = findViewById(R.id.apply_filter)

        // Load View Component
        loadRatings(intent)
        loadCategories(intent)
        loadLocations(intent)

        // Load Filter
        val filter = intent?.getParcelableExtra<FilterRequest>("bundle.filter")

        // Load All The Constant Data (Fixed Data)
        feeSlider?.setMinRange(minFee)
        feeSlider?.setMax(maxFee)

        // Apply Filter
        // Price Range
        val leftMin = filter?.priceMin?.toInt() ?: minFee
        // The incoming filter overrides the default range; with no filter or a null bound, the
        // thumbs start at 0 and defaultMaxFee. For example, priceMin 50000 with no priceMax gives
        // 50000 to 100000000.
        val rightMax = filter?.priceMax?.toInt() ?: maxFee
        feeSlider?.setMinThumbValue(leftMin)
        feeSlider?.setMaxThumbValue(rightMax)
        feeMinimum = findViewById(R.id.fee_minimum)
        feeMaximum = findViewById(R.id.fee_maximum)
        // Both fields are capped at the slider maximum.
        feeMinimum.setAmountLimit(maxFee.toBigDecimal())
        feeMaximum.setAmountLimit(maxFee.toBigDecimal())
        // This must come after the slider setup above, which reads minFee and maxFee while they
        // still hold the defaults.
        minFee = leftMin
        maxFee = rightMax
        feeMinimum.setText(feeSlider?.getMinThumbValue().toString())
        feeMaximum.setText(feeSlider?.getMaxThumbValue().toString())
        // Watchers are attached only after the initial text is set, so filling the fields here
        // does not feed back into the slider.
        feeMinimum.addTextChangedListener(minFeeWatcher)
        feeMaximum.addTextChangedListener(maxFeeWatcher)

        ratingFilterLayout?.setOnClickListener {
            val intent = Intent().setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.listing.view.FilterRatingActivity")
            // The current selection is passed along so the picker opens with it; the picker's
            // answer comes back in onActivityResult under the same key.
            intent.putExtra("bundle.rating", selectedRatings)
            startActivityForResult(intent, 25)
        }
        categoryFilterLayout?.setOnClickListener {
            val intent = Intent().setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.listing.view.FilterServiceCategoryActivity")
            intent.putExtra("bundle.category", ArrayList(selectedCategories))
            intent.putExtra("bundle.category_type", ArrayList(selectedCategoryTypes))
            startActivityForResult(intent, 32)
        }
        locationFilterLayout?.setOnClickListener {
            // loadModule runs this block once the address module is available, then opens the
            // province picker with the current locations.
            loadModule(Modules.Address) {
                MediaSessionCompat.moduleLoader(this).load(Modules.Address)

                val intent = Intent().setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.address.view.ProvinceListActivity")
                intent.putExtra("bundle.location", ArrayList(selectedLocations))
                startActivityForResult(intent, 33)
            }
        }
        // The listener is registered after the thumbs are placed and the text fields exist, so the
        // initial placement never reaches applyFeeRange.
        feeSlider?.setSeekBarChangeListener(this)
        updateChipGroupVisibility()
        applyButton?.setOnClickListener {
            // Besides the id-only FilterRequest, the full selections are returned under the same
            // keys onCreate reads, so passing them back reopens the screen in the same state.
            val districtId = selectedLocations.map { it.id }
            val ratings = selectedRatings.toList()
            val serviceIds = selectedCategories.map { it.id }
            val serviceTypeIds = selectedCategoryTypes.map { it.id }
            val filter = FilterRequest(
                    priceMin = minFee,
                    priceMax = maxFee,
                    districtIds = ArrayList(districtId),
                    ratings = ratings,
                    categoryIds = ArrayList(serviceIds),
                    categoryTypeIds = ArrayList(serviceTypeIds)
            )
            val result = Intent()
            result.putExtra("bundle.filter", filter)
            result.putExtra("bundle.rating", selectedRatings)
            result.putParcelableArrayListExtra("bundle.location", ArrayList(selectedLocations))
            result.putParcelableArrayListExtra("bundle.category", ArrayList(selectedCategories))
            result.putParcelableArrayListExtra("bundle.category_type", ArrayList(selectedCategoryTypes))
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_close)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.reset_option_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // Reset sets the range to 0..defaultMaxFee through applyFeeRange and the thumbs, then
            // empties every selection set and chip group.
            R.id.action_reset -> {
                // Reset Filter
                // Reset Price Range
                applyFeeRange(DEFAULT_ID, defaultMaxFee)
                // DEFAULT_ID is 0 and serves as the minimum fee here.
                feeSlider?.setMinThumbValue(DEFAULT_ID)
                feeSlider?.setMaxThumbValue(defaultMaxFee)

                // Remove All Filter Data
                selectedRatings.clear()
                selectedLocations.clear()
                selectedCategories.clear()
                selectedCategoryTypes.clear()
                ratingChipGroup?.removeAllViews()
                locationChipGroup?.removeAllViews()
                categoryChipGroup?.removeAllViews()

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Text watchers are detached while the fields are rewritten; otherwise each setText would call
     * back into the watchers and set the slider thumbs again while the slider itself is reporting
     * the change.
     */
    private fun applyFeeRange(minRange: Int, maxRange: Int) {
        minFee = minRange
        maxFee = maxRange
        feeMinimum.removeTextChangedListener(minFeeWatcher)
        feeMaximum.removeTextChangedListener(maxFeeWatcher)
        feeMinimum.setText(minFee.toString())
        feeMaximum.setText(maxFee.toString())
        feeMinimum.addTextChangedListener(minFeeWatcher)
        feeMaximum.addTextChangedListener(maxFeeWatcher)
    }

    private fun loadRatings(data: Intent?) {
        // Ratings travel as a serialized HashSet; a missing extra or one of another type gives
        // null, which leaves the selection empty.
        val ratings = data?.getSerializableExtra("bundle.rating") as? HashSet<Int>
        selectedRatings.clear()
        ratingChipGroup?.removeAllViews()
        ratings?.toList()?.forEach {
            selectedRatings.add(it)
            val chipGroup = ratingChipGroup
            if (chipGroup != null) {
                val chip = Chip(this)
                val paddingDp = 10f
                val density = resources.displayMetrics.density
                val paddingAsPixel = (paddingDp * density).toInt()
                // Values outside 1..5 keep the one-star label.
                var defaultRatingText = R.string.one_star
                when (it) {
                    1 -> {defaultRatingText = R.string.one_star}
                    2 -> {defaultRatingText = R.string.two_star}
                    3 -> {defaultRatingText = R.string.three_star}
                    4 -> {defaultRatingText = R.string.four_star}
                    5 -> {defaultRatingText = R.string.five_star}
                }
                val chipDrawable = ChipDrawable.createFromResource(this, R.xml.view_chip)
                chip.setChipDrawable(chipDrawable)
                // The chip id is the rating value itself.
                chip.id = it
                chip.setPadding(paddingAsPixel, paddingAsPixel, paddingAsPixel, paddingAsPixel)
                chip.closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_circle)
                chip.text = getString(defaultRatingText)
                chip.setTextAppearanceResource(R.style.ChipRatingTextStyle)
                // Closing is handled by RatingChipCloseListener, which drops the rating from
                // selectedRatings.
                chip.setOnCloseIconClickListener(RatingChipCloseListener(this, chipGroup, chip, it))
                chipGroup.addView(chip)
            }
        }

        updateChipGroupVisibility()
    }

    private fun loadCategories(data: Intent?) {
        categoryChipGroup?.removeAllViews()
        val categories = data?.getParcelableArrayListExtra<FilterInfo>("bundle.category")
        val types = data?.getParcelableArrayListExtra<FilterInfo>("bundle.category_type")
        selectedCategories.clear()
        selectedCategoryTypes.clear()

        categories?.forEach {
            if (it.selected) {
                // Only entries flagged selected are kept, copied with a null parent and the
                // CATEGORY type.
                selectedCategories.add(FilterInfo(it.id, null, it.name, it.selected, FilterInfo.FilterType.CATEGORY))
            }
        }

        // We use selected type list to determine which catergory must be included
        types?.forEach {
            if (it.selected) {
                // Every selected type gets a chip that removes it from selectedCategoryTypes when
                // closed.
                selectedCategoryTypes.add(FilterInfo(it.id, it.parentId, it.name, it.selected, FilterInfo.FilterType.CATEGORY_TYPE))
                categoryChipGroup?.let { chipGroup ->
                    chipGroup.addView(createFilterChip(chipGroup, it, selectedCategoryTypes))
                }
            }
        }

        val selectedIndividualCategories = HashSet<FilterInfo>()
        // A selected category gets its own chip only when no selected type names it as parent. For
        // example, category 7 with a selected type whose parentId is 7 shows only the type chip,
        // but 7 stays in selectedCategories and is still sent in categoryIds.
        val individualCategoryChips = selectedCategories.filter { category ->
            selectedCategoryTypes.any { type -> type.parentId == category.id}.not()
        }

        individualCategoryChips.forEach {
            selectedIndividualCategories.add(FilterInfo(it.id, null, it.name, it.selected, FilterInfo.FilterType.CATEGORY))
            categoryChipGroup?.let { chipGroup ->
                chipGroup.addView(createFilterChip(chipGroup, it, selectedCategories))
            }
        }

        updateChipGroupVisibility()
    }

    private fun loadLocations(data: Intent?) {
        // Same rebuild as for categories: only selected entries are kept, and each gets a chip
        // wired to selectedLocations.
        val locations = data?.getParcelableArrayListExtra<FilterInfo>("bundle.location")
        selectedLocations.clear()
        locationChipGroup?.removeAllViews()
        locations?.forEach {
            if (it.selected) {
                selectedLocations.add(FilterInfo(it.id, null, it.name, it.selected, FilterInfo.FilterType.LOCATION))
                locationChipGroup?.let { chipGroup ->
                    chipGroup.addView(createFilterChip(chipGroup, it, selectedLocations))
                }
            }
        }
        updateChipGroupVisibility()
    }

    /**
     * Called after each load and each chip removal; a group with nothing selected is hidden.
     */
    fun updateChipGroupVisibility() {
        ratingChipGroup?.visibility = if (selectedRatings.size < 1) View.GONE else View.VISIBLE
        // The category group stays visible while either categories or types are selected.
        categoryChipGroup?.visibility = if (selectedCategories.size < 1 && selectedCategoryTypes.size < 1) View.GONE else View.VISIBLE
        locationChipGroup?.visibility = if (selectedLocations.size < 1) View.GONE else View.VISIBLE
    }

    /**
     * The close icon removes the chip and its entry from filterLists, the set passed in, so
     * callers must pass the set the entry belongs to.
     */
    private fun createFilterChip(chipGroup: ChipGroup, filterInfo: FilterInfo, filterLists: HashSet<FilterInfo>): Chip {
        val chip = Chip(this)
        val paddingDp = 10f
        val density = resources.displayMetrics.density
        val paddingAsPixel = (paddingDp * density).toInt()
        val chipDrawable = ChipDrawable.createFromResource(this, R.xml.view_chip)
        chip.setChipDrawable(chipDrawable)
        // The chip id is taken from the filter id.
        chip.id = filterInfo.id
        chip.setPadding(paddingAsPixel, paddingAsPixel, paddingAsPixel, paddingAsPixel)
        chip.closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_circle)
        chip.text = filterInfo.name
        chip.setTextAppearanceResource(R.style.ChipTextStyle)
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(chip)
            filterLists.remove(filterInfo)
            updateChipGroupVisibility()
        }

        return chip
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
