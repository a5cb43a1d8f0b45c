/*
 * Packs every argument for one drawerItemsContent call except the last two into an object that
 * Compose can call as a function of a Composer and an Int. The constructor captures these values
 * once: the navigation controller, the coroutine scope, the drawer state, nine view models, the
 * Intent and three Int values. Each call to invoke adds the Composer and flags it is given,
 * forwards everything to drawerItemsContent, and returns that function's result unchanged.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import android.content.Intent
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.NavigationDrawerViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel.BookmarksViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel.ListPlacesViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel.MapViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.PlaceDetailWeatherViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel.SatelliteViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel.SettingsViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a val set at construction, so repeated invocations reuse the same captured values
 * and only composer and flags can differ between calls.
 */
class DrawerItemsContentLambda(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val listPlacesViewModel: ListPlacesViewModel,
    private val bookmarksViewModel: BookmarksViewModel,
    private val placeDetailWeatherViewModel: PlaceDetailWeatherViewModel,
    private val satelliteViewModel: SatelliteViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val navigationDrawerViewModel: NavigationDrawerViewModel,
    private val buttonBarSliderViewModel: ButtonBarSliderViewModel,
    private val mapViewModel: MapViewModel,
    private val intent: Intent,
    private val weatherDataSharedViewModel: WeatherDataSharedViewModel,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, flags: Int): Any? {
        // The argument order must match drawerItemsContent's parameter list exactly. The captured
        // values go first, including changed, changed1 and default, which are passed through
        // untouched. The call-time composer and flags go last.
        return drawerItemsContent(
            navController, scope, drawerState, listPlacesViewModel, bookmarksViewModel,
            placeDetailWeatherViewModel, satelliteViewModel, settingsViewModel, navigationDrawerViewModel,
            buttonBarSliderViewModel, mapViewModel, intent, weatherDataSharedViewModel,
            changed, changed1, default, composer, flags
        )
    }
}
