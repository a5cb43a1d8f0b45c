/*
 * Shows weather for groups of places as a scrollable list of collapsible sections, with one
 * section per area name, driven by state from ListPlacesViewModel. ListPlacesView collects each
 * area's list of WeatherDataView, the selected day and hour indexes, the bottom-bar choice and the
 * fetching flag as lifecycle-aware state. It passes them down to stateless composables, so any new
 * emission recomposes the affected rows. Either bottom bar writes day and hour changes back
 * through the view model, and the new values flow back down as state. Tapping a sub-location
 * stores it in the view model and then navigates to the detail route.
 */
package com.example.madeiraweatherjetpack.presentation.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel.ListPlacesViewModel
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBar
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBarSlider

/**
 * Screen entry point: turns view model flows into Compose state, chooses the bottom bar, and hands
 * plain values and callbacks to ListPlaces so the composables below never touch the view model
 * directly.
 */
@Composable
fun ListPlacesView(
    paddingValue: PaddingValues,
    listPlacesViewModel: ListPlacesViewModel,
    buttonBarSliderViewModel: ButtonBarSliderViewModel,
    navController: NavController,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val locationsCalheta by listPlacesViewModel.listCalheta.collectAsStateWithLifecycle()
    val camaraLobos by listPlacesViewModel.camaraLobos.collectAsStateWithLifecycle()
    val funchal by listPlacesViewModel.funchal.collectAsStateWithLifecycle()
    val machico by listPlacesViewModel.machico.collectAsStateWithLifecycle()
    val psol by listPlacesViewModel.psol.collectAsStateWithLifecycle()
    val pmoniz by listPlacesViewModel.pmoniz.collectAsStateWithLifecycle()
    val pxo by listPlacesViewModel.pxo.collectAsStateWithLifecycle()
    val ribeirabrava by listPlacesViewModel.ribeirabrava.collectAsStateWithLifecycle()
    val stacruz by listPlacesViewModel.stacruz.collectAsStateWithLifecycle()
    val santana by listPlacesViewModel.santana.collectAsStateWithLifecycle()
    val svicent by listPlacesViewModel.svicent.collectAsStateWithLifecycle()
    // hour and day are indexes, not clock values. They select the entry inside each place's
    // per-day data and per-hour arrays further down.
    val hour by listPlacesViewModel.hour.collectAsStateWithLifecycle()
    val day by listPlacesViewModel.day.collectAsStateWithLifecycle()
    // A value of 0 shows the button bar; any other value shows the slider. Both bars update the
    // same day and hour through the view model.
    val chosenBar by listPlacesViewModel.bottomBar.collectAsStateWithLifecycle()
    val isFetching by listPlacesViewModel.isFetching.collectAsStateWithLifecycle()

    // The chosen place is stored in the view model before navigate is called, so it is already set
    // when the detail route is pushed.
    val onPlaceDetail = { place: WeatherDataView ->
        listPlacesViewModel.updateChosenPlace(place)
        navController.navigate(
            route = "placedetailview",
        )
    }
    // Wraps the view model's icon lookup so the rows only receive a function. The Int it returns
    // is used as a drawable resource id in SubLocationRow.
    val subLocationIcon = { nuvens: String, chuva: String, index: Int ->
        listPlacesViewModel.getWeatherIconSubLocation(nuvens, chuva, index)
    }

    // The Scaffold's inner padding is passed down so the list can reserve bottom space for
    // whichever bar is showing.
    Scaffold(
        bottomBar = {
            if (chosenBar == 0)
                ButtonBar(
                    day = day,
                    hour = hour,
                    onDayChange = { index -> listPlacesViewModel.updateDay(index) },
                    onHourChange = { index -> listPlacesViewModel.updateHour(index) },
                    onCurrentHourClick = { listPlacesViewModel.setCurrentHourAndDay() }
                )
            else
                ButtonBarSlider(
                    onHourChange = { index -> listPlacesViewModel.updateHour(index) },
                    onDayChange = { index -> listPlacesViewModel.updateDay(index) },
                    buttonBarSliderViewModel = buttonBarSliderViewModel,
                    day = day,
                    hour = hour,
                )

        },
    ) { innerPadding ->
        ListPlaces(
            locationsCalheta = locationsCalheta,
            camaraLobos = camaraLobos,
            funchal = funchal,
            machico = machico,
            psol = psol,
            pmoniz = pmoniz,
            pxo = pxo,
            ribeirabrava = ribeirabrava,
            stacruz = stacruz,
            santana = santana,
            svicent = svicent,
            day = day,
            hour = hour,
            innerPadding = innerPadding,
            paddingValue = paddingValue,
            onPlaceDetail = onPlaceDetail,
            subLocationIcon = subLocationIcon,
            isFetching = isFetching,
        )
    }
}

