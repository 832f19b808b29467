/*
 * Defines a row of the "response" table, keyed by message, that can also be passed as a
 * Parcelable. The nullable Boolean isSuccess is written as an int flag followed, when present, by
 * its value, so the constructor must read ints and strings in exactly the order writeToParcel
 * writes them.
 */
package com.ralvovio.istartarabic.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "response")
data class ResponseStatus(
        val isSuccess: Boolean? = false,
        val code: String? = null,
        @PrimaryKey @NonNull
        val message: String? = null,
        val arg1: String? = null,
        val arg2: String? = null
): Parcelable {
    /**
     * The reads run left to right. A first int of 0 gives null and reads nothing more for the
     * flag. Otherwise a second int is read, where nonzero means true: the sequence 1,1 gives true,
     * and 1,0 gives false.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null flag; otherwise 1 is followed by the value
        if (isSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuccess) 1 else 0)
        }
        // The strings follow the flag ints in constructor order; moving them before the ints would
        // shift every read.
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(arg1)
        parcel.writeString(arg2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseStatus> {
        override fun createFromParcel(parcel: Parcel): ResponseStatus {
            return ResponseStatus(parcel)
        }

        override fun newArray(size: Int): Array<ResponseStatus?> {
            return arrayOfNulls(size)
        }
    }


}
