@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // skeleton() builds the skeleton class the library's applySkeleton builds

package android.support.v4.media.session

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.recyclerview.SkeletonRecyclerView
import com.symemex.beautybell.common.FileUtils
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.base.LoadableModule
import com.symemex.beautybell.commonui.dependency.FeatureModule
import com.symemex.beautybell.commonui.extension.ActivitySendMailListener
import com.symemex.beautybell.commonui.extension.ActivityShowAlertListener
import com.symemex.beautybell.commonui.extension.CapitalizeWords
import com.symemex.beautybell.commonui.extension.FragmentSendMailListener
import com.symemex.beautybell.commonui.extension.FragmentShowAlertListener
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.custom.DatePicker
import com.symemex.beautybell.data.model.Booking
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's own static helpers (text, dates, dialogs, validation, Rx), called under these names.
 */
object MediaSessionCompat {

    /** Joins a feature module through the Application (a LoadableModule). */
    class ModuleLoader(private val context: Context) {
        fun load(module: FeatureModule) = (context.applicationContext as LoadableModule).load(module)
    }

    @JvmStatic
    fun moduleLoader(context: Context) = ModuleLoader(context)

    /** RecyclerView skeleton; mask bits 2..6 leave maskColor, cornerRadius, showShimmer, shimmerColor, duration at their defaults. */
    @JvmStatic
    fun skeleton(
        view: RecyclerView, layout: Int, itemCount: Int, maskColor: Int, cornerRadius: Float,
        showShimmer: Boolean, shimmerColor: Int, shimmerDuration: Long, mask: Int
    ): Skeleton {
        val config = SkeletonConfig.default(view.context)
        if (mask and 4 == 0) config.maskColor = maskColor
        if (mask and 8 == 0) config.maskCornerRadius = cornerRadius
        if (mask and 16 == 0) config.showShimmer = showShimmer
        if (mask and 32 == 0) config.shimmerColor = shimmerColor
        if (mask and 64 == 0) config.shimmerDurationInMillis = shimmerDuration
        return SkeletonRecyclerView(view, layout, itemCount, config)
    }

    /** Server timestamp (ISO 8601 with offset) to epoch milliseconds; null gives 0. */
    @JvmStatic
    fun serverTimeMillis(text: String?, locale: Locale): Long = parseDate(text, locale, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")?.time ?: 0L

    /** Text to date with pattern; a trailing zone Z also takes ISO 8601 zones such as "Z" and "+07:00", as on Android. */
    @JvmStatic
    fun parseDate(text: String?, locale: Locale, pattern: String): Date? =
        text?.let { SimpleDateFormat(if (pattern.endsWith("SZ")) pattern.dropLast(1) + "XXX" else pattern, locale).parse(it) }

    // Date to text with pattern; no date gives "".
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

    @JvmStatic
    fun formatEnglishDate(date: Date?, pattern: String): String = date?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) } ?: ""

    @JvmStatic
    fun formatLocalDate(date: Date?, context: Context, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, context.resources.configuration.locale).format(it) } ?: ""

    /** A booking's status as the server words it. */
    @JvmStatic
    fun bookingStatusText(booking: Booking, context: Context): String = booking.statusText ?: ""

    /** Each word of a name starts with a capital: "siti aminah" gives "Siti Aminah". */
    @JvmStatic
    fun capitalizeWords(name: String?): String? = name?.split(" ")?.joinToString(" ", transform = CapitalizeWords)

    /** Shows "first second" with second in the accent colour. */
    @JvmStatic
    fun setAccentedText(view: TextView, first: String, second: String) {
        val text = SpannableString("$first $second")
        val color = ContextCompat.getColor(view.context, R.color.colorAccent)
        text.setSpan(ForegroundColorSpan(color), first.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
    }

    @JvmStatic
    fun onTextChange(view: TextView, callback: (String) -> Unit) = view.onChange(callback)

    // Alerts: OK closes (and finishes the screen when finish is set); the error variants offer a report by mail.
    @JvmStatic
    fun showAlert(activity: Activity, title: String?, message: String?, finish: Boolean) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, ActivityShowAlertListener(activity, finish)).show()
    }

    @JvmStatic
    fun showAlert(activity: Activity, title: Int, message: Int, finish: Boolean, mask: Int) =
        showAlert(activity, activity.getString(title), activity.getString(message), if (mask and 4 == 0) finish else false)

    @JvmStatic
    fun showAlert(fragment: Fragment, title: String?, message: String?, finish: Boolean) {
        AlertDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, FragmentShowAlertListener(fragment, finish)).show()
    }

    @JvmStatic
    fun showError(activity: Activity, title: String, message: String, error: Throwable) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.report, ActivitySendMailListener(activity, arrayOf(), title, error)).show()
    }

    @JvmStatic
    fun showError(activity: Activity, title: Int, message: Int, error: Throwable) =
        showError(activity, activity.getString(title), activity.getString(message), error)

    @JvmStatic
    fun showError(fragment: Fragment, title: Int, message: Int, error: Throwable) {
        val subject = fragment.getString(title)
        AlertDialog.Builder(fragment.requireContext()).setTitle(subject).setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.report, FragmentSendMailListener(fragment, arrayOf(), subject, error)).show()
    }

    /** Date picker opened at date (today when null), limited to minDate..maxDate when given. */
    @JvmStatic
    fun showDatePicker(picker: DatePicker.Companion, date: Date?, context: Context, minDate: Date?, maxDate: Date?, callback: (Date) -> Unit) {
        val calendar = Calendar.getInstance().apply { time = date ?: Date() }
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            callback(Calendar.getInstance().apply { clear(); set(year, month, day) }.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
        minDate?.let { dialog.datePicker.minDate = it.time }
        maxDate?.let { dialog.datePicker.maxDate = it.time }
        dialog.show()
    }

    /** A new image entry in the media store for the camera to write into; mask bit 0 leaves the title at its default. */
    @JvmStatic
    fun newCameraImageUri(context: Context, title: String?, mask: Int): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, if (mask and 1 == 0 && title != null) title else "IMG_" + System.currentTimeMillis())
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /** Content type of the file behind a file: or content: Uri (its callers send it as the upload's mimeType), or null when unknown. */
    @JvmStatic
    fun mimeType(utils: FileUtils.Companion, context: Context, uri: Uri): String? = context.contentResolver.getType(uri)
        ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()))

    /** Decodes the stream, scaled down to fit maxWidth x maxHeight (aspect kept). */
    @JvmStatic
    fun decodeScaledBitmap(context: Context?, uri: Uri?, stream: InputStream, maxWidth: Float, maxHeight: Float): Bitmap? {
        val bitmap = BitmapFactory.decodeStream(stream) ?: return null
        val scale = minOf(1f, maxWidth / bitmap.width, maxHeight / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    // Validation rules
    @JvmStatic
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Names: letters and spaces only. */
    @JvmStatic
    fun isValidName(name: String): Boolean = name.all { it.isLetter() || it == ' ' }

    /** Passwords: at least 8 characters with a letter and a digit. */
    @JvmStatic
    fun isValidPassword(password: String): Boolean =
        password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** Other text fields: letters, digits and spaces. */
    @JvmStatic
    fun isValidText(text: String): Boolean = text.all { it.isLetterOrDigit() || it == ' ' }

    /** Each trigger paired with the latest value of source. */
    @JvmStatic
    fun <A : Any, B : Any> pairWithLatest(trigger: Observable<A>, source: Observable<B>): Observable<Pair<A, B>> =
        trigger.withLatestFrom(source, BiFunction { a: A, b: B -> Pair(a, b) })
}
