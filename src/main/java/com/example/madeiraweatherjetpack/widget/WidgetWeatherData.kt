/*
 * Draws a home-screen widget from the first forecast entry of a JSON string that DataStoreManager
 * exposes as a flow, showing the values for the current hour. Content works out an hour index,
 * collects the stored JSON into Compose state, parses it with Gson and passes that hour's clouds
 * and rain to WeatherDataProcessUtils.weatherStatus for the background, icon and text resources.
 * Tapping the widget opens MainActivity with the action "startedFromWidget" and the location as an
 * extra, and the small restart icon calls refreshWeatherData. Until a non-null JSON string
 * arrives, only a no-data message is shown.
 */
package com.example.madeiraweatherjetpack.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.MainActivity
import com.example.madeiraweatherjetpack.WeatherDataProcessUtils
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.refreshWeatherData
import com.google.gson.Gson
import java.time.LocalDateTime

class WidgetWeatherData : GlanceAppWidget() {
    /**
     * Glance calls this to build the widget, and the content is wrapped in GlanceTheme so Glance
     * theme values are available inside Content.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { GlanceTheme { Content(context) } }
    }

    @Composable
    fun Content(context: Context) {
        val dataStoreManager = DataStoreManager(context)
        val currentHour = LocalDateTime.now().hour
        val noData = context.getString(R.string.noDataInternet)
        // Hours from 22 on use the 22h entry
        var currentHourPosition = 22
        // For example, at 23:40 the hour is 23 and the index stays 22, while at 09:10 it becomes
        // 9; every hourly list below is indexed with this value.
        if (currentHour < 22) {
            currentHourPosition = LocalDateTime.now().hour
        }
        // produceState starts at null and assigns each string that weatherDataFlow emits, so the
        // widget recomposes whenever the stored JSON changes, and a null emission switches back to
        // the no-data text.
        val jsonString by produceState<String?>(initialValue = null) {
            dataStoreManager.weatherDataFlow.collect { jsonString -> value = jsonString }
        }
        if (jsonString != null) {

            // WeatherDataView is filled from the JSON by Gson, so its field names must match the
            // stored JSON keys.
            val weatherDataView =
                Gson().fromJson(jsonString, WeatherDataView::class.java)

            // Only the first element of data is read, and the hourly clouds and rain lists must
            // hold at least currentHourPosition + 1 items; a missing list or a null value falls
            // back to "0".
            val weatherClouds = weatherDataView?.data?.get(0)?.clouds?.get(currentHourPosition) ?: "0"
            val weatherRain =
                weatherDataView?.data?.get(0)?.rain?.get(currentHourPosition) ?: "0"
            // The returned object carries resource ids for the clouds text, the rain text, the
            // background and the icon, all of which are resolved below.
            val weatherStatus = WeatherDataProcessUtils.weatherStatus(
                weatherClouds,
                weatherRain,
                currentHourPosition
            )
            val cloudsText = context.getString(weatherStatus.weatherClouds)
            val rainLabel = context.getString(R.string.rain_label)
            val windLabel = context.getString(R.string.wind_label)
            val cloudsLabel = context.getString(R.string.clouds_label)
            val humidLabel = context.getString(R.string.humidity_label)
            // A weatherRain of 0 means there is no rain string resource, so the cleanSky string is
            // shown instead of passing 0 to getString.
            val rainText = if (weatherStatus.weatherRain == 0) {
                context.getString(R.string.cleanSky)
            } else {
                context.getString(weatherStatus.weatherRain)
            }
            // Each winds entry is a comma-separated string, and only its first part is used later,
            // as the speed in km/h.
            val windsSplit =
                weatherDataView?.data?.get(0)?.winds?.get(currentHourPosition)?.split(",")
            // The click covers the whole column, so a tap anywhere except the restart icon opens
            // MainActivity with the current location.
            Column(
                modifier = GlanceModifier.fillMaxSize()
                    .background(ImageProvider(weatherStatus.weatherBackground))
                    .clickable(
                        actionStartActivity(
                            Intent(
                                context,
                                MainActivity::class.java
                            ).setAction("startedFromWidget")
                                .putExtra("location", weatherDataView?.location)
                        )
                    )
            ) {
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Two weighted spacers before the title and one after it push the title right
                    // of centre, leaving the restart icon at the far end.
                    Spacer(modifier = GlanceModifier.defaultWeight())
                    Spacer(modifier = GlanceModifier.defaultWeight())
                    // The title shows the index plus one, so the 22 used late in the evening
                    // appears as "@23" and the 9 used at 09:10 appears as "@10".
                    Text(
                        text = (weatherDataView?.location + " @" + (currentHourPosition + 1)),
                        style = TextStyle(color = ColorProvider(Color.White), fontSize = 20.sp)

                    )
                    Spacer(modifier = GlanceModifier.defaultWeight())
                    Image(
                        provider = ImageProvider(R.drawable.restart_icon_widget),
                        contentDescription = "",
                        modifier = GlanceModifier
                            .clickable {
                                // This only triggers the refresh; what the widget shows changes
                                // only when weatherDataFlow emits again.
                                refreshWeatherData(context)
                            }
                            .padding(horizontal = 8.dp)
                    )
                }
                Row(
                    modifier = GlanceModifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        provider = ImageProvider(weatherStatus.weatherIcon),
                        contentDescription = "",
                        modifier = GlanceModifier.width(72.dp)
                    )
                    Column(modifier = GlanceModifier.padding(horizontal = 16.dp)) {
                        // The temperature string is parsed as a Double and truncated toward zero,
                        // so "18.7" shows as 18ºC. If there is no temp list, the line is left out.
                        weatherDataView?.data?.get(0)?.temp?.let {
                            Text(
                                text = it[currentHourPosition].toDouble().toInt().toString() + "ºC",
                                style = TextStyle(color = ColorProvider(Color.White), fontSize = 16.sp)

                            )
                        }
                        // The conditions text comes from the resource that weatherStatus picked.
                        Text(
                            text = cloudsText,
                            style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp)

                        )
                    }
                }
                // The four label/value rows are rain, clouds, humidity and wind, each with a bold
                // label followed by a smaller value.
                Column(GlanceModifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                    Row(
                        modifier = GlanceModifier.padding(vertical = 1.dp)
                    ) {
                        Text(
                            text = rainLabel,
                            style = TextStyle(
                                color = ColorProvider(Color.White), fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                        )
                        // This is either the cleanSky string or the rain description chosen above.
                        Text(
                            text = rainText,
                            style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp)

                        )


                    }
                    Row {
                        Text(
                            text = cloudsLabel,
                            style = TextStyle(
                                color = ColorProvider(Color.White), fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                        )
                        // This is the same hourly clouds value that was passed to weatherStatus,
                        // here truncated to a whole percent, so "42.9" shows as 42%.
                        val cloudsResult = weatherDataView?.data?.get(0)?.clouds?.get(currentHourPosition)
                            ?.let { it.toDouble().toInt() }
                        Text(text = "$cloudsResult%",
                            style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp)
                        )
                    }
                    Row(
                        modifier = GlanceModifier.padding(vertical = 1.dp)
                    ) {
                        Text(
                            text = humidLabel,
                            style = TextStyle(
                                color = ColorProvider(Color.White), fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                        )
                        // Humidity is read from the same first entry and hour, and truncated the
                        // same way, so "77.5" shows as 77%.
                        val humResult =
                            weatherDataView?.data?.get(0)?.humid?.get(currentHourPosition)
                                ?.let { it.toDouble().toInt() }
                        Text(
                            text = "$humResult%",
                            style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp)
                        )
                    }
                    Row(

                    ) {
                        Text(
                            text = windLabel,
                            style = TextStyle(
                                color = ColorProvider(Color.White), fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // The first comma-separated part of the wind entry is truncated to an
                        // integer, so a leading "12.6" is shown as 12km/h.
                        val kmResult = windsSplit?.get(0)?.toDouble()?.toInt()
                        Text(
                            text = kmResult.toString() + "km/h",
                            style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp)
                        )
                    }
                }
            }
        }else{
            // This is all that is rendered until the flow has emitted a non-null string.
            Text(
                text = noData
            )
        }
    }
}
