/*
 * Closes the drawer, reports the "settingsView" route through the callback, then navigates to it.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController

suspend fun navigateToSettingsFromDrawer(
    drawerState: DrawerState,
    onRouteSelected: (String) -> Unit,
    navController: NavHostController
) {
    // The callback and navigation run only after this suspending close returns.
    drawerState.close()
    onRouteSelected("settingsView")
    navController.navigate("settingsView")
}
