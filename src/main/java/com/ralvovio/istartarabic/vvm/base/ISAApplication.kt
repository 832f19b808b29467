package com.ralvovio.istartarabic.vvm.base

import android.app.Application
import app.di.ModuleDefinitions
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app's Application: starts Koin with the Android context and application, then the app's
 * three modules (singles, repositories, view models).
 */
class ISAApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ISAApplication)
            modules(
                module(moduleDeclaration = ModuleDefinitions.singleModule),
                module(moduleDeclaration = ModuleDefinitions.reportModule),
                module(moduleDeclaration = ModuleDefinitions.viewModelModule),
            )
        }
    }
}
