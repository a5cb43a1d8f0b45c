/*
 * Background job that fetches the forecast, picks the entry for the widget's chosen location,
 * saves it as JSON through DataStoreManager and then redraws the widget. Dependencies come from
 * the application container, so the application must be MyApplication or construction throws. A
 * null forecast or any exception ends the run as a failure.
 */
package com.example.madeiraweatherjetpack.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.madeiraweatherjetpack.AppContainer
import com.example.madeiraweatherjetpack.MyApplication
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DataSyncWorker(val context: Context, val params: WorkerParameters) : CoroutineWorker(context, params) {

    private val dataStoreManager = DataStoreManager(context)
    private val gson = Gson()

    val appContainer: AppContainer = (context.applicationContext as MyApplication).appContainer
    val getWeatherDataUseCase = appContainer.getWeatherDataUseCase
    val getLocationWidgetUseCase = appContainer.getLocationWidgetUseCase
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val weatherForecast = getWeatherDataUseCase()
            val locationId = getLocationWidgetUseCase().first()
            // Looks up by the stored location id, using 0 when no id is stored.
            var weatherData = weatherForecast?.get(locationId ?: 0)

            if (weatherForecast != null) {
                // When that lookup gives null, entry 0 is used instead, which may itself be null.
                if (weatherData == null) weatherData = weatherForecast[0]
            } else {
                return@withContext Result.failure()
            }

            // Convert to JSON string
            val dataJson = gson.toJson(weatherData)

            // Save to DataStore
            dataStoreManager.saveWeatherData(dataJson)

            // Update the widget
            // Redraws every placed instance of this widget class.
            WidgetWeatherData().updateAll(applicationContext)

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning failure rather than retry means WorkManager does not rerun this request.
            Result.failure()
        }
    }
}
