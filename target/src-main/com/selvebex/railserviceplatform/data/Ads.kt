package com.selvebex.railserviceplatform.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ads")
data class Ads(
    @PrimaryKey(autoGenerate = true)
    var adsId: Int,
    var localPath: String? = null,
    var img1: String? = null,
    var img2: String? = null,
    var img3: String? = null,
    var img4: String? = null,
    var linkType: Int,
    var linkUrl: String? = null,
    var openSecond: Int,
    var title: String? = null,
    var showPosition: Int = 0,
) : Parcelable{
    /**
     * Reads must match writeToParcel in order and type; moving one field corrupts every field
     * after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adsId)
        parcel.writeString(localPath)
        parcel.writeString(img1)
        parcel.writeString(img2)
        parcel.writeString(img3)
        parcel.writeString(img4)
        parcel.writeInt(linkType)
        parcel.writeString(linkUrl)
        parcel.writeInt(openSecond)
        parcel.writeString(title)
        parcel.writeInt(showPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it acts as the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Ads> {
        override fun createFromParcel(parcel: Parcel): Ads {
            return Ads(parcel)
        }

        override fun newArray(size: Int): Array<Ads?> {
            return arrayOfNulls(size)
        }
    }

}