/**
 * Stateless list body. It renders only what it is given and reports taps through onPlaceDetail, so
 * it holds no state of its own apart from each section's expanded flag.
 */
@Composable
private fun ListPlaces(
    locationsCalheta: List<WeatherDataView>,
    camaraLobos: List<WeatherDataView>,
    funchal: List<WeatherDataView>,
    machico: List<WeatherDataView>,
    psol: List<WeatherDataView>,
    pmoniz: List<WeatherDataView>,
    pxo: List<WeatherDataView>,
    ribeirabrava: List<WeatherDataView>,
    stacruz: List<WeatherDataView>,
    santana: List<WeatherDataView>,
    svicent: List<WeatherDataView>,
    day: Int,
    hour: Int,
    innerPadding: PaddingValues,
    paddingValue: PaddingValues,
    onPlaceDetail: (WeatherDataView) -> Unit,
    subLocationIcon: (String, String, Int) -> Int,
    isFetching: Boolean
) {

    // Only the top of the caller's padding is applied here. The bottom is handled by the
    // LazyColumn using the Scaffold's inner padding instead.
    Column(
        modifier = Modifier.padding(top = paddingValue.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,

            ) {
            // The Calheta list alone decides the header. If it has entries, the day label comes
            // from its first place's data at index day, and the hour is shown one-based, so hour 0
            // reads "@1h" and hour 23 reads "@24h".
            if (locationsCalheta.isNotEmpty())
                Text(
                    "${locationsCalheta[0].data?.get(day)?.day} @${hour + 1}h",
                )
            else if (isFetching)
                // Reached only when the Calheta list is empty. isFetching then picks between the
                // loading text and the no-data message.
                Text(
                    text = stringResource(R.string.Loading),
                )
            else
                Text(
                    stringResource(R.string.noDataInternet),
                )
        }
        // Bottom padding from the Scaffold stops the last sections from sitting under the bottom
        // bar.
        LazyColumn(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {

            // Eleven fixed items follow, in a fixed order. Each pairs a hard-coded display name
            // with one of the collected lists and shares the same day, hour and callbacks.
            item {
                LocationItem(
                    location = "Calheta",
                    subLocations = locationsCalheta,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Câmara de Lobos",
                    subLocations = camaraLobos,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Funchal",
                    subLocations = funchal,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Machico",
                    subLocations = machico,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Ponta do Sol",
                    subLocations = psol,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Porto Moniz",
                    subLocations = pmoniz,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            // The "Porto Santo" label is paired with the pxo list.
            item {
                LocationItem(
                    location = "Porto Santo",
                    subLocations = pxo,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Ribeira Brava",
                    subLocations = ribeirabrava,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Santa Cruz",
                    subLocations = stacruz,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "Santana",
                    subLocations = santana,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
            item {
                LocationItem(
                    location = "São Vicente",
                    subLocations = svicent,
                    day = day,
                    hour = hour,
                    onPlaceDetail = onPlaceDetail,
                    subLocationIcon = subLocationIcon
                )
            }
        }
    }
}

/**
 * One collapsible section: a header row that toggles visibility and, when expanded, one row per
 * sub-location in the order of the list.
 */
@Composable
fun LocationItem(
    location: String,
    subLocations: List<WeatherDataView>,
    day: Int,
    hour: Int,
    onPlaceDetail: (WeatherDataView) -> Unit,
    subLocationIcon: (String, String, Int) -> Int
) {

    // Each section keeps its own flag, starting collapsed. rememberSaveable keeps it across
    // configuration changes such as rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }

    Column {

        // The same toggle lambda serves both the whole-row click and the icon button inside
        // LocationRow.
        LocationRow(location, expanded, onClick = { expanded = !expanded })

        // When collapsed, the sub-location rows leave composition after the fade and shrink
        // animation, so their remembered icons are computed again on the next expand.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column {

                // An entry with a null location gets no row, but its divider is still drawn, so
                // several null entries in a row show as stacked dividers.
                subLocations.forEach {
                    it.location?.let { _ ->
                        SubLocationRow(
                            view = it,
                            subLocationIcon = subLocationIcon,
                            day = day,
                            hour = hour,
                            onPlaceDetail = onPlaceDetail
                        )
                    }
                    // The divider is given a height of 1.dp and is inset by 24.dp on each side,
                    // matching the horizontal padding of the sub-location rows.
                    HorizontalDivider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        color = Color.LightGray
                    )

                }
            }
        }
    }
}

/**
 * Header for a section: the area name on the left and an arrow that turns to show whether the
 * section is open. It keeps no state; expanded comes from LocationItem.
 */
@Composable
fun LocationRow(
    location: String,
    expanded: Boolean,
    onClick: () -> Unit
) {

    // Animates between 0 and 180 degrees, so the arrow points down when collapsed and up when
    // expanded. A quick double toggle animates back from wherever it currently is.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )

    // The whole row is clickable as well as the icon button, so a tap anywhere on the header
    // toggles the section.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable { onClick() },

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(location)

        IconButton(
            onClick = onClick
        ) {
            // The rotation is applied in graphicsLayer, so turning the icon does not change the
            // layout.
            Icon(
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = null,
                modifier = Modifier.graphicsLayer(rotationZ = rotation)
            )
        }
    }
}

/**
 * One sub-location line: its name, the temperature and a weather icon for the selected day and
 * hour, with a tap on the line opening the detail screen.
 */
@Composable
private fun SubLocationRow(
    view: WeatherDataView,
    subLocationIcon: (String, String, Int) -> Int,
    day: Int,
    hour: Int,
    onPlaceDetail: (WeatherDataView) -> Unit
) {
    // Weather icon for the chosen day and hour, recomputed when they or the place's data change
    val weatherIcon = remember(
        view, day, hour
    ) {
        // If the day, the clouds array or the hour entry is missing, an empty string is passed on,
        // so the icon lookup must cope with "" for either input.
        val nuvens = view.data?.get(day)?.clouds?.get(hour) ?: ""
        val chuva = view.data?.get(day)?.rain?.get(hour) ?: ""
        // The hour index is passed as the third argument, so the icon choice can depend on the
        // time of day as well as on cloud and rain values.
        subLocationIcon(nuvens, chuva, hour)
    }

    // The fixed 40.dp height and 24.dp inset line rows up with the dividers drawn between them in
    // LocationItem.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 24.dp)
            .clickable { onPlaceDetail(view) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name gets 60% of the row width, leaving the rest for the temperature and icons. A
        // null location shows as blank, although LocationItem already skips such entries.
        Text(view.location ?: "", modifier = Modifier.fillMaxWidth(0.6f))

        // The value is converted to Double and then truncated toward zero by toInt, so 18.7 shows
        // as "18 ºC" and -0.4 as "0 ºC". If any link in the chain is null, the template prints
        // "null".
        Text("${view.data?.get(day)?.temp?.get(hour)?.toDouble()?.toInt()} \u00baC")

        // Groups the weather icon and the trailing arrow so they stay together at the right end of
        // the row.
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weatherIcon must be a valid drawable id, because painterResource cannot load any
            // other value.
            Image(
                painter = painterResource(weatherIcon),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )

            // The arrow is decorative only. The tap is handled by the clickable modifier on the
            // outer Row.
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowRight, contentDescription = null,)
        }
    }
}
