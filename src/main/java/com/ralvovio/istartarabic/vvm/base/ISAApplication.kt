package com.ralvovio.istartarabic.vvm.base

import android.app.Application
import app.di.ModuleDefinitions
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.ralvovio.kgarabic.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The app's Application: starts Koin with the Android context and application, then the app's
 * three modules (singles, repositories, view models), and holds the Mixpanel instance.
 */
class ISAApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Created before any screen runs, as AnalyticsEvents reads it once when it loads.
        mixpanelInstance = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token), false).apply {
            setServerURL(getString(R.string.mixpanel_server_url))
        }
        startKoin {
            androidContext(this@ISAApplication)
            modules(
                module(moduleDeclaration = ModuleDefinitions.singleModule),
                module(moduleDeclaration = ModuleDefinitions.reportModule),
                module(moduleDeclaration = ModuleDefinitions.viewModelModule),
            )
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        @JvmField
        var mixpanelInstance: MixpanelAPI? = null
    }
}
