/*
 * Describes a language by name, code strings, a label and an index, with equality, hashing and
 * sorting keyed on name alone. Parcelable support writes the five fields in a fixed order that
 * CREATOR reads back identically.
 */
package com.android.ocr.data

import android.os.Parcel
import android.os.Parcelable

data class LanguageData(
    val name: String,
    var mlCode: String = "",
    var bingCode: String = "",
    var recognitionLabel: String = "",
    var index: Int = 0
) : Comparable<LanguageData>, Parcelable {

    /**
     * Entries with the same name but different codes or index count as equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LanguageData) return false
        return other.name == this.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "$name - mlCode: $mlCode, bingCode: $bingCode"
    }

    /**
     * String.compareTo is case-sensitive, so "Zulu" sorts before "arabic".
     */
    override fun compareTo(other: LanguageData): Int = name.compareTo(other.name)

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(mlCode)
        out.writeString(bingCode)
        out.writeString(recognitionLabel)
        out.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            // Each !! throws if a string reads back null.
            return LanguageData(
            name=parcel.readString()!!,
                mlCode=parcel.readString()!!,
                bingCode=parcel.readString()!!,
                recognitionLabel=parcel.readString()!!,
                index=parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LanguageData?> = arrayOfNulls(size)
    }
}
