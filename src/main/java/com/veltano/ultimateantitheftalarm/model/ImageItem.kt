/*
 * Parcelable holder for an image's id, display name, file path and date label. writeToParcel and
 * the Parcel constructor use the same order (id, displayName, path, date), so a change to one must
 * be made in the other. A null string read from the parcel becomes "error", and the setters reject
 * null through !!. ID simply returns id.
 */
package com.veltano.ultimateantitheftalarm.model

import android.os.Parcel
import android.os.Parcelable

open class ImageItem : Parcelable {
    var id: String
    private var displayName: String
    private var path: String
    private var date: String

    constructor(id: String, displayName: String, path: String, date: String) {
        this.id = id
        this.displayName = displayName
        this.path = path
        this.date = date
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "error",
        parcel.readString() ?: "error",
        parcel.readString() ?: "error",
        parcel.readString() ?: "error"
    )

    fun setDisplayName(name: String?) {
        displayName = name!!
    }

    fun setDate(date: String?) {
        this.date = date!!
    }

    fun setPath(path: String?) {
        this.path = path!!
    }

    fun getPath(): String {
        return path
    }

    fun getDisplayName(): String {
        return displayName
    }

    fun getDate(): String {
        return date
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(path)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageItem> {
        override fun createFromParcel(parcel: Parcel): ImageItem {
            return ImageItem(parcel)
        }

        override fun newArray(size: Int): Array<ImageItem?> {
            return arrayOfNulls(size)
        }
    }

    val ID: String
        get() = id



}
