/*
 * Removes one place from the favourites, suspending until the repository call returns.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.IFavoriteRepository

class RemoveFavoriteUseCases(
    private val favoriteRepository: IFavoriteRepository
) {
    suspend operator fun invoke(place: String) {
        favoriteRepository.removeFavoritePlace(place)
    }
}
