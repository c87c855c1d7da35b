/*
 * Stateless top-level helpers that build strings by chaining appends onto StringBuilder or
 * StringBuffer, do small integer and float offset arithmetic, and perform single-step operations
 * on Parcels, Cursors, collections, protobuf types and Rx observables. Many helpers append onto a
 * builder passed in by the caller, so they mutate it, and the returned string includes whatever
 * the builder held before. A null string or object is written as the text "null", both by append
 * and by Kotlin string concatenation. No state is shared between the functions; each acts only on
 * its arguments.
 */
package app.text.util

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.google.googlejavaformat.Indent
import com.google.googlejavaformat.OpenOp
import io.reactivex.Observable
import java.lang.reflect.Type
import java.util.Date
import java.util.Stack
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import org.xmlpull.v1.XmlPullParser

/**
 * Appends onto the caller's builder, so a builder already holding "a" with inputs "b", "c", "d"
 * returns "abcd" and still holds "abcd" afterwards.
 */
fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?): String {
    return builder.append(first).append(second).append(third).toString()
}

fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
    return builder.append(first).append(second).append(third).append(fourth).toString()
}

/**
 * The list is written through its toString, so [1, 2] with suffix ";" gives "[1, 2];", and a null
 * list writes "null".
 */
fun appendList(builder: StringBuilder, list: List<*>?, suffix: String?): String {
    return builder.append(list).append(suffix).toString()
}

/**
 * The flag is written as "true" or "false" before the suffix.
 */
fun appendBoolean(builder: StringBuilder, flag: Boolean, suffix: String?): String {
    return builder.append(flag).append(suffix).toString()
}

/**
 * Appends marker::class, the KClass of the runtime object, so the text reflects the concrete
 * implementation and not the declared interface type.
 */
fun appendMarkerClassName(marker: SimpleTypeMarker, builder: StringBuilder): String {
    return builder.append(marker::class).toString()
}

fun appendTypeConstructorClassName(marker: TypeConstructorMarker, builder: StringBuilder): String {
    return builder.append(marker::class).toString()
}

fun appendPositionDescription(parser: XmlPullParser, builder: StringBuilder, suffix: String?): String {
    return builder.append(parser.positionDescription).append(suffix).toString()
}

fun newCharStringBuffer(c: Char): StringBuffer {
    return StringBuffer().append(c)
}

fun newStringBuffer(s: String?): StringBuffer {
    return StringBuffer().append(s)
}

fun newCharStringBuilder(c: Char): StringBuilder {
    return StringBuilder().append(c)
}

/**
 * The capacity only presizes the builder and does not limit how much the four appends can add.
 */
fun newStringBuilderOfFour(
    capacity: Int,
    first: String?,
    second: String?,
    third: String?,
    fourth: String?
): StringBuilder {
    return StringBuilder(capacity)
        .append(first)
        .append(second)
        .append(third)
        .append(fourth)
}

fun newStringBuilder(s: String?): StringBuilder {
    return StringBuilder().append(s)
}

fun concatStringIntString(s: String?, i: Int, s1: String?): StringBuilder {
    return StringBuilder().append(s).append(i).append(s1)
}

fun concatStringIntStringIntString(
    s: String?,
    i: Int,
    s1: String?,
    i1: Int,
    s2: String?
): StringBuilder {
    return StringBuilder().append(s).append(i).append(s1).append(i1).append(s2)
}

fun newStringBuilderOfTwo(s: String?, s1: String?): StringBuilder {
    return StringBuilder().append(s).append(s1)
}

fun newStringBuilderOfThree(s: String?, s1: String?, s2: String?): StringBuilder {
    return StringBuilder().append(s).append(s1).append(s2)
}

fun newStringBuilderWithMarker(s: String?, marker: SimpleTypeMarker?, s1: String?): StringBuilder {
    return StringBuilder().append(s).append(marker).append(s1)
}

fun emptyValidationObservable(): Observable<ValidationResult<TextInputValidation>> {
    return Observable.just(ValidationResult.Empty())
}

fun newStringBuilderWithTypeConstructor(
    s: String?,
    marker: TypeConstructorMarker?,
    s1: String?
): StringBuilder {
    return StringBuilder().append(s).append(marker).append(s1)
}

/**
 * Stores list in map under key i, replacing any list already there, then returns a new list
 * presized to i1 that holds s as its first element; a negative i1 throws IllegalArgumentException.
 */
