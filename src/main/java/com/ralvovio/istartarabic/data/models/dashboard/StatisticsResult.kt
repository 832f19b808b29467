/*
 * Pairs an optional StatisticsData with a list of StudentInformationModel and parcels both. The
 * statistic goes first behind a 1 or 0 presence marker, then the list as its size and each item in
 * turn; the constructor consumes the same sequence and delegates each nested object to its
 * CREATOR.
 */
package com.ralvovio.istartarabic.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.student.StudentInformationModel

/**
 * student_info is neither nullable nor defaulted, so a list, possibly empty, is always written and
 * read.
 */
data class StatisticsResult(val student_statistic: StatisticsData?=null,val student_info:ArrayList<StudentInformationModel>):
	Parcelable {
		// A leading 0 marks a missing statistic; the list is its size followed by the items
		constructor(parcel: Parcel) : this(
				if (parcel.readInt() == 0) null else StatisticsData.CREATOR.createFromParcel(parcel),
			parcel.readInt().let { size ->
				ArrayList<StudentInformationModel>(size).apply {
					// The size read first serves as both capacity and loop count: for two students
					// the parcel holds 2, item, item and this loop runs twice; for an empty list
					// it holds 0 and nothing more is read.
					repeat(size) { add(StudentInformationModel.CREATOR.createFromParcel(parcel)) }
				}
			})

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (student_statistic == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			student_statistic.writeToParcel(parcel, flags)
		}
		// The count must precede the items, since the reader needs it before it can loop.
		parcel.writeInt(student_info.size)
		for (model in student_info) {
			model.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StatisticsResult> {
		override fun createFromParcel(parcel: Parcel): StatisticsResult {
			return StatisticsResult(parcel)
		}

		override fun newArray(size: Int): Array<StatisticsResult?> {
			return arrayOfNulls(size)
		}
	}
}
