package network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit instance the API interface is built from: Gson for the bodies, RxJava 2 for
 * the calls. The base URL is the REST backend on this machine unless set otherwise; setting it
 * drops the instance, so the next read builds one for the new address.
 */
object ServiceRegistry {

    const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    private var retrofit: Retrofit? = null

    /**
     * Paths of the API start with the language segment, so the URL must end with "/".
     */
    @JvmStatic
    var baseUrl: String = DEFAULT_BASE_URL
        @Synchronized set(value) {
            field = value
            retrofit = null
        }

    @JvmStatic
    val instance: Retrofit
        @Synchronized get() = retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
}
