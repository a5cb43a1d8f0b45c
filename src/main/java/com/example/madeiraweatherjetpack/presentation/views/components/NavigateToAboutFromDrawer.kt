/*
 * Closes the drawer, reports the "AboutView" route through the callback, then navigates to it.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController

suspend fun navigateToAboutFromDrawer(
    drawerState: DrawerState,
    onRouteSelected: (String) -> Unit,
    navController: NavHostController
) {
    // Suspends until the drawer has closed.
    drawerState.close()
    onRouteSelected("AboutView")
    navController.navigate("AboutView")
}
