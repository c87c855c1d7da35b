/*
 * Handles the close icon of a rating chip: it removes the chip from its group, drops the rating
 * from the activity's selectedRatings and refreshes group visibility.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class RatingChipCloseListener(private val activity: FilterActivity, private val chipGroup: ChipGroup, private val chip: Chip, private val rating: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        chipGroup.removeView(chip)
        activity.selectedRatings.remove(rating)
        activity.updateChipGroupVisibility()
    }
}
