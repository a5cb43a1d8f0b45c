package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Disposable effect result for NavController listener cleanup.
 * Removes the destination listener from the NavController when disposed.
 */
class NavigationDrawerDisposableEffectResult(
    private val navController: NavHostController,
    private val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        // Runs when the effect leaves composition or restarts; otherwise the controller keeps
        // calling a stale listener.
        navController.removeOnDestinationChangedListener(listener)
    }
}