fun putListAndCreate(
    i: Int,
    map: HashMap<Int, ArrayList<String?>>,
    list: ArrayList<String?>,
    i1: Int,
    s: String?
): ArrayList<String?> {
    map[i] = list
    return ArrayList<String?>(i1).apply { add(s) }
}

/**
 * s goes into list, but list1 is the one stored under key i; the returned list is new and empty,
 * presized to i1.
 */
fun addAndPutList(
    list: ArrayList<String?>,
    s: String?,
    i: Int,
    map: HashMap<Int, ArrayList<String?>>,
    list1: ArrayList<String?>,
    i1: Int
): ArrayList<String?> {
    list.add(s)
    map[i] = list1
    return ArrayList<String?>(i1)
}

/**
 * Writes i and then the list size before the elements, so a reader must read the two ints in this
 * order; the returned iterator lets the caller write the elements next.
 */
fun writeSizedIterator(parcel: Parcel, i: Int, list: List<*>): Iterator<*> {
    parcel.writeInt(i)
    parcel.writeInt(list.size)
    return list.iterator()
}

/**
 * The builder starts as a copy of type, and mergeFrom overlays type1 with protobuf merge rules:
 * singular fields set in type1 win and repeated fields are concatenated. Neither input is changed.
 */
fun mergeTypes(type: ProtoBuf.Type, type1: ProtoBuf.Type): ProtoBuf.Type {
    val builder = ProtoBuf.Type.newBuilder(type)
    builder.mergeFrom(type1)
    return builder.build()
}

/**
 * Example: (5 - 1) * 2 + 3 = 11.
 */
fun scaleOffset(f: Float, f1: Float, f2: Float, f3: Float): Float {
    return (f - f1) * f2 + f3
}

fun addBoxedInt(i: Int, list: ArrayList<Int>) {
    list.add(i)
}

/**
 * Integer division truncates, so (10 - 3) / 2 + 1 = 3 + 1 = 4; a zero i2 throws
 * ArithmeticException.
 */
fun divideOffset(i: Int, i1: Int, i2: Int, i3: Int): Int {
    return (i - i1) / i2 + i3
}

fun pushBoxedInt(i: Int, stack: Stack<Int>) {
    stack.push(i)
}

fun concatWithCapacity(i: Int, s: String?, s1: String?, s2: String?): String {
    return StringBuilder(i).append(s).append(s1).append(s2).toString()
}

/**
 * The color is resolved through the view's context, not the text view's.
 */
