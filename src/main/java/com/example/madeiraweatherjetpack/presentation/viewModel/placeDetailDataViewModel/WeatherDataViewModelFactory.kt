/*
 * Builds PlaceDetailWeatherViewModel for the place detail screen. It passes on the shared weather
 * view model and the use cases for checking, adding and removing favourites and for sending place
 * location analytics, so that screen works on the same shared state as the others.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.madeiraweatherjetpack.domain.AddFavoriteUseCases
import com.example.madeiraweatherjetpack.domain.IsFavoriteCases
import com.example.madeiraweatherjetpack.domain.RemoveFavoriteUseCases
import com.example.madeiraweatherjetpack.domain.SendPlaceLocationAnalyticsUseCase
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel

class WeatherDataViewModelFactory(
    private val weatherDataSharedViewModel: WeatherDataSharedViewModel,
    private val isFavoriteCases: IsFavoriteCases,
    private val addFavoriteUseCases: AddFavoriteUseCases,
    private val removeFavoriteUseCases: RemoveFavoriteUseCases,
    private val sendPlaceLocationAnalyticsUseCase: SendPlaceLocationAnalyticsUseCase

) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass names, a PlaceDetailWeatherViewModel is returned, cast unchecked to T.
     * The constructor arguments are passed in the same order as the factory's own fields.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlaceDetailWeatherViewModel(
            weatherDataSharedViewModel, isFavoriteCases, addFavoriteUseCases, removeFavoriteUseCases, sendPlaceLocationAnalyticsUseCase
        ) as T
    }
}
