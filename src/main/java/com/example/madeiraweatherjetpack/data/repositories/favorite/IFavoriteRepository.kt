package com.example.madeiraweatherjetpack.data.repositories.favorite

import kotlinx.coroutines.flow.Flow

/**
 * This interface is used to assure the integration of the favorite places in the datastore
 */
interface IFavoriteRepository {
    suspend fun addFavoritePlace(place: String)
    suspend fun removeFavoritePlace(place: String)
    /**
     * Emits an empty set when no favorites have been saved yet.
     */
    val favoritePlaces: Flow<Set<String>>
}
