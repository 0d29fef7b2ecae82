package com.selvebex.railserviceplatform.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate on an Int key, Room treats adsId 0 as unset and assigns a new id on insert.
 */
@Entity(tableName = "ads")
data class HomeAds(
        @PrimaryKey(autoGenerate = true)
        var adsId: Int,
        var id: Int = 0,
        var cover: String? = "",
        val createdAt: String? = "",
        val viewCount: Int = 0,
        var name: String? = "",
        val type: String? = "",
        val sequence: String? = "",
        var duration: Int = 0,
        val displayCounts: Int = 1,
        var showPosition: Int = 0,
        var localPath: String? = "",
        val detailType: Int = 0,
        var url: String? = "",
        val desc: String? = ""
) : Parcelable {

    /**
     * Every field is passed explicitly, so the declared defaults don't apply here: viewCount
     * becomes 1 and displayCounts 0.
     */
    constructor():this(0,0,"","",1,"","","",
            0,0,0,"",
            0,"","")

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString()
    )

    override fun toString(): String {
        return "Ads(adsId=${adsId}, " +
                "id=${id}, " +
                "cover='${cover}', " +
                "createdAt='${createdAt}', " +
                "viewCount=${viewCount}, " +
                "name=${name}, " +
                "type=${type}, " +
                "sequence=${sequence}, " +
                "duration=${duration}, " +
                "displayCounts=${displayCounts}, showPosition=${showPosition}, " +
                "localPath=${localPath}, " +
                "detailType=${detailType}, " +
                "url=${url})"
    }

    /**
     * Write order must match the Parcel constructor; reordering or inserting one call shifts every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(adsId)
            writeInt(id)
            writeString(cover)
            writeString(createdAt)
            writeInt(viewCount)
            writeString(name)
            writeString(type)
            writeString(sequence)
            writeInt(duration)
            writeInt(displayCounts)
            writeInt(showPosition)
            writeString(localPath)
            writeInt(detailType)
            writeString(url)
            writeString(desc)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeAds> = object : Parcelable.Creator<HomeAds> {
            override fun createFromParcel(source: Parcel): HomeAds = HomeAds(source)
            override fun newArray(size: Int): Array<HomeAds?> = arrayOfNulls(size)
        }
    }
}
