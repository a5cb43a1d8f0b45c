package com.example.madeiraweatherjetpack

import android.app.Application

/**
 * Holds the AppContainer that MainActivity builds at start, for the parts that have no activity,
 * such as DataSyncWorker.
 */
class MyApplication : Application() {
    private lateinit var container: AppContainer

    val appContainer: AppContainer
        get() = container

    fun setAppContainer(appContainer: AppContainer) {
        container = appContainer
    }
}
