/*
 * Builds a settings screen from SettingsViewModel, whose three flows are collected as Compose
 * state so that each new value recomposes the rows. The screen has a dropdown for the navigation
 * style, a switch for webcams and a dropdown for the widget location. Dropdown picks go back to
 * the view model as array indices. The location setter also receives a callback that refreshes
 * weather data using the captured Context. The two RowSettingDropDown overloads differ only in
 * option type, and each row keeps its own open/closed state.
 */
package com.example.madeiraweatherjetpack.presentation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.Localidade
import com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel.SettingsViewModel
import com.example.madeiraweatherjetpack.refreshWeatherData

@Composable
fun SettingsView(settingsViewModel: SettingsViewModel, topPadding: PaddingValues) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val toggleMap by settingsViewModel.toggleMap.collectAsStateWithLifecycle()
    val navigationBar  by settingsViewModel.navigationBar.collectAsStateWithLifecycle()
    val locationWidget  by settingsViewModel.locationWidget.collectAsStateWithLifecycle()

    // The array order fixes the stored index: 0 is button navigation and 1 is slider navigation,
    // so navigationBar must hold one of these.
    val navigationOptions = arrayOf(stringResource(R.string.ButtonNavigation),stringResource(R.string.sliderNavigation))
    // The Context is read during composition so the callback below can still use it when invoked
    // later, outside composition.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RowSettingDropDown(
            onValueChange = {settingsViewModel.setNavigationVar(it)},
            selected = navigationBar,
            options = navigationOptions,
            title = stringResource(R.string.settingsNavigation)
        )

        RowSettingSwitch(
            checked = toggleMap,
            onChangeToggleMap = {settingsViewModel.setToggleMap(it)}
        )
        // refreshWeatherData runs only if and when the view model calls the lambda. The options
        // follow Localidade.entries order, so the stored index equals the chosen entry's ordinal.
        RowSettingDropDown(
            onValueChange = {
                settingsViewModel.setLocationWidget(it) { refreshWeatherData(context) }
                            },
            selected = locationWidget,
            options = Localidade.entries.toTypedArray(),
            title = stringResource(R.string.location_widget)


        )
    }
}

// The DropDown Settings ROW
@Composable
private fun RowSettingDropDown(
    onValueChange: (Int) -> Unit,
    selected: Int,
    options: Array<String>,
    title: String
) {
    // Each row remembers its own flag, so the two dropdowns open independently, and the flag
    // resets if the row leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Tapping anywhere on the row toggles the menu, and a second tap closes it again.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp)
            .clickable { expanded = !expanded },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // selected indexes options directly, so any value outside 0 until options.size throws
            // ArrayIndexOutOfBoundsException.
            Text(options[selected])
            Icon(Icons.Default.ArrowDropDown, contentDescription = "")
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The callback receives the item's position rather than the item itself. For
                // example, picking the second entry sends 1, and the menu is closed before the
                // callback runs.
                options.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { Text(item) }, onClick = {
                        expanded = false
                        onValueChange(index)
                    }
                    )
                }
            }
        }
    }
}

/**
 * This overload takes enum entries instead of strings and builds each label from the entry's
 * localidade property. Its state and index rules match the String version.
 */
@Composable
private fun RowSettingDropDown(
    onValueChange: (Int) -> Unit,
    selected: Int,
    options: Array<Localidade>,
    title: String
) {
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp)
            .clickable { expanded = !expanded },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same bounds rule as the String overload: selected must be a valid position
            // in options.
            Text(options[selected].localidade)
            Icon(
                Icons.Default.ArrowDropDown,
                contentDescription = ""
            )
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                options.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { Text(item.localidade) }, onClick = {
                        expanded = false
                        onValueChange(index)
                    }
                    )
                }
            }
        }
    }
}


// Toggable
@Composable
private fun RowSettingSwitch(checked: Boolean, onChangeToggleMap: (Boolean) -> Unit) {
    // Unlike the dropdown rows, this row has no fixed height, so its height comes from the Switch
    // and the label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(stringResource(R.string.webcamsEnable))
        Switch(
            checked = checked,
            onCheckedChange = {onChangeToggleMap(checked)}
        )
    }
}

/**
 * The preview shows only the switch row, with a callback that prints to standard output.
 */
@Preview(showBackground = true)
@Composable
private fun RowSettingPreview() {
    RowSettingSwitch(checked = true, onChangeToggleMap = {System.out.print("Hello World")})
}
