/*
 * Wraps the list-of-places screen as a navigation destination body, capturing its padding, two
 * view models and the navigation controller at construction and passing them unchanged to
 * ListPlacesView when invoked.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel.ListPlacesViewModel
import com.example.madeiraweatherjetpack.presentation.views.ListPlacesView

class NavGraphListPlacesContent(private val innerPadding: PaddingValues, private val listPlacesViewModel: ListPlacesViewModel, private val buttonBarSliderViewModel: ButtonBarSliderViewModel, private val navController: NavHostController,) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        ListPlacesView(innerPadding, listPlacesViewModel,buttonBarSliderViewModel, navController)
    }
}
