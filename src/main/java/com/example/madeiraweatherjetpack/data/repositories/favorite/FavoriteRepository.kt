package com.example.madeiraweatherjetpack.data.repositories.favorite

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * This class is used to assure the integration of the favorite places in the datastore
 */
class FavoriteRepository(private val context: Context) : IFavoriteRepository {
    private val FAVORITE_PLACES = PreferencesKeys.FAVORITE_PLACES

    /**
     * Flow of the favorite places stored in the data store
     */
    override val favoritePlaces: Flow<Set<String>> = context.dataStore.data
        .map { preferences -> preferences[FAVORITE_PLACES] ?: setOf() }

    /**
     * Function to add favorite place to the data store
     */
    override suspend fun addFavoritePlace(place: String) {
        // edit applies the read and the write as one atomic update, so concurrent calls do not
        // overwrite each other.
        context.dataStore.edit { preferences ->
            val currentSet = preferences[FAVORITE_PLACES] ?: setOf()
            // Adding a place already present, or removing an absent one below, leaves the set
            // unchanged.
            preferences[FAVORITE_PLACES] = currentSet + place
        }
    }

    /**
     * Function to remove favorite place from the data store
     */
    override suspend fun removeFavoritePlace(place: String) {
        context.dataStore.edit { preferences ->
            val currentSet = preferences[FAVORITE_PLACES] ?: setOf()
            preferences[FAVORITE_PLACES] = currentSet - place
        }
    }
}
