package com.example.madeiraweatherjetpack.presentation.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.WebcamData
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel.MapViewModel
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBar
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBarSlider
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
    // A missing resource fails at once instead of producing an empty marker icon.
    val drawable: Drawable = ContextCompat.getDrawable(context, vectorResId)
        ?: throw IllegalArgumentException("Drawable resource not found")

    // Without bounds the drawable has an empty rectangle and draws nothing. Bitmap.createBitmap
    // throws if the intrinsic width or height is 0 or less.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

fun bitmapDescriptorFromVectorCamera(context: Context, vectorResId: Int): BitmapDescriptor {
    val drawable: Drawable = ContextCompat.getDrawable(context, vectorResId)
        ?: throw IllegalArgumentException("Drawable resource not found")

    // The drawable is painted into a 110 x 110 px bitmap, whatever its intrinsic size.
    drawable.setBounds(0, 0, 110, 110)
    val bitmap = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}


/**
 * A Composable function that displays a map view with markers for various locations and a bottom bar
 * for navigation controls.
 *
 * This function combines a map display with a bottom bar that provides day and hour selection.
 * It supports switching between a standard button bar and a button bar slider based on the [chosenBar]
 * state.
 *
 * @param mapViewModel The [MapViewModel] providing weather data and methods for icon retrieval,
 * and handling day/hour updates.
 * @param topPadding The padding applied to the top of the map view.
 * @param buttonBarSliderViewModel The [ButtonBarSliderViewModel] managing state for the button bar slider.
 * @param navController The [NavController] used for navigating to other screens.
 *
 */
@Composable
fun MapScreen(mapViewModel: MapViewModel, topPadding: PaddingValues, buttonBarSliderViewModel: ButtonBarSliderViewModel, navController: NavController) {
    val weatherData by mapViewModel.weatherData.collectAsStateWithLifecycle()
    val hour by mapViewModel.hour.collectAsStateWithLifecycle()
    val day by mapViewModel.day.collectAsStateWithLifecycle()
    val webcamOn by  mapViewModel.webcamOn.collectAsStateWithLifecycle()
    val chosenBar by mapViewModel.chosenBar.collectAsStateWithLifecycle()
    val subLocationIcon = { nuvens: String, chuva: String, id: Int -> mapViewModel.getWeatherIconSubLocation(nuvens, chuva, id)}
    // The chosen place is stored before navigating, so the detail screen can read it.
    val onPlaceDetail = { place : WeatherDataView ->
        mapViewModel.updateChosenPlace(place)
        navController.navigate("placedetailview")
    }
    // The URL is encoded so its slashes and query characters stay inside the single route argument
    // instead of splitting the route into extra segments.
    val onWebcamClick = { webcam: WebcamData -> navController.navigate("webcamdetail/${Uri.encode(webcam.webcamURl)}") }
    val onWebcamEnable = { mapViewModel.updateWebcam() }

    Scaffold(
        bottomBar = {
            if (chosenBar == 0) {
                ButtonBar(
                onDayChange = { mapViewModel.updateDay(it) },
                onHourChange = { mapViewModel.updateHour(it) },
                day = day,
                hour = hour,
                onCurrentHourClick = { mapViewModel.setCurrentHourAndDay() },
            )
            } else {
                ButtonBarSlider(
                    onDayChange = { mapViewModel.updateDay(it) },
                    onHourChange = { mapViewModel.updateHour(it) },
                    buttonBarSliderViewModel = buttonBarSliderViewModel,
                    day = day,
                    hour = hour,
                )
            }
        }, content = { innerPadding ->
            MapView(weatherData = weatherData, innerPadding = innerPadding, day, hour, topPadding, webcamOn,
                subLocationIcon = subLocationIcon, onPlaceDetail, onWebcamClick, onWebcamEnable)
        }
    )


}

/**
 * A Composable function that displays a map view with markers for various locations.
 * The markers show weather information and allow users to interact with them to get more details about specific places or webcams.
 *
 * This function includes a header row with the selected day and hour, a camera icon that invokes [onWebcamEnable], and the map below it.
 *
 * @param weatherData A list of [WeatherDataView] objects containing the weather information for each location.
 * @param innerPadding Padding applied to the inner content of the map view.
 * @param day The current day for which the weather data is being displayed.
 * @param hour The current hour for which the weather data is being displayed.
 * @param topPadding The padding applied to the top of the map view.
 * @param webcamOn A boolean indicating whether the webcam markers are displayed on the map.
 * @param subLocationIcon A function to get the icon based on sub-location weather data. Takes `nuvens` (clouds value), `chuva` (rain value), and `id` (hour index) as parameters and returns an integer representing the icon resource ID.
 * @param onPlaceDetail A callback function invoked when a place marker's info window is clicked, passing the selected [WeatherDataView] object.
 * @param onWebcamClick A callback function invoked when a webcam marker's info window is clicked, passing the selected [WebcamData] object.
 * @param onWebcamEnable A callback function invoked when the camera icon is clicked.
 *
 */
