/*
 * Adds a place name to the favorites by calling the favorite repository when the use case is
 * invoked as a function.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.IFavoriteRepository

class AddFavoriteUseCases(private val favoriteRepository: IFavoriteRepository) {
    suspend operator fun invoke(place: String) {
        favoriteRepository.addFavoritePlace(place)
    }
}
