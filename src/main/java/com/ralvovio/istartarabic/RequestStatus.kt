package com.ralvovio.istartarabic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.messages.LoadState

/* The `RequestStatus` class is a data class in Kotlin that represents the status of a request, with
various states and a message, and implements the `Parcelable` interface for easy serialization. */
@Parcelize
data class RequestStatus(val status: LoadState, val msg: String? = null) : Parcelable {

    /**
     * Shared instances with a null msg. Equality compares both status and msg, so a status
     * carrying a message never equals these.
     */
    companion object {
        val NETWORK_ERROR = RequestStatus(LoadState.NETWORK_ERROR)
        val REFRESH = RequestStatus(LoadState.REFRESH)
        val ALERT = RequestStatus(LoadState.ALERT)
        val SUCCESS = RequestStatus(LoadState.SUCCESS)
        val RUNNING = RequestStatus(LoadState.RUNNING)
        val FAILED = RequestStatus(LoadState.FAILED)
    }
}
