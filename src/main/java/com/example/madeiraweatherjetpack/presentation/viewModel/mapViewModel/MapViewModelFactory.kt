/*
 * Builds MapViewModel from the shared view model and webcam toggle use case given to the factory,
 * so the map screen's view model works on that same shared state.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.madeiraweatherjetpack.domain.GetToggleMapCameraUseCase
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel

class MapViewModelFactory(
    private val  weatherDataSharedViewModel: WeatherDataSharedViewModel,
    private val getToggleMapCameraUseCase: GetToggleMapCameraUseCase
) : ViewModelProvider.Factory{
    /**
     * Whatever modelClass names, a MapViewModel is returned, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MapViewModel(weatherDataSharedViewModel, getToggleMapCameraUseCase) as T
    }
}
