/*
 * Hands the three domain use cases it holds to a new WeatherDataSharedViewModel whenever a
 * ViewModelProvider asks this factory for a ViewModel.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.madeiraweatherjetpack.domain.GetAndStoreWeatherDataUseCases
import com.example.madeiraweatherjetpack.domain.GetSettingsBarUseCase
import com.example.madeiraweatherjetpack.domain.ObserveConnectivityUseCase

/**
 * Factory that constructs WeatherDataSharedViewModel with domain use cases.
 */
class WeatherDataSharedViewModelFactory(
    private val getAndStoreWeatherDataUseCases: GetAndStoreWeatherDataUseCases,
    private val getSettingsBarUseCase: GetSettingsBarUseCase,
    private val observeConnectivityUseCase: ObserveConnectivityUseCase
) : ViewModelProvider.Factory {
    /**
     * Type erasure keeps the cast to the generic T from being checked at runtime, so the compiler
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a fresh instance that shares the same use-case objects, and modelClass
        // is not consulted.
        return WeatherDataSharedViewModel(getAndStoreWeatherDataUseCases, getSettingsBarUseCase, observeConnectivityUseCase) as T
    }
}
