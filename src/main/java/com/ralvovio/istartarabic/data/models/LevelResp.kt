/*
 * Holds a level's label and progress figures, all as nullable strings, and makes them Parcelable
 * so they can be passed between Android components. Nothing here parses the counts or the
 * progress, so callers must convert them before doing arithmetic.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcel
import android.os.Parcelable

data class LevelResp(
    val id: String? = null,
    val label: String? = null,
    val complete_task_count: String? = null,
    val remaining_progress: String? = null,
    val task_count: String? = null,
    val progress: String? = null
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(label)
        dest.writeString(complete_task_count)
        dest.writeString(remaining_progress)
        dest.writeString(task_count)
        dest.writeString(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelResp> {
        override fun createFromParcel(parcel: Parcel): LevelResp {
            // Reads the six strings in the order writeToParcel wrote them: id, label,
            // complete_task_count, remaining_progress, task_count, progress. Reordering either
            // side would shift values into the wrong fields.
            return LevelResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LevelResp?> {
            return arrayOfNulls(size)
        }
    }

}
