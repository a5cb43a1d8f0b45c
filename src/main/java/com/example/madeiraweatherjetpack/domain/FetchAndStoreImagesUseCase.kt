/*
 * Passes a name and a per-image progress callback unchanged to the satellite repository, which
 * fetches and stores the images.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.satellite.ISatelliteRepository

class FetchAndStoreImagesUseCase(
    private val satelliteImagesRepository: ISatelliteRepository
) {
    suspend operator fun invoke(varName: String, onImageDownloded: (i:Int) -> Unit) {
        satelliteImagesRepository.fetchAndStoreImages(varName, onImageDownloded)
    }
}
