/*
 * Builds a ListPlacesViewModel for a ViewModelProvider around the WeatherDataSharedViewModel
 * passed in.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel

class ListPlacesViewModelFactory(
    private val weatherDataSharedViewModel: WeatherDataSharedViewModel
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is never checked, so this factory may only be asked for
        // ListPlacesViewModel.
        return ListPlacesViewModel(weatherDataSharedViewModel) as T
    }
}
