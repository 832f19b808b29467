/*
 * Wraps a StatisticsResult in the response fields flag, status, message and domain from
 * BaseResponse, and makes the whole response parcelable. The nested result goes first behind a
 * presence marker, then the flag as an int and the three strings, and the constructor reads back
 * that same sequence.
 */
package com.ralvovio.istartarabic.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class StatisticsResponse(
	val data: StatisticsResult? = null,override val flag: Boolean,override val status: String?,override val message: String?,override val domain: String?
): BaseResponse(),
	Parcelable {
	// A leading 0 marks a missing data object
	constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else StatisticsResult.CREATOR.createFromParcel(parcel),parcel.readInt() != 0,parcel.readString(),parcel.readString(),parcel.readString()
		) {
		}

	/**
	 * A null data writes only 0; otherwise 1 is followed by the result's own fields, which tells
	 * the reader whether to call StatisticsResult.CREATOR at all.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		// The Boolean is stored as 1 or 0; the constructor turns any nonzero int back into true.
		parcel.writeInt(if (flag) 1 else 0)
		parcel.writeString(status)
		parcel.writeString(message)
		parcel.writeString(domain)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StatisticsResponse> {
		override fun createFromParcel(parcel: Parcel): StatisticsResponse {
			return StatisticsResponse(parcel)
		}

		override fun newArray(size: Int): Array<StatisticsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
