/*
 * Asks the satellite repository for one numbered image, picking the source name from an index, and
 * returns its bytes or null unchanged.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.satellite.ISatelliteRepository

class GetSpecificImageUseCase(
    private val satelliteImagesRepository: ISatelliteRepository
) {
    suspend operator fun invoke(varIndex: Int, number: Int): ByteArray? {
        // Only index 0 selects "eumetsat"; any other value, such as 1 or -1, selects "eumetsat1".
        val source = if (varIndex == 0) "eumetsat" else "eumetsat1"
        return satelliteImagesRepository.getImage(source, number)
    }
}
