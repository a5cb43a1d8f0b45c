/*
 * Returns the favorite repository's flow of favorite place-name sets as it is, so callers collect
 * that flow themselves.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.IFavoriteRepository
import kotlinx.coroutines.flow.Flow

class GetFavoritesUseCases(private val favoriteRepository: IFavoriteRepository) {
    operator fun invoke(): Flow<Set<String>> {
        return favoriteRepository.favoritePlaces
    }
}
