package app.api

import android.os.Parcel
import android.os.Parcelable

class ApiCallback {

    data class ErrorResp(val code:String?
                         ,val message:String?) : Parcelable {
        /**
         * The no-argument form gives empty strings, not nulls.
         */
        constructor():this("","")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so Android finds the static Creator. It reads code and
         * then message, matching writeToParcel.
         */
        companion object CREATOR : Parcelable.Creator<ErrorResp> {
            override fun createFromParcel(parcel: Parcel): ErrorResp {
                return ErrorResp(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ErrorResp?> {
                return arrayOfNulls(size)
            }
        }
    }


}
