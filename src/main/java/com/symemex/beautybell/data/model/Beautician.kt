/*
 * Carries one beautician record between Android components through a Parcel, along with display
 * strings built from its categories and services. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order. Each nullable non-string field is preceded by
 * an int flag: 0 means null, anything else means a value follows. Some nested objects are written
 * inline by the outer writer but read back by the nested type's own Parcel constructor, so both
 * sides of each pair must change together. Equality and hashing cover every constructor property,
 * including the mutable favorite and booking.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.Searchable
import java.util.Date

/**
 * Data stored inside the beautician
 */
class Beautician(
    val id: Int,
    override val name: String?,
    val email: String?,
    val phone: String?,
    val dob: Date?,
    val status: ItemStatus,
    val gender: String?,
    val about: String?,
    val avatarUrl: Media?,
    val verified: Boolean?,
    val identityCardNumber: String?,
    val identityCardUrl: Media?,
    val level: Level?,
    val instagram: String?,
    val reviewCount: Int?,
    val reviewPoint: Int?,
    val reviewRating: Double?,
    var favorite: Favorite?,
    var booking: Booking?,
    val services: List<Service>?,
    val categories: List<Category>?,
    val categoryTypes: List<CategoryType>?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val distance: Double?,
    val hasReview: Boolean?,
    override val paging: Paging?
) : Parcelable, Pageable, Searchable {
    /**
     * This is the first category's name, or null when categories is null or empty. It is computed
     * once at construction, like the three values below, and is left out of parcelling and
     * equality.
     */
    val categoryName = categories?.getOrNull(0)?.name
    /**
     * name.toString() turns a null name into the text "null": names "Hair" and null join to "Hair,
     * null". An empty list gives "".
     */
    val categoryNames = categories?.joinToString(", ") { it.name.toString() }
    val categoryTypeNames = categoryTypes?.joinToString(", ") { it.name.toString() }
    val firstServiceCover = services?.getOrNull(0)?.cover

    /**
     * Reads fields in exactly writeToParcel's order. Status and level are read back with valueOf
     * on the constant name that the writer stores, not with Level.fromValue. The !! on status
     * holds because the writer always writes status.name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        ItemStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null,
        when (parcel.readInt()) {
            // The first int is the presence flag and the second is the value. verified=false is
            // written as 1,0 and reads back as false. null is written as a single 0 and reads back
            // as null.
            0 -> null
            else -> parcel.readInt() != 0
        },
        parcel.readString(),
        if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Level.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        when (parcel.readInt()) {
            // Same flag-then-value pattern as verified. The second int is read only when the flag
            // is nonzero, so the reader stays aligned with the writer.
            0 -> null
            else -> parcel.readInt()
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        when (parcel.readInt()) {
            // Same flag-then-value pattern, with a double payload matching
            // writeDouble(reviewRating).
            0 -> null
            else -> parcel.readDouble()
        },
        if (parcel.readInt() != 0) Favorite(parcel) else null,
        if (parcel.readInt() != 0) Booking(parcel) else null,
        when (parcel.readInt()) {
            // A list is a flag, then a count, then that many items. An empty list is written as
            // 1,0 and reads back as an empty ArrayList, not null.
            0 -> null
            else -> ArrayList<Service>()
                .apply {
                    // Each Service(parcel) consumes its id, title and cover, the same fields
                    // Service.writeToParcel produces.
                    repeat(parcel.readInt()) { add(Service(parcel)) }
                }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> ArrayList<Category>()
                .apply {
                    // Category(parcel) reads id then name, matching the inline writes in
                    // writeToParcel's categories loop.
                    repeat(parcel.readInt()) { add(Category(parcel)) }
                }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> ArrayList<CategoryType>()
                .apply {
                    // CategoryType(parcel) reads id, serviceCategoryId, name, the order used by
                    // the inline categoryTypes loop.
                    repeat(parcel.readInt()) { add(CategoryType(parcel)) }
                }
        },
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        when (parcel.readInt()) {
            // distance uses the same flag-then-double layout as reviewRating.
            0 -> null
            else -> parcel.readDouble()
        },
        when (parcel.readInt()) {
            // hasReview uses the same flag-then-0/1 layout as verified.
            0 -> null
            else -> parcel.readInt() != 0
        },
        if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Every branch below must stay in step with the Parcel constructor. Adding or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(email)
            writeString(phone)
            // writeSerializable accepts null, and the reader's cast to Date? returns that null.
            writeSerializable(dob)
            writeString(status.name)
            writeString(gender)
            writeString(about)
            // The reading side hands these bytes to Media.CREATOR.createFromParcel, so the two
            // strings written here have to follow the layout that creator reads.
            if (avatarUrl != null) {
                writeInt(1)
                writeString(avatarUrl.url)
                writeString(avatarUrl.servingUrl)
            } else writeInt(0)

            // Writes 1 then 0 or 1 for a value, or a single 0 for null.
            if (verified != null) {
                writeInt(1)
                writeInt(if (verified) 1 else 0)
            } else writeInt(0)

            writeString(identityCardNumber)
            if (identityCardUrl != null) {
                writeInt(1)
                writeString(identityCardUrl.url)
                writeString(identityCardUrl.servingUrl)
            } else writeInt(0)

            // Stores the constant name, not value, because the reader calls Level.valueOf.
            if (level != null) {
                writeInt(1)
                writeString(level.name)
            } else writeInt(0)

            writeString(instagram)

            // reviewCount, reviewPoint, reviewRating and distance all write a 1 flag before their
            // value and a lone 0 for null.
            if (reviewCount != null) {
                writeInt(1)
                writeInt(reviewCount)
            } else writeInt(0)

            if (reviewPoint != null) {
                writeInt(1)
                writeInt(reviewPoint)
            } else writeInt(0)

            if (reviewRating != null) {
                writeInt(1)
                writeDouble(reviewRating)
            } else writeInt(0)

            if (favorite != null) {
                writeInt(1)
                // favorite is a var, so Kotlin cannot smart-cast it after the null check and the
                // !! is needed. The two ints match the order Favorite(parcel) reads.
                writeInt(favorite!!.count)
                writeInt(if (favorite!!.isFavorite) 1 else 0)
            } else writeInt(0)

            if (booking != null) {
                writeInt(1)
                // booking is a var, so it also needs !!. The single int is what Booking(parcel)
                // reads.
                writeInt(booking!!.count)
            } else writeInt(0)

            if (services != null) {
                writeInt(1)
                writeInt(services.size)
                // Each Service writes itself, so the layout stays whatever Service.writeToParcel
                // defines.
                services.forEach { it.writeToParcel(parcel, 0) }
            } else writeInt(0)


            if (categories != null) {
                writeInt(1)
                writeInt(categories.size)
                // Written inline rather than through Category.writeToParcel, but in the same
                // id-then-name order Category(parcel) expects.
                categories.forEach { writeInt(it.id); writeString(it.name) }
            } else writeInt(0)

            if (categoryTypes != null) {
                writeInt(1)
                writeInt(categoryTypes.size)
                // Inline writes must keep CategoryType(parcel)'s order of id, serviceCategoryId,
                // name.
                categoryTypes.forEach {
                    writeInt(it.id)
                    writeInt(it.serviceCategoryId)
                    writeString(it.name)
                }
            } else writeInt(0)

            writeSerializable(createdAt)
            writeSerializable(updatedAt)

            if (distance != null) {
                writeInt(1)
                writeDouble(distance)
            } else writeInt(0)

            if (hasReview != null) {
                writeInt(1)
                writeInt(if (hasReview) 1 else 0)
            } else writeInt(0)

            // Three ints in the order currentPage, limitPerPage, totalPage.
            // Paging.CREATOR.createFromParcel reads them back, so its layout has to match.
            if (paging != null) {
                writeInt(1)
                writeInt(paging.currentPage)
                writeInt(paging.limitPerPage)
                writeInt(paging.totalPage)
            } else writeInt(0)
        }
    }

    /**
     * 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * value is the server's text; the constant name is what parcelling uses.
     */
    enum class Level(val value: String) {
        SILVER("silver"),
        GOLD("gold"),
        PLATINUM("platinum");

        companion object {
            /**
             * Matches the server's value, for example "gold". Any value matching no constant
             * gives null.
             */
            fun fromValue(value: String): Level? {
                // values() builds a fresh array on every call. The comparison is exact and
                // case-sensitive, so "Gold" gives null.
                return values().find { it.value == value }
            }
        }
    }

    /**
     * Favorite holds a count and a flag, and both are mutable. Its writeToParcel and Parcel
     * constructor agree on count first, then 1 or 0 for the flag.
     */
    class Favorite(var count: Int, var isFavorite: Boolean) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0
        )

        /**
         * The reader treats any nonzero int as true, so only 0 reads back as false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Favorite) return false
            return count == other.count && isFavorite == other.isFavorite
        }

        override fun hashCode(): Int {
            // For count 5 and isFavorite true, the result is 31*5+1 = 156. Equal objects get equal
            // hashes because both fields feed it.
            return 31 * count + (if (isFavorite) 1 else 0)
        }

        override fun toString(): String {
            return "Favorite(count=$count, isFavorite=$isFavorite)"
        }

        companion object CREATOR : Parcelable.Creator<Favorite> {
            override fun createFromParcel(parcel: Parcel): Favorite {
                return Favorite(parcel)
            }

            override fun newArray(size: Int): Array<Favorite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Booking carries a single mutable count, parcelled as one int.
     */
    class Booking(var count: Int) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Booking) return false
            return count == other.count
        }

        override fun hashCode(): Int {
            // The count itself is the hash, consistent with equals comparing only count.
            return count
        }

        override fun toString(): String {
            return "Booking(count=$count)"
        }

        companion object CREATOR : Parcelable.Creator<Booking> {
            override fun createFromParcel(parcel: Parcel): Booking {
                return Booking(parcel)
            }

            override fun newArray(size: Int): Array<Booking?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * cover is non-null, so it is written with no presence flag, and the reader calls
     * Media.CREATOR directly.
     */
    class Service(val id: Int, val title: String?, val cover: Media) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            Media.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            cover.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Service) return false
            // cover is compared with Media's own equals.
            return id == other.id && title == other.title && cover == other.cover
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + (title?.hashCode() ?: 0)
            // title adds 0 when null. cover is non-null, so its hash is always taken.
            result = 31 * result + cover.hashCode()
            return result
        }

        override fun toString(): String {
            return "Service(id=$id, title=$title, cover=$cover)"
        }

        companion object CREATOR : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                return Service(parcel)
            }

            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Category is a pair of id and optional name, parcelled in that order.
     */
    class Category(val id: Int, val name: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false
            return id == other.id && name == other.name
        }

        override fun hashCode(): Int {
            // For id 2 and a null name, the result is 31*2+0 = 62.
            return 31 * id + (name?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Category(id=$id, name=$name)"
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * CategoryType parcels three fields. The outer writer reproduces this order inline.
     */
    class CategoryType(val id: Int, val serviceCategoryId: Int, val name: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(serviceCategoryId)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryType) return false
            return id == other.id && serviceCategoryId == other.serviceCategoryId && name == other.name
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + serviceCategoryId
            // Same 31-based combination as Service, with 0 for a null name.
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CategoryType(id=$id, serviceCategoryId=$serviceCategoryId, name=$name)"
        }

        companion object CREATOR : Parcelable.Creator<CategoryType> {
            override fun createFromParcel(parcel: Parcel): CategoryType {
                return CategoryType(parcel)
            }

            override fun newArray(size: Int): Array<CategoryType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Compares all constructor properties in turn and stops at the first difference. Lists compare
     * element by element through the nested types' equals. The derived strings are skipped, since
     * they follow from categories, categoryTypes and services.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Beautician) return false

        // Checks run cheapest-first in declaration order. Any mismatch returns false at once.
        if (id != other.id) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (dob != other.dob) return false
        if (status != other.status) return false
        if (gender != other.gender) return false
        if (about != other.about) return false
        if (avatarUrl != other.avatarUrl) return false
        if (verified != other.verified) return false
        if (identityCardNumber != other.identityCardNumber) return false
        if (identityCardUrl != other.identityCardUrl) return false
        if (level != other.level) return false
        if (instagram != other.instagram) return false
        if (reviewCount != other.reviewCount) return false
        if (reviewPoint != other.reviewPoint) return false
        if (reviewRating != other.reviewRating) return false
        if (favorite != other.favorite) return false
        if (booking != other.booking) return false
        if (services != other.services) return false
        if (categories != other.categories) return false
        if (categoryTypes != other.categoryTypes) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (distance != other.distance) return false
        if (hasReview != other.hasReview) return false
        if (paging != other.paging) return false

        return true
    }

    /**
     * Folds each property as 31*result+hash, in the same order as equals, with 0 for null. Int
     * overflow simply wraps. Because favorite and booking are vars and are included, changing them
     * alters the hash of an object already stored in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (dob?.hashCode() ?: 0)
        // status is non-null, so its hash is always taken.
        result = 31 * result + status.hashCode()
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (about?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (verified?.hashCode() ?: 0)
        result = 31 * result + (identityCardNumber?.hashCode() ?: 0)
        result = 31 * result + (identityCardUrl?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (instagram?.hashCode() ?: 0)
        result = 31 * result + (reviewCount?.hashCode() ?: 0)
        result = 31 * result + (reviewPoint?.hashCode() ?: 0)
        result = 31 * result + (reviewRating?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (booking?.hashCode() ?: 0)
        // A List's hash is built from its elements, so two lists with equal items in the same
        // order hash alike.
        result = 31 * result + (services?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (categoryTypes?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (hasReview?.hashCode() ?: 0)
        result = 31 * result + (paging?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every constructor property, nested objects included, through their own toString;
        // the derived strings are not printed.
        return "Beautician(id=$id, name=$name, email=$email, phone=$phone, dob=$dob, status=$status, gender=$gender, about=$about, avatarUrl=$avatarUrl, verified=$verified, identityCardNumber=$identityCardNumber, identityCardUrl=$identityCardUrl, level=$level, instagram=$instagram, reviewCount=$reviewCount, reviewPoint=$reviewPoint, reviewRating=$reviewRating, favorite=$favorite, booking=$booking, services=$services, categories=$categories, categoryTypes=$categoryTypes, createdAt=$createdAt, updatedAt=$updatedAt, distance=$distance, hasReview=$hasReview, paging=$paging)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when recreating a Beautician from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Beautician> {
        override fun createFromParcel(parcel: Parcel): Beautician {
            return Beautician(parcel)
        }

        override fun newArray(size: Int): Array<Beautician?> {
            // Returns an array of nulls for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
