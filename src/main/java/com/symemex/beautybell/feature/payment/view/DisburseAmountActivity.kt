/*
 * Collects an amount to disburse and checks it against a minimum from resources and a maximum
 * taken from the payment balance passed in the launching intent. Each edit of the amount is sent
 * to the view model, whose validation stream sets the field's error text and whose validity stream
 * enables or disables the confirm button. Confirming opens the confirmation screen with the
 * amount, minimum and maximum as strings. When that screen returns RESULT_OK, this one also
 * finishes with RESULT_OK.
 */
package com.symemex.beautybell.feature.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onAmountChange
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.commonui.view.custom.CurrencyEditText
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.module.payment.viewmodel.DisburseAmountViewModel
import com.symemex.beautybell.module.payment.data.model.Payment
import com.google.android.play.core.splitcompat.SplitCompat
import timber.log.Timber
import java.math.RoundingMode

// Request code for the confirmation screen started from this activity
private const val DISBURSE_AMOUNT_REQUEST_CODE = 67

/**
 * Activity for get Amount value
 */
class DisburseAmountActivity : RxActivity() {
    /**
     * Must be assigned before bindReactions runs, because that method subscribes to its validation
     * and isValid streams.
     */
    lateinit var viewModel: DisburseAmountViewModel

    lateinit var payment : Detail<Payment>

    lateinit var amountInput: CurrencyEditText
    lateinit var confirmButton : CustomButton

    /**
     * minAmount is read from resources in onCreate; maxAmount stays 0 until an amount change finds
     * a balance, and it is then recomputed on every edit.
     */
    var minAmount = 0
    var maxAmount = 0

    override fun bindReactions() {
        viewModel.validation.subscribe(::validateAmount, ::error)
        viewModel.isValid.subscribe(::toggleButton, ::error)
    }

    /**
     * A failure with INVALID_AMOUNT shows the allowed range, any other failure shows a generic
     * error, Empty shows that the field is required, and any other result clears the error.
     */
    private fun validateAmount(validationResult: ValidationResult<TextInputValidation>)
            = with(amountInput) {
        if(validationResult is ValidationResult.Failed) {
            when(validationResult.message) {
                TextInputValidation.INVALID_AMOUNT -> {
                    error = getString(R.string.minimum_number,minAmount,maxAmount)
                }
                else -> error = getString(R.string.unknown_error)
            }
        } else if(validationResult is ValidationResult.Empty){
            error = getString(R.string.field_is_required)
        }
        else {
            error = null
        }
    }

    /**
     * Errors from either stream are logged under the app name tag; in Rx an error ends that
     * subscription.
     */
    private fun error(error: Throwable) {
        Timber.tag(getString(R.string.app_name)).e(error)
    }

    private fun toggleButton(isToggle: Boolean) {
        confirmButton.isEnabled = isToggle
    }

    /**
     * SplitCompat.install runs after super so that this activity can reach split code and
     * resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the confirmation screen closes this screen as well; a cancelled
        // confirmation leaves the user here to edit the amount.
        if(DISBURSE_AMOUNT_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Leaving by back always reports RESULT_OK, the same result as a finished disbursement.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disburse_amount)

        payment = intent.getParcelableExtra("bundle.payment")
        amountInput = findViewById(R.id.amount)
        confirmButton = findViewById(R.id.confirm_amount)

        // The button starts disabled and is enabled only when isValid emits true.
        confirmButton.isEnabled = false
        minAmount = resources.getInteger(R.integer.min_amount)
        // Validation runs only when the payment content and its balance amount are both non-null;
        // otherwise the error text and button state stay unchanged.
        amountInput.onAmountChange { amount ->
            payment.content?.let {
                it.balance?.amount?.let {
                    // The balance is rounded down to whole units and kept within the Int range.
                    maxAmount = it.setScale(0, RoundingMode.DOWN)
                        .coerceIn(Int.MIN_VALUE.toBigDecimal(), Int.MAX_VALUE.toBigDecimal())
                        .toInt()
                    viewModel.validate(amount, minAmount, maxAmount)
                }
            }
        }
        confirmButton.setOnClickListener {
            val intent = Intent(this@DisburseAmountActivity, DisburseConfirmationActivity::class.java)
            // toPlainString keeps the amount out of exponent notation; the minimum and maximum are
            // sent as the values from the latest edit.
            intent.putExtra("string.amount",amountInput.decimalValue.toPlainString())
            intent.putExtra("string.min_amount",minAmount.toString())
            intent.putExtra("string.max_amount",maxAmount.toString())
            startActivityForResult(intent, DISBURSE_AMOUNT_REQUEST_CODE)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it also finishes with RESULT_OK.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if(android.R.id.home == item.itemId) {
        onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

}
