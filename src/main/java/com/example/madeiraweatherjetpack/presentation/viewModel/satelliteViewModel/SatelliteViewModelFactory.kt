/*
 * Builds a SatelliteViewModel from three injected use cases so that ViewModelProvider can create
 * it.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.madeiraweatherjetpack.domain.FetchAndStoreImagesUseCase
import com.example.madeiraweatherjetpack.domain.GetSpecificImageUseCase
import com.example.madeiraweatherjetpack.domain.ObserveConnectivityUseCase

class SatelliteViewModelFactory(
    private val fetchAndStoreImagesUseCase: FetchAndStoreImagesUseCase,
    private val getSpecificImageUseCase: GetSpecificImageUseCase,
    private val observeConnectivityUseCase: ObserveConnectivityUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored, and the cast to T is unchecked because T is erased,
        // so a request for any class yields a SatelliteViewModel.
        @Suppress("UNCHECKED_CAST")
        return SatelliteViewModel(
            fetchAndStoreImagesUseCase,
            getSpecificImageUseCase,
            observeConnectivityUseCase
        ) as T
    }
}
