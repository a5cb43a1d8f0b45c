package com.example.madeiraweatherjetpack.data.repositories.satellite

import com.example.madeiraweatherjetpack.data.sources.SatelliteImagesDataSource

/**
 * Repository for fetching and storing satellite images.
 * @param satelliteImagesDataSource Data source for satellite images.
 */
class SatelliteImagesRepository(
    private val satelliteImagesDataSource: SatelliteImagesDataSource
) : ISatelliteRepository {
    /**
     * Fetches and stores satellite images.
     * @param varName Variable name of the image type.
     * @param onImageDownloaded Callback when an image is downloaded.
     */
    override suspend fun fetchAndStoreImages(varName: String, onImageDownloaded: (Int) -> Unit) {
        // Passes the callback straight through. Nothing is cached or caught here, so errors from
        // the data source reach the caller.
        satelliteImagesDataSource.fetchData(varName, onImageDownloaded)
    }

    /**
     * Retrieves a specific satellite image.
     * @param varName Variable name of the image type.
     * @param number Image sequence number.
     * @return The requested image byte array, or null if not found.
     */
    override suspend fun getImage(varName: String, number: Int): ByteArray? {
        // Returns whatever the data source returns, including null, with no fallback image.
        return satelliteImagesDataSource.getSpecificImage(varName, number)
    }
}
