/*
 * Captures the arguments for one navigationDrawerDisposableEffect call and replays them when
 * invoked with a DisposableEffectScope. Those arguments are the navigation controller, eight
 * strings, two view models and a MutableState. The scope is supplied at call time and passed last,
 * and the effect function's return value is handed back as is.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.example.madeiraweatherjetpack.presentation.viewModel.NavigationDrawerViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.PlaceDetailWeatherViewModel

class NavigationDrawerEffectLambda(
    private val navController: NavHostController,
    private val text1: String,
    private val text2: String,
    private val text3: String,
    private val text4: String,
    private val text5: String,
    private val text6: String,
    private val text7: String,
    private val text8: String,
    private val placeDetailWeatherViewModel: PlaceDetailWeatherViewModel,
    private val navigationDrawerViewModel: NavigationDrawerViewModel,
    private val state: MutableState<*>
) : (DisposableEffectScope) -> Any? {
    override fun invoke(scope: DisposableEffectScope): Any? {
        // The strings are forwarded in field order, text1 through text8, so reordering either the
        // fields or these arguments changes which string each parameter receives.
        return navigationDrawerDisposableEffect(
            navController, text1, text2, text3, text4, text5, text6, text7, text8,
            placeDetailWeatherViewModel, navigationDrawerViewModel, state, scope
        )
    }
}
