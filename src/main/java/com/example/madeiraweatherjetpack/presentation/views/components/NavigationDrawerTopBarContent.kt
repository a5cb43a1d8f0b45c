package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Top bar content of the navigation drawer scaffold.
 * Renders the TopBar with the current title and satellite view state.
 */
class NavigationDrawerTopBarContent(
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val title: State<String>,
    private val isSatelliteView: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading .value here subscribes this composable to both states, so a title or
        // satellite-view change recomposes the top bar; TopBar receives plain values.
        TopBar(
            coroutineScope,
            drawerState,
            title.value,
            isSatelliteView.value
        )
    }
}
