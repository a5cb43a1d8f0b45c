/*
 * Persists one JSON string under a single key in the weather preferences DataStore and exposes it
 * as a flow that emits null until something has been saved.
 */
package com.example.madeiraweatherjetpack.widget

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManager(context: Context) {
    private val dataStore = context.weatherDataStore

    /**
     * Emits again whenever the stored preferences change.
     */
    val weatherDataFlow: Flow<String?> = context.weatherDataStore.data.map {
        it[weatherKey]
    }

    suspend fun saveWeatherData(weatherDataJson: String) {
        dataStore.edit { preferences ->
            preferences[weatherKey] = weatherDataJson
        }
    }

    companion object {
        private val weatherKey = stringPreferencesKey("weather_data")
    }
}