@Composable
fun MapView(
    weatherData: List<WeatherDataView>, innerPadding: PaddingValues, day: Int, hour: Int,
    topPadding: PaddingValues,
    webcamOn: Boolean,
    subLocationIcon: (nuvens : String, chuva : String, id : Int)-> Int,
    onPlaceDetail: (WeatherDataView) -> Unit,
    onWebcamClick: (WebcamData) -> Unit,
    onWebcamEnable: () -> Unit,
) {
    val context = LocalContext.current
    // One descriptor is shared by every webcam marker.
    val descriptor = bitmapDescriptorFromVectorCamera(context, R.drawable.ic_camera)
    val madeiraIsland = LatLng(32.65133, -16.90785)
    // The initial position applies only on first composition, so the camera the user moved is kept
    // across recompositions.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(madeiraIsland, 9.8f)
    }
    // This mirrors the camera zoom in Compose state, so the marker visibility below is checked
    // again whenever the user zooms. It starts at 9.8.
    val zoomLevel = remember { mutableFloatStateOf(cameraPositionState.position.zoom) }
    var settings by remember { mutableStateOf(
        MapUiSettings()
    ) }

    // These corners limit where the camera's centre may go, not the visible area: latitude 32.41
    // to 33.25 and longitude -17.81 to -15.90.
    val locationBounds = LatLngBounds.builder()
        .include(LatLng(33.231593, -17.686244))  // Point 1
        .include(LatLng(32.414543, -17.811213))  // Point 2
        .include(LatLng(33.24997, -15.900965))   // Point 3
        .include(LatLng(32.44468, -15.927058))   // Point 4
        .build()
    // snapshotFlow emits only when the zoom value changes. The effect restarts only if a different
    // camera state object is passed.
    LaunchedEffect(cameraPositionState) {
        snapshotFlow { cameraPositionState.position.zoom }
            .collect { zoom ->
                zoomLevel.floatValue = zoom
            }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The header reads weatherData[0], so it is composed only when at least one place
            // exists.
            if (weatherData.isNotEmpty()) {

                Image(
                    painter = painterResource(R.drawable.transparent),
                    contentDescription = ""
                )

                // The day name is taken from the first place only.
                val diaDaSemana = weatherData[0].data?.get(day)?.day
                // hour is zero-based, so hour 0 is shown as "@1h". A null day name is printed as
                // "null".
                Text(text = "${diaDaSemana} @${hour + 1}h", )
                Icon(
                    imageVector = Icons.Default.CameraAlt,
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(onClick = { onWebcamEnable() })
                        .padding(horizontal = 12.dp)
                )
            }
        }

        GoogleMap(
            modifier = Modifier.fillMaxSize().padding(bottom = innerPadding.calculateBottomPadding()), cameraPositionState = cameraPositionState,
            properties = MapProperties(latLngBoundsForCameraTarget = locationBounds, maxZoomPreference = 14f, minZoomPreference = 9f),
            uiSettings = settings
        ) {
            // Webcam markers are added before the weather markers.
            if (webcamOn) {
                webcams.forEach { webcam ->
                    Marker(
                        state = MarkerState(position = LatLng(webcam.latitude, webcam.longitude)),
                        icon = descriptor,
                        title = webcam.location,
                        onInfoWindowClick = { onWebcamClick(webcam) }
                    )
                }
            }

            weatherData.forEach { place ->
                val cloudDescription = place.data?.get(day)?.clouds?.get(hour)?: ""
                val rainChance = place.data?.get(day)?.rain?.get(hour)?: ""
                val iconId = subLocationIcon(cloudDescription, rainChance, hour)
                // Places with a zoom level only appear once the map is zoomed in past it
                val showMarker = place.zoomlvl == null || (place.zoomlvl!! < zoomLevel.floatValue)
                // Places with no zoom level are always shown, and only they get the info window
                // anchor (0.3, 0). Zoom-gated places use the default anchor.
                if (place.zoomlvl == null) {
                    val temperatureLabel = stringResource(R.string.temp_label2)
                    // Converting to Int truncates toward zero: 18.7 becomes 18 and -0.5 becomes 0.
                    // A missing value is printed as "null ºC".
                    val temp = place.data?.get(day)?.temp?.get(hour)?.toDouble()?.toInt()
                    Marker(
                        state = MarkerState(position = place.latLng),
                        anchor = Offset(0.5f, 0.5f),
                        icon = bitmapDescriptorFromVector(context, iconId),
                        infoWindowAnchor = Offset(0.3f, 0f),
                        snippet = "$temperatureLabel$temp ºC",
                        title = place.location,
                        onInfoWindowClick = { onPlaceDetail(place) }

                    )
                } else if (showMarker) {
                    val temperatureLabel = stringResource(R.string.temp_label2)
                    val temp = place.data?.get(day)?.temp?.get(hour)?.toDouble()?.toInt()
                    Marker(
                        state = MarkerState(position = place.latLng),
                        anchor = Offset(0.5f, 0.5f),
                        icon = bitmapDescriptorFromVector(context, iconId),
                        snippet = "$temperatureLabel$temp ºC",
                        title = place.location,
                        onInfoWindowClick = { onPlaceDetail(place) }
                    )
                }
            }
        }
    }
}
