package com.example.madeiraweatherjetpack.data.repositories.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.example.madeiraweatherjetpack.data.repositories.favorite.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for managing application settings using DataStore.
 * @param context Application context.
 */
class SettingsRepository(
    private val context: Context
) : ISettingsRepository {

    /**
     * Retrieves a specific setting from DataStore.
     * @param key Preferences key for the setting.
     * @return Flow containing the setting's value.
     */
    override suspend fun <T> getSetting(key: Preferences.Key<T>): Flow<T?> {
        // Emits again on every DataStore change. It emits null while the key has never been set.
        return context.dataStore.data.map { preferences ->
            preferences[key]
        }
    }

    /**
     * Saves a specific setting to DataStore.
     * @param key Preferences key for the setting.
     * @param value Value to be saved.
     */
    override suspend fun <T> setSetting(key: Preferences.Key<T>, value: T) {
        // Uses the same dataStore as the favorites repository, so key names must not collide with
        // theirs. The edit suspends until the change is written.
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }
}
