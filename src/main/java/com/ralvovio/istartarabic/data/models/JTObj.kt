/*
 * Target for Gson when reading a JSON object: each field is matched to the JSON key in its
 * SerializedName, and a key missing from the input leaves that field null. Only expired_at can be
 * read from outside the class; the other fields stay private.
 */
package com.ralvovio.istartarabic.data.models

import com.google.gson.annotations.SerializedName

class JTObj {

    @SerializedName("version")
    private val version: String? = null

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("vendor")
    private val vendor: String? = null

    @SerializedName("os")
    private val os: String? = null

    @SerializedName("app")
    private val app: String? = null

    @SerializedName("generated_at")
    private val generated_at: String? = null

    @SerializedName("lang")
    private val lang: String? = null

    @SerializedName("expired_at")
    val expired_at: String? = null

    @SerializedName("user_id")
    private val user_id: String? = null

    @SerializedName("device_id")
    private val device_id: String? = null

    @SerializedName("device_token")
    private val device_token: String? = null

    @SerializedName("user_type")
    private val user_type: String? = null
}
