package com.ralvovio.istartarabic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.messages.LoadState

/* The `RequestStatus` class is a data class in Kotlin that represents the status of a request, with
various states and a message, and implements the `Parcelable` interface for easy serialization. */
@Parcelize
data class RequestStatus(@JvmField val status: LoadState, @JvmField val message: String? = null) : Parcelable {

    /**
     * Shared instances with a null message. Equality compares both status and message, so a status
     * carrying a message never equals these.
     */
    companion object {
        @JvmField val NETWORK_ERROR = RequestStatus(LoadState.NETWORK_ERROR)
        @JvmField val REFRESH = RequestStatus(LoadState.REFRESH)
        @JvmField val ALERT = RequestStatus(LoadState.ALERT)
        @JvmField val SUCCESS = RequestStatus(LoadState.SUCCESS)
        @JvmField val RUNNING = RequestStatus(LoadState.RUNNING)
        @JvmField val FAILED = RequestStatus(LoadState.FAILED)
        @JvmField val LOADING = RUNNING
    }
}
