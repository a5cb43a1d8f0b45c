/*
 * Draws the weather detail screen for one chosen place. PlaceDetailView collects the flows of a
 * PlaceDetailWeatherViewModel as state and passes their current values down to the card
 * composables, which only draw what they are given. The day and hour values index the place's
 * per-day, per-hour data, so every reading on screen follows the bottom bar, whose callbacks send
 * changes back to the view model. The bookmark toggle also goes back through the view model. A
 * webcam tap navigates with the NavController to a route that carries the encoded webcam URL.
 */
package com.example.madeiraweatherjetpack.presentation.views

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.WeatherInfo
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.PlaceDetailWeatherViewModel
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBar
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBarSlider

/**
 * Only the top value of paddingTop is used. The bottom inset comes from this screen's own
 * Scaffold.
 */
@Composable
fun PlaceDetailView(
    placeDetailWeatherViewModel: PlaceDetailWeatherViewModel,
    paddingTop: PaddingValues,
    buttonBarSliderViewModel: ButtonBarSliderViewModel,
    navController: NavController

    ) {

    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and any new emission recomposes the screen.
    val placeDetail = placeDetailWeatherViewModel.chosenPlace.collectAsStateWithLifecycle()
    val info = placeDetailWeatherViewModel.weatherInfo.collectAsStateWithLifecycle()
    val feelsLike = placeDetailWeatherViewModel.feels.collectAsStateWithLifecycle()
    val mediaInfo = placeDetailWeatherViewModel.mediaViewInfo.collectAsStateWithLifecycle()
    val wind = placeDetailWeatherViewModel.wind.collectAsStateWithLifecycle()
    val hour = placeDetailWeatherViewModel.hour.collectAsStateWithLifecycle()
    val day = placeDetailWeatherViewModel.day.collectAsStateWithLifecycle()
    val mediaIcons = placeDetailWeatherViewModel.mediaIcons.collectAsStateWithLifecycle()
    val isFavorite =
        placeDetailWeatherViewModel.isFavorite.collectAsStateWithLifecycle()
    val bottomBarConfig = placeDetailWeatherViewModel.bottomBar.collectAsStateWithLifecycle()
    // Looked up once in webcams by matching the location of the place held on first composition. A
    // null result keeps the webcam card out of the list below.
    val existWebcam =
        remember { mutableStateOf(webcams.find { it.location == placeDetail.value.location }) }

    // Opens the webcam that belongs to the chosen place
    val onWebcamClick: (WeatherDataView) -> Unit = { place ->

        val chosenWebcam =
            webcams.find { it.location == place.location }

        navController.navigate(
            "webcamdetail/${Uri.encode(chosenWebcam?.webcamURl)}"
        )

    }

    val weather = placeDetail.value

    // A bottomBar value of 0 selects ButtonBar, and any other value selects ButtonBarSlider, which
    // also gets buttonBarSliderViewModel. Both forward day and hour changes to the same view model
    // methods.
    Scaffold(

        bottomBar = {
            if (bottomBarConfig.value == 0)
                ButtonBar(
                    day = day.value,
                    hour = hour.value,
                    onDayChange = placeDetailWeatherViewModel::updateDay,
                    onHourChange = placeDetailWeatherViewModel::updateHour,
                    onCurrentHourClick = placeDetailWeatherViewModel::setCurrentHourAndDay
                )
            else
                ButtonBarSlider(
                    onDayChange = placeDetailWeatherViewModel::updateDay,
                    onHourChange = placeDetailWeatherViewModel::updateHour,
                    buttonBarSliderViewModel = buttonBarSliderViewModel,
                    day = day.value,
                    hour = hour.value
                )
        }
    ) { contentPadding ->
        val background =
            if (info.value.weatherBackground != 0) info.value.weatherBackground else R.drawable.b_limpo
        // A weatherBackground of 0, which is never a valid resource id, falls back to
        // R.drawable.b_limpo. Because paint comes before padding in the chain, the background
        // fills the whole screen while only the items are inset. The Scaffold's bottom inset keeps
        // the last item clear of the bottom bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(id = background),
                    contentScale = ContentScale.FillBounds
                )
                .padding(
                    top = paddingTop.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {


            // Shows whether the place is bookmarked; a tap adds or removes the bookmark
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Arrangement.End) {
                    // onCheckedChange ignores the new checked flag and just calls onBookmarkClick.
                    // The icon follows isFavorite, so it changes only once the view model emits
                    // the new value.
                    IconToggleButton(
                        checked = isFavorite.value,
                        onCheckedChange = { placeDetailWeatherViewModel.onBookmarkClick() }
                    ) {
                        Icon(
                            if (isFavorite.value) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                            contentDescription = stringResource(R.string.menu_favorito),
                            tint = Color.White
                        )
                    }
                }
            }

            // day and hour pick the reading shown, so moving either in the bottom bar redraws this
            // card through the collected state.
            item {
                WeatherInfo(
                    weather = weather,
                    weatherInfo = info.value,
                    feelsLike = feelsLike.value,
                    wind = wind.value,
                    day = day.value,
                    hour = hour.value
                )
            }

            item {
                MediaView(mediaInfo.value, mediaIcons.value)
            }


            // The card hands its place back to onWebcamClick, which looks the webcam up again by
            // location. It then percent-encodes the URL with Uri.encode, so a "/" becomes "%2F"
            // and the whole URL fits in one segment of the webcamdetail route.
            if (existWebcam.value != null)
                item {
                    WebcamCard(
                        placeDetail = placeDetail.value,
                        onWebcamClick = onWebcamClick
                    )
                }
        }

    }

}

