package com.example.madeiraweatherjetpack.data.repositories.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining settings-related data operations.
 */
interface ISettingsRepository {
    /**
     * Retrieves a specific setting from DataStore.
     * @param key Preferences key for the setting.
     * @return Flow of the setting's value.
     */
    suspend fun <T> getSetting(key: Preferences.Key<T>): Flow<T?>

    /**
     * Saves a specific setting to DataStore.
     * @param key Preferences key for the setting.
     * @param value Value to be saved.
     */
    suspend fun <T> setSetting(key: Preferences.Key<T>, value: T)
}
