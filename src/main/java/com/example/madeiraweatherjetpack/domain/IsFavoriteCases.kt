/*
 * Reports, as a flow, whether a given place is among the stored favourites.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.IFavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsFavoriteCases(
    private val favoriteRepository: IFavoriteRepository
) {
    /**
     * Each emission of favoritePlaces is checked again, so the result updates whenever the
     * favourites change.
     */
    operator fun invoke(place: String): Flow<Boolean> {
        return favoriteRepository.favoritePlaces.map { it.contains(place) }
    }
}
