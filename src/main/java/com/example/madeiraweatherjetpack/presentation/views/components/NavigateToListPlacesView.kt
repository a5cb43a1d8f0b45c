/*
 * When invoked, this suspending action closes the drawer and then selects and navigates to the
 * ListPlacesView route.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class NavigateToListPlacesView(
    private val drawerState: DrawerState,
    private val onRouteSelected: (String) -> Unit,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Navigation waits here until the suspending close() returns, so the new screen is never
        // opened while the drawer is still open.
        drawerState.close()
        onRouteSelected("ListPlacesView")
        navController.navigate("ListPlacesView")
    }
}
