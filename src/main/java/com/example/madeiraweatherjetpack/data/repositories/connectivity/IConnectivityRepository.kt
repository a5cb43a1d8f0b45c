/*
 * Declares a flow of booleans reporting whether a default network is available.
 */
package com.example.madeiraweatherjetpack.data.repositories.connectivity

import kotlinx.coroutines.flow.Flow

interface IConnectivityRepository {
    val isConnected: Flow<Boolean>
}