/**
 * Draws a translucent bar 36dp high at 90% of the width, centered by the outer Row. Only the icon
 * button reacts to taps, and it passes placeDetail back unchanged.
 */
@Composable
internal fun WebcamCard(
    placeDetail: WeatherDataView,
    onWebcamClick: (WeatherDataView) -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.9f)
                .height(36.dp), colors = CardDefaults.cardColors(
                containerColor = Color.Transparent.copy(alpha = 0.3f),
                contentColor = Color.White
            )
        ) {

            // SpaceBetween pushes the title to the start and the icon button to the end, with 24dp
            // of horizontal padding on both sides.
            Row(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Text(
                    text = "Webcam ${placeDetail.location}",
                    style = MaterialTheme.typography.titleMedium,
                )
                IconButton(onClick = { onWebcamClick(placeDetail) }) {

                    Icon(
                        painter = painterResource(id = R.drawable.webcam),
                        contentDescription = "Webcam",
                    )

                }
            }

        }
    }

}


/**
 * Lays out the main card: the weather icon beside the temperature and cloud text at the top, then
 * the DownCard rows below. weather.data is indexed first by day and then by hour.
 */
@Composable
internal fun WeatherInfo(
    weather: WeatherDataView,
    weatherInfo: WeatherInfo,
    feelsLike: Int,
    wind: List<String>,
    day: Int,
    hour: Int
) {

    // Used for both the icon size and the height of the text column beside it, so the two texts
    // spread evenly over the icon's height.
    val sizeImage = 120.dp

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.9f)
                .fillMaxHeight(0.5f), colors = CardDefaults.cardColors(
                containerColor = Color.Transparent.copy(alpha = 0.3f),
                contentColor = Color.White
            )
        ) {

            // SpaceAround divides the card's height between the summary row and the detail rows.
            Column(
                Modifier.fillMaxSize(),
                Arrangement.SpaceAround,
                Alignment.Start
            )
            {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp), Arrangement.SpaceAround, Alignment.CenterVertically
                ) {


                    // weatherIcon goes to painterResource with no fallback, so it must be a valid
                    // drawable id, unlike weatherBackground.
                    Image(
                        painterResource(id = weatherInfo.weatherIcon),
                        contentDescription = "",
                        modifier = Modifier.size(sizeImage)
                    )

                    // Weather info Text
                    val temp =
                        weather.data?.get(day)?.temp?.get(hour)?.toDouble()
                            ?.toInt()


                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(sizeImage),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Temperatura
                        Text(
                            text = "$temp ºC",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // Weather
                        Text(

                            text = stringResource(id = weatherInfo.weatherClouds),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }


                Row(
                    Modifier
                        .fillMaxWidth(), horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                    ) {

                        // DownCard emits its rows straight into this Column, which stacks them
                        // from the top.
                        DownCard(
                            weather = weather,
                            feelsLike = feelsLike,
                            weatherInfo = weatherInfo,
                            wind = wind,
                            pDay = day,
                            pHour = hour
                        )
                    }

                }

            }
        }
    }


}

/**
 * Emits six label and value rows, or five when wind is empty, with no layout of its own, so the
 * caller's Column arranges them. Each per-hour value is read as data[pDay], then that field at
 * pHour, and truncated to a whole number.
 */
