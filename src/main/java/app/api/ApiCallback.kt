package app.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Base of every network callback: the Observable's value goes to onSuccess, its completion to
 * onFinish, and its error to one of four handlers by kind. An HTTP error status goes to
 * handleError with the ErrorResp read from the response's error body.
 */
abstract class ApiCallback<T : Any> : DisposableObserver<T>() {

    abstract fun onSuccess(data: T)

    abstract fun handleError(error: ErrorResp)

    abstract fun networkException(t: Exception)

    abstract fun timeoutException(t: Exception)

    abstract fun unKnownException(t: Throwable)

    abstract fun onFinish()

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onComplete() {
        onFinish()
    }

    /**
     * A timeout is also an IOException, so it is told apart first.
     */
    override fun onError(e: Throwable) {
        when (e) {
            is HttpException -> handleError(errorOf(e))
            is SocketTimeoutException -> timeoutException(e)
            is IOException -> networkException(e)
            else -> unKnownException(e)
        }
    }

    /**
     * A body that is missing or not the error JSON gives the HTTP status code and reason instead.
     */
    private fun errorOf(e: HttpException): ErrorResp {
        val body = e.response()?.errorBody()?.string()
        val parsed = try {
            if (body.isNullOrBlank()) null else Gson().fromJson(body, ErrorResp::class.java)
        } catch (ex: JsonParseException) {
            null
        }
        return parsed ?: ErrorResp(e.code().toString(), e.message())
    }

    data class ErrorResp(@JvmField val code:String?
                         ,@JvmField val message:String?) : Parcelable {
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
