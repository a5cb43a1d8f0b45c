@file:JvmName("DataStoreManagerKt")

package com.example.madeiraweatherjetpack.widget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// This is the extension property for the DataStore
val Context.weatherDataStore: DataStore<Preferences> by preferencesDataStore(name = "weather_data_store")
