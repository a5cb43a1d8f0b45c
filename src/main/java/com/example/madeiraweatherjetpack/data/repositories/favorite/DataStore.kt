package com.example.madeiraweatherjetpack.data.repositories.favorite

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// One preferences DataStore for the favourites and the settings
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
