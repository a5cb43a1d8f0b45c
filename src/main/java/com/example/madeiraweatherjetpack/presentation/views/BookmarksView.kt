/*
 * Shows the bookmarked places as a grid of weather cards for one chosen day and hour, with a
 * bottom bar that changes them. BookMarkView collects hour, day, the bar choice and the bookmarks
 * from BookmarksViewModel. It wraps the view model's icon, background and place-selection calls in
 * lambdas and passes them down. AllBookMarksView draws a header and either the grid or an
 * empty-list message. Each BookMarksCard uses the shared day and hour as indices into a place's
 * clouds, rain and temp entries.
 */
package com.example.madeiraweatherjetpack.presentation.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel.BookmarksViewModel
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBar
import com.example.madeiraweatherjetpack.presentation.views.components.ButtonBarSlider

@Composable
fun BookMarkView(
    padding: PaddingValues,
    bookmarksViewModel: BookmarksViewModel,
    buttonBarSliderViewModel: ButtonBarSliderViewModel,
    navController: NavController
) {

    // Each flow is collected only while the lifecycle is at least STARTED, and every new value
    // recomposes this screen. day and hour act as indices into each place's data lists further
    // down.
    val hour by bookmarksViewModel.hour.collectAsStateWithLifecycle()
    val day by bookmarksViewModel.day.collectAsStateWithLifecycle()
    val bottomBar by bookmarksViewModel.bottomBar.collectAsStateWithLifecycle()
    val weatherBookmarked by bookmarksViewModel.weatherBookmarked.collectAsStateWithLifecycle()

    // Calls updateChosenPlace before navigating to the "placedetailview" route, so the view model
    // holds the tapped place by the time the navigate call runs.
    val onPlaceDetail: (WeatherDataView) -> Unit = { place ->
        bookmarksViewModel.updateChosenPlace(place)
        navController.navigate("placedetailview")
    }

    // Exposes the view model method as a plain function type, so the card composables receive
    // lambdas and never the view model itself.
    val subLocationIcon:(String,String,Int) -> Int = { clouds, rain, hour ->
        bookmarksViewModel.getWeatherIconSubLocation(clouds, rain, hour)
    }

    // Built in the same way as subLocationIcon. It returns the drawable id that the card uses as
    // its background.
    val backgroundImage:(String,String,Int) -> Int = { clouds, rain, hour ->
        bookmarksViewModel.getBackgroundImageCard(clouds, rain, hour)
    }

    // The Scaffold hands its inner padding to content as it, and that padding leaves room for the
    // bottom bar. Null bookmark entries are removed with filterNotNull, so the views below receive
    // only non-null places.
    Scaffold(
        modifier = Modifier,
        bottomBar = {
                // 0 selects the standard button bar, anything else the slider
                if (bottomBar == 0){
                    // Only this bar gets a jump-to-current-hour action, which calls
                    // setCurrentHourAndDay. Both bars send their day and hour changes to the same
                    // view model setters.
                    ButtonBar(
                        day = day,
                        hour = hour ,
                        onDayChange = { bookmarksViewModel.updateDay(it) },
                        onHourChange = { bookmarksViewModel.updateHour(it) },
                        onCurrentHourClick = {bookmarksViewModel.setCurrentHourAndDay()}
                    )
                }
                else {
                    // The slider bar also receives its own ButtonBarSliderViewModel, in addition
                    // to the current day and hour.
                    ButtonBarSlider(
                        onDayChange = {bookmarksViewModel.updateDay(it)},
                        onHourChange = {bookmarksViewModel.updateHour(it)},
                        buttonBarSliderViewModel = buttonBarSliderViewModel,
                        day = day,
                        hour = hour
                    )
                }
        },

        content = {
            AllBookMarksView(
                padding = padding,
                day = day,
                hour = hour,
                innerPadding = it,
                weatherBookmarked = weatherBookmarked.filterNotNull(),
                subLocationIcon,
                backgroundImage,
                onPlaceDetail)
        }
    )
}

/**
 * Takes its top padding from the caller's padding and its bottom padding from the Scaffold's inner
 * padding. The caller's bottom padding and both side paddings are not applied.
 */
