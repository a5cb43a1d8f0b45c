/*
 * Implements a composable function type taking PaddingValues, so an instance can be handed over
 * wherever such a lambda is expected, such as a scaffold's content slot. The navigation controller
 * and seven view models are captured once at construction and held in read-only fields. Each
 * invocation forwards the padding it receives together with those held objects to NavGraph.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel.BookmarksViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel.ListPlacesViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel.MapViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.PlaceDetailWeatherViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel.SatelliteViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel.SettingsViewModel

/**
 * Body content of the navigation drawer scaffold.
 * Renders the NavGraph with Scaffold innerPadding.
 */
class NavigationDrawerNavGraphContent(
    private val navController: NavHostController,
    private val placeDetailWeatherViewModel: PlaceDetailWeatherViewModel,
    private val buttonBarSliderViewModel: ButtonBarSliderViewModel,
    private val satelliteViewModel: SatelliteViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val listPlacesViewModel: ListPlacesViewModel,
    private val bookmarksViewModel: BookmarksViewModel,
    private val mapViewModel: MapViewModel
) : @Composable (PaddingValues) -> Unit {
    /**
     * The annotation is required here because the supertype is a composable function type, and the
     * override must match it.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The arguments are positional, so their order must follow NavGraph's parameter list.
        NavGraph(
            navController,
            innerPadding,
            placeDetailWeatherViewModel,
            buttonBarSliderViewModel,
            satelliteViewModel,
            settingsViewModel,
            listPlacesViewModel,
            bookmarksViewModel,
            mapViewModel
        )
    }
}
