package com.example.madeiraweatherjetpack.data.repositories.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This class is responsible to observe the connectivity of the device network
 */
class ConnectivityRepository(context: Context) : IConnectivityRepository {

    // A connectivity manager. This object can be used to
    // query some connectivity related information of the current network available
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    //To return whether there is connectivity or not
    private val _isConnected = MutableStateFlow(false)
    /**
     * Exposed as a plain Flow so callers cannot write it. It is a StateFlow underneath, so new
     * collectors get the latest value at once.
     */
    override val isConnected: Flow<Boolean>
        get() = _isConnected


    /**
     * Constructor to register a connectivity manager callback
     * on the default network
     */
    init {
        // Registered in the constructor, so the value stays false until the first onAvailable call
        // arrives, even when a network already exists.
        connectivityManager.registerDefaultNetworkCallback(object :ConnectivityManager.NetworkCallback(){
            /**
             * Whenever there is a new network connection, the flag connected will be true
             */
            override fun onAvailable(network: Network) {
                _isConnected.value = true
            }

            /**
             * Whenever a network connection was lost, the flag connected will be false
             */
            override fun onLost(network: Network) {
                _isConnected.value = false
            }
        })
    }
}