@Composable
private fun DownCard(
    weather: WeatherDataView,
    feelsLike: Int,
    weatherInfo: WeatherInfo,
    wind: List<String>,
    pDay: Int,
    pHour: Int
) {

    // Temperatura
    val temp =
        weather.data?.get(pDay)?.temp?.get(pHour)?.toDouble()
            ?.toInt()
    // Same lookup as the temperature in WeatherInfo, so both show the same number for the chosen
    // day and hour.
    RowInfoWeather(R.string.temp_label2, "$temp ºC")

    // Sensasão Térmica
    RowInfoWeather(R.string.feels_like_label, "$feelsLike ºC")

    // Chuva (Precipitação)
    RowInfoWeather(R.string.rain_label, weatherInfo.weatherRain)

    // Vento
    if (wind.isNotEmpty())
        RowInfoWeather(
            R.string.wind_label,
            "${wind[0].toDouble().toInt()} Km/h"
        )

    // Humidade
    val humid = weather.data?.get(pDay)?.humid?.get(pHour)?.toDouble()?.toInt()
    // Humidity and clouds follow the same null and truncation rules as temp, so 83.5 shows as 83
    // %.
    RowInfoWeather(R.string.humidity_label, "$humid %")

    // Nuvens
    val clouds =
        weather.data?.get(pDay)?.clouds?.get(pHour)?.toDouble()
            ?.toInt()
    RowInfoWeather(R.string.clouds_label, "$clouds %")

}


/**
 * Kotlin picks this overload when the value is a String. The label is resolved from resources and
 * drawn bold, and the value follows in a smaller style with no gap between them.
 */
@Composable
private fun RowInfoWeather(@StringRes label: Int, value: String) {

    Row(verticalAlignment = Alignment.CenterVertically) {

        Text(
            text = stringResource(id = label),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = value,
            style = MaterialTheme.typography.titleSmall

        )

    }
}

/**
 * Chosen when the second argument is an Int, as in the rain row. The Int is treated as a string
 * resource id, and 0, which no resource has, shows the sem_chuva text instead.
 */
@Composable
private fun RowInfoWeather(@StringRes label: Int, rainValue: Int) {

    Row(verticalAlignment = Alignment.CenterVertically) {

        Text(
            text = stringResource(id = label),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        if (rainValue == 0) {

            Text(
                text = stringResource(id = R.string.sem_chuva),
                style = MaterialTheme.typography.titleSmall

            )

        } else {
            Text(
                text = stringResource(id = rainValue),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

}


/**
 * Shows the averages for three parts of the day as a row of labels and a row of icons, then the
 * maximum and minimum with their hours. mediaIcons.first, second and third are the morning,
 * afternoon and night drawables, in the same order as the labels.
 */
@Composable
internal fun MediaView(
    mediaInfo: Array<Int>,
    mediaIcons: Triple<Int, Int, Int>
) {

    val sizeImage = 40.dp

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.9f), colors = CardDefaults.cardColors(
                containerColor = Color.Transparent.copy(alpha = 0.3f),
                contentColor = Color.White
            )
        ) {

            Column(
                Modifier.padding(vertical = 12.dp), Arrangement.Top,
                Alignment.Start
            ) {

                Row(
                    Modifier
                        .fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                )
                {


                    Text(text = stringResource(id = R.string.averages))

                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        Modifier
                            .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top
                    ) {
                        //HORAS
                        Text(text = stringResource(id = R.string.morning))
                        Text(text = stringResource(id = R.string.afternoon))
                        Text(text = stringResource(id = R.string.night))

                    }


                    // This row and the label row above each have three children under SpaceAround,
                    // which puts each icon roughly beneath its label.
                    Row(
                        Modifier
                            .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top
                    ) {

                        Image(
                            painter = painterResource(id = mediaIcons.first),
                            contentDescription = "Average in the morning",
                            modifier = Modifier.size(sizeImage)
                        )
                        Image(
                            painterResource(id = mediaIcons.second),
                            contentDescription = "Average in the afternoon",
                            modifier = Modifier.size(sizeImage)
                        )
                        Image(
                            painterResource(id = mediaIcons.third),
                            contentDescription = "Average in the night",
                            modifier = Modifier.size(sizeImage)
                        )

                    }

                }



                Row(
                    Modifier
                        .fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {


                    // This Column wraps its content and is centered by the Row, so the maxi and
                    // mini lines share one left edge.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            //MAXI
                            Text(
                                text = stringResource(
                                    id = R.string.maxi
                                ),
                                fontWeight = FontWeight.Bold,
                            )
                            // mediaInfo holds the maximum and its hour at indices 0 and 1, and the
                            // minimum and its hour at 2 and 3. For [24, 15, 17, 5] the lines read
                            // 24ºC @15h and 17ºC @5h. An empty array shows only the labels, and a
                            // non-empty one must hold all four values.
                            if (mediaInfo.isNotEmpty())
                                Text(
                                    text = "${mediaInfo[0]}ºC @${mediaInfo[1]}h",
                                )
                        }

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            //MINI
                            Text(
                                text = stringResource(id = R.string.mini),
                                fontWeight = FontWeight.Bold,
                            )
                            // Same emptiness check as the maximum line, so both values appear or
                            // neither does.
                            if (mediaInfo.isNotEmpty()) {
                                Text(
                                    text = "${mediaInfo[2]}ºC @${mediaInfo[3]}h",
                                )
                            }
                        }
                    }

                }

            }


        }
    }

}
