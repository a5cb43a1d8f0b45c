/*
 * Enqueues DataSyncWorker with WorkManager, either repeating every 30 minutes or once for an
 * immediate refresh.
 */
@file:JvmName("MainActivityKt")

package com.example.madeiraweatherjetpack

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.madeiraweatherjetpack.widget.DataSyncWorker
import java.util.concurrent.TimeUnit

fun scheduleWeatherDataSync(context: Context) {
    // Thirty minutes is above WorkManager's 15-minute minimum for periodic work, so the interval
    // is used as given.
    val syncRequest = PeriodicWorkRequestBuilder<DataSyncWorker>(30, TimeUnit.MINUTES).build()
    WorkManager.getInstance(context).enqueue(syncRequest)
}

fun refreshWeatherData(context: Context) {
    val syncRequest = OneTimeWorkRequestBuilder<DataSyncWorker>().build()
    WorkManager.getInstance(context).enqueue(syncRequest)
}
