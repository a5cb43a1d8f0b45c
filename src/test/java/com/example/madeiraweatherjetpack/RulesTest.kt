/*
 * Checks the rules the app's features rest on by calling its classes directly, mostly without a
 * screen: feed parsing, place mapping, icons and temperatures, slider steps, download caching and
 * fallback, favourites, bookmark state and widget sync. HostStart runs as a rule, so each test
 * starts with empty DataStores and the stub server's address.
 */
package com.example.madeiraweatherjetpack

import android.content.Context
import android.graphics.Bitmap
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.data.fileUtils.FileManager
import com.example.madeiraweatherjetpack.data.fileUtils.WeatherXmlDataParser
import com.example.madeiraweatherjetpack.data.repositories.favorite.FavoriteRepository
import com.example.madeiraweatherjetpack.data.repositories.favorite.IFavoriteRepository
import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.favorite.dataStore
import com.example.madeiraweatherjetpack.data.repositories.weatherdata.DataRepository
import com.example.madeiraweatherjetpack.data.sources.WeatherDataSource
import com.example.madeiraweatherjetpack.data.sources.serverAddress
import com.example.madeiraweatherjetpack.domain.AddFavoriteUseCases
import com.example.madeiraweatherjetpack.domain.GetAndStoreWeatherDataUseCases
import com.example.madeiraweatherjetpack.domain.IsFavoriteCases
import com.example.madeiraweatherjetpack.domain.ParseWeatherDataUseCase
import com.example.madeiraweatherjetpack.domain.RemoveFavoriteUseCases
import com.example.madeiraweatherjetpack.presentation.mapper.mapLatLng
import com.example.madeiraweatherjetpack.presentation.mapper.mapLocation
import com.example.madeiraweatherjetpack.presentation.mapper.mapZoomLvl
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.PlaceDetailWeatherViewModel
import com.example.madeiraweatherjetpack.presentation.views.bitmapDescriptorFromVectorCamera
import com.example.madeiraweatherjetpack.widget.DataStoreManager
import com.example.madeiraweatherjetpack.widget.DataSyncWorker
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rules the jobs rest on, each through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @get:Rule
    val host = HostStart()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val feed = File("stubs/www/oomdata/mobileapps/forecastall.xml")
    /**
     * This is a getter, so the address is built when used, after HostStart has set the server
     * property.
     */
    private val forecastUrl get() = serverAddress("https://oombase.arditi.pt", "/oomdata/mobileapps/forecastall.xml")

    private fun repository() = DataRepository(WeatherDataSource(), WeatherXmlDataParser())

    private fun place(clouds: List<String>, rain: List<String>) =
        WeatherDataView("x", LatLng(0.0, 0.0), null, listOf(DataInfo("d", emptyList(), emptyList(), rain, clouds, emptyList())))

    @Test
    fun parserReadsTheFeedAndTheRepositoryTurnsBadXmlIntoNull() {
        // The stub feed has 60 places over three days, with 24 winds per day and two
        // comma-separated values in each wind.
        val parsed = WeatherXmlDataParser().parse(feed.inputStream())
        assertEquals(60, parsed.size)
        assertEquals("arcocalheta", parsed[0].location)
        assertEquals(listOf("Thursday 17", "Friday 18", "Saturday 19"), parsed[0].data!!.map { it.day })
        assertEquals(24, parsed[59].data!![2].winds!!.size)
        assertEquals(2, parsed[0].data!![0].winds!![0].split(",").size)
        // getDataParsed turns both cut-off XML and a foreign root element into null rather than
        // throwing.
        assertNull(repository().getDataParsed("<Forecasts><location".byteInputStream()))
        assertNull(repository().getDataParsed("<other/>".byteInputStream()))
    }

    @Test
    fun stationCodesMapToNamesCoordinatesAndZoom() {
        // Codes map to names, an unknown code is kept as it is, and null stays null. mapLatLng
        // takes a code or a name and gives (0, 0) when it knows neither.
        assertEquals("Sé", mapLocation("FUNCHAL"))
        assertEquals("unknown", mapLocation("unknown"))
        assertNull(mapLocation(null))
        assertEquals(LatLng(32.749251, -16.938282), mapLatLng("p.ruivo"))
        assertEquals(mapLatLng("p.ruivo"), mapLatLng("Pico Ruivo"))
        assertEquals(LatLng(0.0, 0.0), mapLatLng("unknown"))
        assertNotEquals(LatLng(0.0, 0.0), mapLatLng("cgirao"))
        assertNull(mapZoomLvl("santana"))
        assertEquals(9.8f, mapZoomLvl("c.lobos"))
        assertEquals(11.8f, mapZoomLvl(null))
        // every place of the feed has a name of Localidade and coordinates
        val names = WeatherXmlDataParser().parse(feed.inputStream()).map { mapLocation(it.location) }
        assertEquals(Localidade.entries.map { it.localidade }, names)
        assertTrue(names.none { mapLatLng(it) == LatLng(0.0, 0.0) })
    }

    @Test
    fun webcamMarkerIconIsTheWholeCamera() {
        // HostStart's bitmap factory keeps the bitmap as it is, so unwrapping yields the 110 by
        // 110 icon itself.
        val icon = ObjectWrapper.unwrap(bitmapDescriptorFromVectorCamera(context, R.drawable.ic_camera).zza()) as Bitmap
        assertEquals(110, icon.width)
        assertEquals(110, icon.height)
    }

    @Test
    fun iconsAndBackgroundsFollowCloudsRainAndDaylight() {
        val u = WeatherDataProcessUtils
        // Clouds 4 give limpo_m at hour 7 and noite_m at 19, and clouds 5 at hour 6 give
        // pouco_noite_m, so 6 counts as night. Clouds 75 give nublado_m and 76 give encoberto_m.
        // Rain 0.009 still counts as dry, while 0.01 gives poss_aguaceiros_m, 1 gives
        // aguaceiros_m, 6.9 gives chuva_fraca_m, and 7 gives chuva_forte_m at hour 2.
        assertEquals(R.drawable.limpo_m, u.getWeatherIcon("4", "0", 7))
        assertEquals(R.drawable.noite_m, u.getWeatherIcon("4", "0", 19))
        assertEquals(R.drawable.pouco_noite_m, u.getWeatherIcon("5", "0", 6))
        assertEquals(R.drawable.nublado_m, u.getWeatherIcon("75", "0.009", 18))
        assertEquals(R.drawable.encoberto_m, u.getWeatherIcon("76", "0", 12))
        assertEquals(R.drawable.poss_aguaceiros_m, u.getWeatherIcon("0", "0.01", 12))
        assertEquals(R.drawable.aguaceiros_m, u.getWeatherIcon("0", "1", 12))
        assertEquals(R.drawable.chuva_fraca_m, u.getWeatherIcon("0", "6.9", 12))
        assertEquals(R.drawable.chuva_forte_m, u.getWeatherIcon("0", "7", 2))
        assertEquals(R.drawable.b_coberto_noite, u.getWeatherBackground("90", "0", 0))
        assertEquals(R.drawable.b_chuva_1, u.getWeatherBackground("0", "6", 10))
        assertEquals(R.drawable.b_chuva_2_noite, u.getWeatherBackground("0", "7", 22))
        val status = u.weatherStatus("40", "0", 12)
        assertEquals(WeatherInfo(R.string.Nublado, 0, R.drawable.nublado_m, R.drawable.b_nublado), status)
        assertEquals(R.string.chuvaFraca, u.weatherStatus("0", "3", 12).weatherRain)
    }

    @Test
    fun feelsLikeAndMaxMinTemperatures() {
        val u = WeatherDataProcessUtils
        assertEquals(7, u.temFeelsLike("10", "20,180"))
        assertEquals(19, u.temFeelsLike("10", "0,0"))
        // 24.9 is cut to 24, and the empty entry does not count as the minimum, which stays 16.
        assertArrayEquals(arrayOf(24, 1, 16, 0), u.maxMinTemp(listOf("16", "", "24.9", "18")))
    }

    @Test
    fun morningAfternoonAndNightAverages() {
        val u = WeatherDataProcessUtils
        // Clouds are 0 before noon, 60 from 12 to 17 and 20 from 18 on, so the three parts of the
        // day give limpo_m, muito_m and pouco_noite_m.
        val clouds = List(24) { if (it in 12..17) "60" else if (it >= 18) "20" else "0" }
        val dry = List(24) { "0" }
        assertEquals(Triple(R.drawable.limpo_m, R.drawable.muito_m, R.drawable.pouco_noite_m),
            u.avgPerDayWeather(place(clouds, dry), 0))
        // A single wet hour of 1.4 gives the morning only poss_aguaceiros_m, less than 1 gives for
        // one hour alone, so the morning reflects more than that hour.
        val rain = List(24) { if (it == 8) "1.4" else if (it >= 18) "8" else "0" }
        assertEquals(Triple(R.drawable.poss_aguaceiros_m, R.drawable.muito_m, R.drawable.chuva_forte_m),
            u.avgPerDayWeather(place(clouds, rain), 0))
    }

    @Test
    fun sliderMapsToDayAndHourAndWrapsWhilePlaying() {
        val slider = ButtonBarSliderViewModel()
        // A value is day × 23 + hour index. 22 is day 0 with index 22, and 23 starts day 1. 50 is
        // day 2 with index 4, since 2 × 23 = 46. convertValue is the inverse.
        assertEquals(Pair(0, 22), slider.convertHour(22f))
        assertEquals(Pair(1, 0), slider.convertHour(23f))
        assertEquals(Pair(2, 4), slider.convertHour(50f))
        assertEquals(68f, slider.convertValue(2, 22))
        assertEquals(23f, slider.convertValue(1, 0))
        // Playing from 67 steps once a second: first to 68, the last value, then back to 0. Once
        // stopped, the value no longer moves.
        slider.setSliderValue(67f)
        slider.setIsRunning(true)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(0f, slider.sliderValue.value)
        slider.setIsRunning(false)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(0f, slider.sliderValue.value)
    }

    @Test
    fun repositoryCachesForFifteenMinutesAndFailsToNull() = runBlocking {
        val repository = repository()
        val first = repository.fetchFile(forecastUrl)
        assertNotNull(first)
        assertEquals(first, repository.fetchFile("http://127.0.0.1:9/any"))
        // Within the window, a second fetch returns the first result even for an unreachable
        // address. Moving lastFetchTime 15 minutes back ends the window, so the next call
        // downloads, fails and gives null instead of the older copy.
        DataRepository::class.java.getDeclaredField("lastFetchTime").apply { isAccessible = true }
            .setLong(repository, System.currentTimeMillis() - 15 * 60 * 1000)
        assertNull(repository.fetchFile("http://127.0.0.1:9/any"))
    }

    @Test
    fun downloadIsSavedAndTheSavedForecastIsTheFallback() = runBlocking {
        val repository = repository()
        val files = FileManager(context)
        val useCase = GetAndStoreWeatherDataUseCases(repository, ParseWeatherDataUseCase(repository, files), files)
        assertEquals(60, useCase.execute()!!.size)
        assertEquals(feed.readText(), File(context.filesDir, "forecast.xml").readText())
        System.setProperty(HostStart.PROPERTY, HostStart.CLOSED)
        // A new repository is needed because the first one's cache would still answer; with the
        // server closed, the saved file is parsed instead.
        val offline = DataRepository(WeatherDataSource(), WeatherXmlDataParser())
        val fallback = GetAndStoreWeatherDataUseCases(offline, ParseWeatherDataUseCase(offline, files), files).execute()
        assertEquals("Arco da Calheta", fallback!![0].location)
        File(context.filesDir, "forecast.xml").delete()
        assertNull(GetAndStoreWeatherDataUseCases(offline, ParseWeatherDataUseCase(offline, files), files).execute())
    }

    @Test
    fun favouritesAddRemoveAndIsFavorite() = runBlocking {
        val favorites = FavoriteRepository(context)
        val isFavorite = IsFavoriteCases(favorites)
        favorites.addFavoritePlace("Monte")
        // Adding a place twice keeps one entry, and removing a place that is not stored changes
        // nothing.
        favorites.addFavoritePlace("Monte")
        favorites.addFavoritePlace("Seixal")
        assertEquals(setOf("Monte", "Seixal"), favorites.favoritePlaces.first())
        assertTrue(isFavorite("Monte").first())
        favorites.removeFavoritePlace("Monte")
        favorites.removeFavoritePlace("Gaula")
        assertFalse(isFavorite("Monte").first())
        assertEquals(setOf("Seixal"), favorites.favoritePlaces.first())
    }

    /**
     * The app's container with its own view model store, for wiring that needs no activity.
     */
    private fun container() = AppContainer(context, object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    })

    @Test
    fun bookmarkStateFollowsOnlyThePlaceShown() {
        // One favorites flow for each place the detail asks about, in the order asked
        val flows = mutableListOf<MutableStateFlow<Set<String>>>()
        val favorites = object : IFavoriteRepository {
            override suspend fun addFavoritePlace(place: String) {}
            override suspend fun removeFavoritePlace(place: String) {}
            // Each read of favoritePlaces makes and records a new flow, so the test can later
            // change the one handed out for an earlier place.
            override val favoritePlaces get() = MutableStateFlow(setOf<String>()).also { flows += it }
        }
        val app = container()
        val shared = app.weatherDataSharedViewModel
        val detail = PlaceDetailWeatherViewModel(shared, IsFavoriteCases(favorites), AddFavoriteUseCases(favorites),
            RemoveFavoriteUseCases(favorites), app.sendPlaceLocationAnalyticsUseCase)
        shared.updateChosenPlace(WeatherDataView("Ilha", LatLng(0.0, 0.0), null, null))
        ShadowLooper.idleMainLooper()
        shared.updateChosenPlace(WeatherDataView("Faial", LatLng(0.0, 0.0), null, null))
        ShadowLooper.idleMainLooper()
        // Ilha, shown before, becomes a favorite
        flows[0].value = setOf("Ilha")
        ShadowLooper.idleMainLooper()
        // Faial is the place shown, so a change to Ilha's flow must leave isFavorite false.
        assertFalse(detail.isFavorite.value)
    }

    private fun runSync(): ListenableWorker.Result {
        (context as MyApplication).setAppContainer(container())
        return runBlocking { TestListenableWorkerBuilder<DataSyncWorker>(context).build().doWork() }
    }

    @Test
    fun syncSavesTheChosenPlaceTheFirstByDefaultAndFailsWithoutForecast() {
        assertEquals(ListenableWorker.Result.success(), runSync())
        val saved = { runBlocking { DataStoreManager(context).weatherDataFlow.first() }!! }
        assertTrue(saved().contains("\"location\":\"Arco da Calheta\""))
        // Setting LOCATIONWIDGET to 59 makes the next sync save S. Vicente.
        runBlocking { context.dataStore.edit { it[PreferencesKeys.LOCATIONWIDGET] = 59 } }
        runSync()
        assertTrue(saved().contains("\"location\":\"S. Vicente\""))

        System.setProperty(HostStart.PROPERTY, HostStart.CLOSED)
        // Deleting any saved forecast leaves nothing to fall back on while the server is closed,
        // so the work fails.
        File(context.filesDir, "forecast.xml").delete()
        assertEquals(ListenableWorker.Result.failure(), runSync())
    }
}
