/*
 * Hands out the repository's isConnected flow as is, without transforming it.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.connectivity.IConnectivityRepository
import kotlinx.coroutines.flow.Flow

class ObserveConnectivityUseCase(
    private val connectivityRepository: IConnectivityRepository
) {
    operator fun invoke(): Flow<Boolean> {
        return connectivityRepository.isConnected
    }
}
