package com.example.madeiraweatherjetpack.data.repositories.satellite

/**
 * Interface for satellite image repository.
 */
interface ISatelliteRepository {
    /**
     * Fetches and stores satellite images.
     * @param varName Variable name of the image type.
     * @param onImageDownloaded Callback when an image is downloaded.
     */
    suspend fun fetchAndStoreImages(varName: String, onImageDownloaded: (Int) -> Unit)

    /**
     * Retrieves a specific satellite image.
     * @param varName Variable name of the image type.
     * @param number Image sequence number.
     * @return The requested image byte array.
     */
    suspend fun getImage(varName: String, number: Int): ByteArray?
}