@Composable
private fun AllBookMarksView(
    padding: PaddingValues,
    day:Int,
    hour:Int,
    innerPadding: PaddingValues,
    weatherBookmarked:List<WeatherDataView>,
    subLocationIcon:(String,String,Int) -> Int,
    backgroundImage:(String,String,Int) -> Int,
    onPlaceDetail: (WeatherDataView) -> Unit
){

    Column (
        modifier = Modifier
            .padding(
                top = padding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

            // Hour and Date --> Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,

            ) {

                if (weatherBookmarked.isNotEmpty()){
                    // The day label that the first bookmark stores at the day index, so every card
                    // is assumed to share the same days.
                    val dayName = weatherBookmarked[0].data?.get(day)?.day
                    // The hour is shown one-based, so index 0 reads "@1h" and index 23 reads
                    // "@24h". If the first place has no data, dayName is null and the header reads
                    // "null @1h".
                    Text(
                        text = "$dayName @${hour+1}h",
                    )
                }
            }

        // This check repeats the header's emptiness test. An empty list gets the centered message
        // below instead of a grid.
        if (weatherBookmarked.isNotEmpty()){

            // Bookmarks Cards
            LazyVerticalGrid(
                columns = GridCells.Adaptive(160.dp),
            ) {
                // Adds one grid item per bookmark without a key, so items are identified by their
                // position in the list. With Adaptive(160.dp), a 400dp wide grid fits two columns.
                for (weatherStates in weatherBookmarked){
                    item {
                        BookMarksCard(
                            weatherBookMarked = weatherStates,
                            day,
                            hour,
                            subLocationIcon,
                            backgroundImage,
                            onPlaceDetail
                        )
                    }
                }
            }
        }
        else{
            // fillMaxSize together with centered arrangement places the message in the middle of
            // the space the column leaves.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(id = R.string.please_add_bookmarks))
            }
        }
    }
}

/**
 * Draws one place's card for the given day and hour, using the lambdas to pick the icon and
 * background drawables. A tap passes the whole place to onPlaceDetail.
 */
@Composable
internal fun BookMarksCard(
    weatherBookMarked: WeatherDataView,
    day: Int,
    hour: Int,
    subLocationIcon:(String, String,Int) -> Int,
    backgroundImage:(String, String,Int) -> Int,
    onPlaceDetail: (WeatherDataView) -> Unit
) {
    // Recomputed when the place, its data, the day or the hour changes. A missing data, clouds or
    // rain entry becomes "" before it is passed to subLocationIcon.
    val cardIcon = remember(weatherBookMarked, day, hour){
        val clouds = weatherBookMarked.data?.get(day)?.clouds?.get(hour) ?: ""
        val rain = weatherBookMarked.data?.get(day)?.rain?.get(hour) ?: ""
        subLocationIcon(clouds,rain,hour)
    }

    // Same lookup and fallback as cardIcon, with the same keys.
    val background = remember(weatherBookMarked, day, hour){
        val clouds = weatherBookMarked.data?.get(day)?.clouds?.get(hour) ?: ""
        val rain = weatherBookMarked.data?.get(day)?.rain?.get(hour) ?: ""

        backgroundImage(clouds, rain, hour)
    }

    // The card is 160dp tall and fills the width of its grid cell. Padding is applied before
    // clickable, so the 8dp margin around the card does not respond to taps.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .height(160.dp)
            .fillMaxWidth()
            .clickable { onPlaceDetail( weatherBookMarked) },
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp)
    ) {

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // Drawn first so the text and icon column is painted on top of it. matchParentSize
            // with Crop fills the box and trims whatever overflows.
            Image(
                painter = painterResource(id = background),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {


                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    text = weatherBookMarked.location ?: "",
                    color = Color.White
                )

                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    text = (weatherBookMarked.data?.get(day)?.temp?.get(hour)?.toDouble()?.toInt())
                        .toString() + "ºC",
                    color = Color.White
                )

                // Uses the drawable id held in cardIcon, so it changes only when the place, day or
                // hour changes.
                Image(
                    painter = painterResource(id = cardIcon),
                    contentDescription = null,
                    modifier = Modifier.size(60.dp)
                )
            }
        }
    }
}
