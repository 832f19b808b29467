package com.ralvovio.istartarabic.vvm.base

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.ralvovio.kgarabic.R

class ISAApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Created before any screen runs, as AnalyticsEvents reads it once when it loads.
        mixpanelInstance = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token), false).apply {
            setServerURL(getString(R.string.mixpanel_server_url))
        }
    }

    companion object {
        @JvmField
        var mixpanelInstance: MixpanelAPI? = null
    }
}
