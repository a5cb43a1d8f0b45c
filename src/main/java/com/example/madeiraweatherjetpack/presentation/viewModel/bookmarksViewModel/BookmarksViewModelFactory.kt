/*
 * Builds a BookmarksViewModel for ViewModelProvider and passes it the shared weather view model
 * and the favorites use cases given to this factory.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.madeiraweatherjetpack.domain.GetFavoritesUseCases
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel

class BookmarksViewModelFactory(
    private val weatherDataSharedViewModel: WeatherDataSharedViewModel,
    private val getFavoriteUseCases: GetFavoritesUseCases
): ViewModelProvider.Factory {
    override fun <T: ViewModel>create(modelClass: Class<T>): T{
        // modelClass is not inspected, so every request gets a new BookmarksViewModel cast to T.
        return BookmarksViewModel(weatherDataSharedViewModel, getFavoriteUseCases) as T
    }
}