fun setTextColorFromResource(view: View, name: String, colorRes: Int, textView: TextView) {
    textView.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

/**
 * checkNotNull throws IllegalStateException with name as its message when the column value is
 * null.
 */
fun readNonNullString(cursor: Cursor, columnName: String, name: String): String {
    return checkNotNull(cursor.getString(cursor.getColumnIndex(columnName))) { name }
}

/**
 * Wraps the indent constant in an OpenOp and adds it to the end of the list.
 */
fun addOpenOp(c: Indent.Const, list: MutableList<Any>) {
    list.add(OpenOp.make(c))
}

/**
 * Emits a single Failed result that wraps the validation and then completes, matching the
 * single-item shape of emptyValidationObservable.
 */
fun failedValidationObservable(validation: TextInputValidation): Observable<ValidationResult<TextInputValidation>> {
    return Observable.just(ValidationResult.Failed(validation))
}

fun appendClassName(c: Class<*>, builder: StringBuilder, s: String?): String {
    return builder.append(c.name).append(s).toString()
}

/**
 * For class Foo with s "(" and s1 ")", this gives "Foo(Foo)" after any existing builder content.
 */
fun appendSimpleNameTwice(c: Class<*>, builder: StringBuilder, s: String?, s1: String?): String {
    return builder.append(c.simpleName).append(s).append(c.simpleName).append(s1).toString()
}

fun appendClassNameWith(c: Class<*>, builder: StringBuilder, s: String?) {
    builder.append(c.name).append(s)
}

fun concatInt(s: String?, i: Int): String {
    return s + i
}

/**
 * Keeps the text from startIndex up to endTrim characters before the end: "abcdef" with endTrim 1
 * and startIndex 2 gives "cde". Indices that cross or fall out of range throw.
 */
fun substringTrimmed(s: String, endTrim: Int, startIndex: Int): String {
    return s.substring(startIndex, s.length - endTrim)
}

/**
 * Logs the whole builder content at debug level with s as the tag, so any prefix the caller put in
 * the builder is part of the message.
 */
fun logFragment(builder: StringBuilder, fragment: Fragment?, s: String?) {
    builder.append(fragment)
    Log.d(s, builder.toString())
}

fun concatIntAround(s: String?, i: Int, s1: String?): String {
    return s + i + s1
}

fun appendLongAround(builder: StringBuilder, s: String?, l: Long, s1: String?) {
    builder.append(s).append(l).append(s1)
}

fun concatLong(s: String?, l: Long): String {
    return s + l
}

fun appendThreeVoid(builder: StringBuilder, s: String?, s1: String?, s2: String?) {
    builder.append(s).append(s1).append(s2)
}

fun concatUri(s: String?, uri: Uri?): String {
    return s + uri
}

fun appendFourVoid(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
    builder.append(s).append(s1).append(s2).append(s3)
}

/**
 * Multiplies before dividing: 3 * 5 / 4 + 1 = 15 / 4 + 1 = 4. The product can overflow Int, and a
 * zero i2 throws ArithmeticException.
 */
fun scaleProduct(i: Int, i1: Int, i2: Int, i3: Int): Int {
    return i * i1 / i2 + i3
}

/**
 * Only s, s1 and s2 are appended; s3 is used as the warning tag, not as message text.
 */
fun logWarningWithBuilder(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
    builder.append(s).append(s1).append(s2)
    Log.w(s3, builder.toString())
}

fun concatFragment(s: String?, fragment: Fragment?, s1: String?): String {
    return s + fragment + s1
}

/**
 * Stores the date as epoch milliseconds under key s.
 */
fun putDateTime(date: Date, values: ContentValues, s: String?) {
    values.put(s, date.time)
}

fun concatObject(s: String?, o: Any?): String {
    return s + o
}

/**
 * The set drops duplicates, so this adds at most four entries and fewer when the values repeat or
 * are already present.
 */
fun addFourToSet(set: HashSet<String?>, s: String?, s1: String?, s2: String?, s3: String?) {
    set.add(s)
    set.add(s1)
    set.add(s2)
    set.add(s3)
}

fun concatBuffer(s: String, s1: String?): String {
    return StringBuffer(s).append(s1).toString()
}

fun readDoubleColumn(cursor: Cursor, columnName: String): Double? {
    return cursor.getDouble(cursor.getColumnIndex(columnName))
}

fun concatBuilder(s: String, s1: String?): String {
    return StringBuilder(s).append(s1).toString()
}

/**
 * Reads the flag out of the packed int i; checkNotNull throws IllegalStateException with name as
 * the message if the result is null.
 */
fun getBooleanFlag(field: Flags.BooleanFlagField, i: Int, name: String): Boolean {
    return checkNotNull(field.get(i)) { name }
}

fun concatStrings(s: String?, s1: String?): String {
    return s + s1
}

/**
 * Example: s "x" and i1 7 give "x7"; i only presizes the builder.
 */
fun buildWithCapacity(i: Int, s: String?, i1: Int): String {
    return StringBuilder(i).append(s).append(i1).toString()
}

fun concatThree(s: String?, s1: String?, s2: String?): String {
    return s + s1 + s2
}

fun buildWithCapacityFive(i: Int, s: String?, i1: Int, s1: String?, i2: Int): String {
    return StringBuilder(i).append(s).append(i1).append(s1).append(i2).toString()
}

fun concatType(s: String?, type: Type?): String {
    return s + type
}

/**
 * The char is written before the string, so 'a' and "bc" append "abc".
 */
fun appendCharAndString(buffer: StringBuffer, c: Char, s: String?): String {
    return buffer.append(c).append(s).toString()
}

fun appendTwoToBuffer(buffer: StringBuffer, s: String?, s1: String?): String {
    return buffer.append(s).append(s1).toString()
}

fun appendIntAndString(builder: StringBuilder, i: Int, s: String?): String {
    return builder.append(i).append(s).toString()
}

// Length of the string form of s ("null" when s is null) plus i.
fun lengthPlus(s: String?, i: Int): Int {
    return s.toString().length + i
}

fun appendLongAndString(builder: StringBuilder, l: Long, s: String?): String {
    return builder.append(l).append(s).toString()
}

fun appendTwoStrings(builder: StringBuilder, s: String?, s1: String?): String {
    return builder.append(s).append(s1).toString()
}
