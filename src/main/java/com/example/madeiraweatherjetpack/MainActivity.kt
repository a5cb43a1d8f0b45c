/*
 * Builds the app's only screen. onCreate stores a new AppContainer on the application, takes each
 * view model either straight from that container or through ViewModelProvider with the container's
 * factories, starts periodic background sync, and passes everything to NavigationDrawer inside the
 * theme. onResume then reloads weather data and satellite images each time the activity comes back
 * to the foreground. A launch from the widget opens the place detail screen once weather data has
 * loaded.
 */
package com.example.madeiraweatherjetpack

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel.BookmarksViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel.ListPlacesViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel.MapViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.PlaceDetailWeatherViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel.SatelliteViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel.SettingsViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel
import com.example.madeiraweatherjetpack.presentation.views.components.NavigationDrawer
import com.example.madeiraweatherjetpack.ui.theme.MadeiraWeatherJetpackTheme
import com.google.android.gms.maps.MapsInitializer
import kotlinx.coroutines.flow.first

class MainActivity : ComponentActivity() {
    /**
     * Both lateinit fields are assigned in onCreate and read in onResume; Android always runs
     * onCreate before onResume, so they are set by then.
     */
    private lateinit var weatherDataSharedViewModel:WeatherDataSharedViewModel
    private lateinit var satelliteViewModel: SatelliteViewModel

    /**
     * This runs on every resume, including the first one right after onCreate, so data is fetched
     * at launch and again whenever the user returns.
     */
    override fun onResume() {
        weatherDataSharedViewModel.fetchWeatherData()
        satelliteViewModel.fetchImages()
        super.onResume()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Maps are set up first. Then a new AppContainer, built with this activity as both
        // arguments, is stored on the application on every onCreate, including recreation. The
        // next line reads that container back.
        MapsInitializer.initialize(this)
        (applicationContext as MyApplication).setAppContainer(AppContainer(this, this))
        val appContainer = (applicationContext as MyApplication).appContainer



        // This view model comes straight from the container, not from ViewModelProvider, so its
        // lifetime follows the container rather than this activity's ViewModelStore.
        weatherDataSharedViewModel = appContainer.weatherDataSharedViewModel

        // ViewModelProvider scoped to this activity hands back the stored instance after a
        // configuration change. The factory is used only when no instance exists yet.
        satelliteViewModel =
            ViewModelProvider(this, appContainer.satelliteViewModelFactory)
                .get(SatelliteViewModel::class.java)

        val settingsViewModel =
            ViewModelProvider(this, appContainer.settingsViewModelFactory)
                .get(SettingsViewModel::class.java)

        val placeDetailWeatherViewModel = ViewModelProvider(
            this, appContainer.weatherDataViewModelFactory
        )
            .get(PlaceDetailWeatherViewModel::class.java)
        val bookmarksViewModel = ViewModelProvider(
            this, appContainer.bookmarksViewModelFactory
        )
            .get(BookmarksViewModel::class.java)

        val listPlacesViewModel = ViewModelProvider(
            this, appContainer.listPlacesViewModelFactory
        )
            .get(ListPlacesViewModel::class.java)

        val mapViewModel = ViewModelProvider(
            this, appContainer.mapViewModelFactory
        )
            .get(MapViewModel::class.java)

        // Like the shared weather view model, the drawer and slider view models are read from the
        // container directly.
        val navigationDrawerViewModel =
            appContainer.navigationDrawerViewModel

        val buttonBarSliderViewModel =
            appContainer.buttonBarSliderViewModel

        // This is called on every onCreate, so recreating the activity enqueues the periodic sync
        // again.
        scheduleWeatherDataSync(this)

       setContent {
           val navController = rememberNavController()
           // When launched from the widget, open the detail view of the chosen location once data is available
           LaunchedEffect(Unit) {
               // The NavHost below sets the graph when it is first laid out; navigating before that throws
               navController.currentBackStackEntryFlow.first()
               // Only the first non-empty list opens the detail, so a later refresh leaves the user
               // where they are.
               weatherDataSharedViewModel.weatherData.first { it.isNotEmpty() }
               // Both the "startedFromWidget" action and a "location" extra are needed; without
               // either, the app opens normally.
               if (intent != null && intent.action == "startedFromWidget") {
                   val location = intent.getStringExtra("location")
                   if (location != null) {
                       weatherDataSharedViewModel.updateFromWidget(location)
                       // "placedetailview" has to match a route registered in the navigation
                       // graph, or navigate throws.
                       navController.navigate("placedetailview")
                   }
               }
           }
            MadeiraWeatherJetpackTheme {
                // One NavController and every view model are shared with the drawer, which also
                // receives the launching intent.
                NavigationDrawer(
                    navController,
                    listPlacesViewModel = listPlacesViewModel,
                    bookmarksViewModel = bookmarksViewModel,
                    placeDetailWeatherViewModel = placeDetailWeatherViewModel,
                    satelliteViewModel = satelliteViewModel,
                    settingsViewModel = settingsViewModel,
                    navigationDrawerViewModel = navigationDrawerViewModel,
                    buttonBarSliderViewModel = buttonBarSliderViewModel,
                    mapViewModel = mapViewModel,
                    intent = intent,
                    weatherDataSharedViewModel = weatherDataSharedViewModel
                )

            }
        }
    }
}
