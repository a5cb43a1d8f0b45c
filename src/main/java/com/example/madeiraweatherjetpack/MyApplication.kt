package com.example.madeiraweatherjetpack

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Holds the AppContainer that MainActivity builds at start, for the parts that have no activity,
 * such as DataSyncWorker. When Android starts the process for those alone, it builds one itself,
 * with its own view model store.
 */
class MyApplication : Application(), ViewModelStoreOwner {
    private var container: AppContainer? = null

    override val viewModelStore = ViewModelStore()

    val appContainer: AppContainer
        get() = container ?: AppContainer(this, this).also { container = it }

    fun setAppContainer(appContainer: AppContainer) {
        container = appContainer
    }
}
