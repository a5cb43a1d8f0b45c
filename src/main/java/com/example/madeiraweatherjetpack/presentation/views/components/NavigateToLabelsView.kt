/*
 * When invoked, this suspending action closes the drawer, then passes LabelsView to
 * onRouteSelected and to the navigation controller.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class NavigateToLabelsView(
    private val drawerState: DrawerState,
    private val onRouteSelected: (String) -> Unit,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
        // The callback receives the same literal that navigate uses next, so a rename must change
        // both strings together.
        onRouteSelected("LabelsView")
        navController.navigate("LabelsView")
    }
}
