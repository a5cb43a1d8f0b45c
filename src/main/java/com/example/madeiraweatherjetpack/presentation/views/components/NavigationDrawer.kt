/*
 * Builds the app's main shell: a modal navigation drawer around a Scaffold, whose top bar shows a
 * title and whose body is a NavHost keyed by plain string routes. NavigationDrawer registers a
 * destination listener that maps each route to a title, stores it in NavigationDrawerViewModel,
 * and sets a local flag when the satellite screen is shown. The drawer sheet reports each chosen
 * route to the same view model, which feeds the route back as the selected item. The view models
 * arrive as parameters and are handed unchanged to the screens, so one screen can read what
 * another stored, such as the chosen place.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.presentation.views.AboutView
import com.example.madeiraweatherjetpack.presentation.views.BookMarkView
import com.example.madeiraweatherjetpack.presentation.views.LabelsView
import com.example.madeiraweatherjetpack.presentation.views.ListPlacesView
import com.example.madeiraweatherjetpack.presentation.views.MapScreen
import com.example.madeiraweatherjetpack.presentation.views.PlaceDetailView
import com.example.madeiraweatherjetpack.presentation.views.SatelliteView
import com.example.madeiraweatherjetpack.presentation.views.SettingsView
import com.example.madeiraweatherjetpack.presentation.views.WebcamView
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.NavigationDrawerViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel.BookmarksViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel.ListPlacesViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel.MapViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.PlaceDetailWeatherViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel.SatelliteViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel.SettingsViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * coroutineScope and drawerState default to instances remembered in this composition. A caller
 * that passes its own instances can open or close the drawer from outside. Both the drawer content
 * and the top bar receive the same drawerState, so they act on one drawer.
 */
@Composable
fun NavigationDrawer(
    navController: NavHostController,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    listPlacesViewModel: ListPlacesViewModel,
    bookmarksViewModel: BookmarksViewModel,
    placeDetailWeatherViewModel: PlaceDetailWeatherViewModel,
    satelliteViewModel: SatelliteViewModel,
    settingsViewModel: SettingsViewModel,
    navigationDrawerViewModel: NavigationDrawerViewModel,
    buttonBarSliderViewModel: ButtonBarSliderViewModel,
    mapViewModel: MapViewModel,
    intent: Intent?,
    weatherDataSharedViewModel: WeatherDataSharedViewModel
) {

    // Both flows are collected only while the lifecycle is at least started. currentRoute marks
    // the selected drawer item, and title is the text that the listener below writes through
    // setTitle.
    val currentRoute = navigationDrawerViewModel.currentRoute.collectAsStateWithLifecycle()
    val title = navigationDrawerViewModel.title.collectAsStateWithLifecycle()
    // stringResource is composable and cannot be called inside the listener lambda. So every title
    // is resolved here during composition, and the listener only picks among these strings.
    val legendas = stringResource(R.string.legendas)
    val allPlacesTitle = stringResource(R.string.title_activity_allplaces)
    val favoritesTitle = stringResource(R.string.menu_favorito)
    val mapTitle = stringResource(R.string.menu_map)
    val aboutTitle = stringResource(R.string.about)
    val satelliteTitle = stringResource(R.string.satelite)
    val webTitle = stringResource(R.string.webcams)
    val settingsTitle = stringResource(R.string.action_settings)

    // This flag is remembered state written by the listener and passed as a state object to the
    // top bar. Each destination change therefore recomposes whatever reads it.
    val isSatelliteView = remember { mutableStateOf(false) }

    // Updates the title and the satellite flag whenever the destination changes
    DisposableEffect(navController) {
        // The destination route is the declared pattern, not the filled-in path, so
        // "webcamdetail/{url}" is matched literally. Any route added to NavGraph needs an entry
        // here or the title becomes "Error". The "placedetailview" branch reads the chosen place,
        // so it must be chosen before navigating there.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            val newTitle = when (destination.route) {
                "ListPlacesView" -> allPlacesTitle
                "BookmarksView" -> favoritesTitle
                "webView" -> webTitle
                "mapView" -> mapTitle
                "placedetailview" -> placeDetailWeatherViewModel.chosenPlace.value.location
                "settingsView" -> settingsTitle
                "AboutView" -> aboutTitle
                "SatelliteView" -> satelliteTitle
                "webcamdetail/{url}" -> webTitle
                "LabelsView" -> legendas
                else -> "Error"
            }
            // The flag is true only for the exact route "SatelliteView" and goes back to false on
            // any other destination.
            isSatelliteView.value = destination.route == "SatelliteView"
            // Every branch except the place-detail one yields a non-null string. A null title
            // could only come from the chosen place's location, and in that case the previous
            // title stays as it was.
            newTitle?.let { navigationDrawerViewModel.setTitle(it) }
        }
        // The listener is added once per navController because the effect is keyed on it. If the
        // controller already has a destination, it is reported right away, so the title is set
        // without waiting for navigation.
        navController.addOnDestinationChangedListener(listener)

        // Removing the listener when the effect leaves, or when navController changes, stops an
        // old listener from firing after the drawer is gone. It also stops two listeners from
        // updating the title at the same time.
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    // Reading isOpen here recomposes the drawer when the drawer opens or closes. With gestures
    // enabled only while it is open, a swipe can close the drawer but cannot open it. Opening goes
    // through the top bar's menu button.
    val isOpen = drawerState.isOpen

    ModalNavigationDrawer(
        drawerContent = {
            NavigationDrawerContent(
                navController,
                drawerState,
                currentRoute.value,
                navigationDrawerViewModel
            )
        },
        drawerState = drawerState,
        gesturesEnabled = isOpen
    )
    {
        // The Scaffold measures the top bar and passes the remaining space as innerPadding.
        // NavGraph forwards that padding to each screen so content does not sit under the bar.
        Scaffold(
            topBar = {
                NavigationDrawerTopBarContent(
                    coroutineScope,
                    drawerState,
                    title,
                    isSatelliteView
                )()
            },
            content = { innerPadding ->
                NavGraph(
                    navController,
                    innerPadding,
                    placeDetailWeatherViewModel,
                    buttonBarSliderViewModel,
                    satelliteViewModel,
                    settingsViewModel,
                    listPlacesViewModel,
                    bookmarksViewModel,
                    mapViewModel
                )
            }
        )
    }
}

/**
 * Declares every destination. Each route string here must match a branch in the title listener
 * above, or the bar shows "Error" on that screen. paddingValues is applied by each screen, either
 * passed whole or wrapped in Modifier.padding.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    paddingValues: PaddingValues,
    placeDetailWeatherViewModel: PlaceDetailWeatherViewModel,
    buttonBarSliderViewModel: ButtonBarSliderViewModel,
    satelliteViewModel: SatelliteViewModel,
    settingsViewModel: SettingsViewModel,
    listPlacesViewModel: ListPlacesViewModel,
    bookmarksViewModel: BookmarksViewModel,
    mapViewModel: MapViewModel
    ) {
    // The list of all places is the first screen. Its route is the one that the title listener
    // maps to allPlacesTitle.
    NavHost(
        navController = navController,
        startDestination =  "ListPlacesView"
    ) {
        composable("ListPlacesView") {
            ListPlacesView(paddingValues, listPlacesViewModel, buttonBarSliderViewModel, navController)
        }
        composable("BookmarksView") {
            BookMarkView(paddingValues, bookmarksViewModel, buttonBarSliderViewModel, navController)
        }
        composable("AboutView") {
            AboutView(Modifier.padding(paddingValues))
        }
        composable("SatelliteView") {
            SatelliteView(
                Modifier.padding(paddingValues),
                satelliteViewModel = satelliteViewModel
            )
        }
        composable("webView") {
            WebcamView(paddingValues, navController)
        }
        composable("mapView") {
            MapScreen(mapViewModel, paddingValues, buttonBarSliderViewModel, navController)
        }
        composable("settingsView") {
            SettingsView(settingsViewModel, paddingValues)
        }
        composable("LabelsView") {
            LabelsView(Modifier.padding(paddingValues))
        }
        // This route takes no arguments. The detail screen works from the place stored in the
        // shared placeDetailWeatherViewModel, so the caller must set the place before navigating
        // here.
        composable("placedetailview") {
            PlaceDetailView(
                placeDetailWeatherViewModel = placeDetailWeatherViewModel,
                paddingTop = paddingValues,
                buttonBarSliderViewModel = buttonBarSliderViewModel,
                navController = navController
            )
        }
        // The url travels as a path segment. A value containing "/" or other reserved characters
        // must be encoded by the caller, or the route will not match this pattern.
        composable(
            "webcamdetail/{url}",
            arguments = listOf(navArgument("url") {type = NavType.StringType})
        )
        {
            // If the argument is missing, an empty string is passed instead of null. Both webcam
            // routes share the webcams title in the listener.
            WebcamView(
                url = it.arguments?.getString("url") ?: "",
                topPadding = paddingValues
            )
        }
    }
}

/**
 * Hosts the drawer items inside a LazyColumn. By default it uses its own remembered coroutine
 * scope, separate from NavigationDrawer's. That scope, the drawer state and the onRouteSelected
 * callback are passed to DrawerItemsViewContent along with the current Context.
 */
@Composable
fun DrawerItemsView(
    navController: NavHostController,
    drawerState: DrawerState,
    currentRoute: String,
    onRouteSelected: (String) -> Unit,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {

    val context = LocalContext.current

    LazyColumn() {
        // All items sit in a single lazy item, so the column scrolls them as one block instead of
        // composing them one by one.
        item {
            // The object built by DrawerItemsViewContent is called through invoke inside the item,
            // so its content is emitted within the LazyColumn item.
            with(
                DrawerItemsViewContent(
                    currentRoute,
                    context,
                    coroutineScope,
                    drawerState,
                    onRouteSelected,
                    navController
                )
            ) { invoke() }
        }
    }
}

/**
 * The drawer sheet; the route an item reports is kept in the view model, so that item shows
 * selected.
 */
@Composable
fun NavigationDrawerContent(
    navController: NavHostController,
    drawerState: DrawerState,
    currentRoute: String,
    navigationDrawerViewModel: NavigationDrawerViewModel
) {
    ModalDrawerSheet {
        DrawerItemsView(
            navController,
            drawerState,
            currentRoute,
            onRouteSelected = { navigationDrawerViewModel.setCurrentRoute(it) }
        )
    }
}

/**
 * The menu button opens the drawer; on the satellite screen an info action shows its description.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    title: String,
    isSatelliteView: Boolean
) {
    // This flag is local to TopBar and survives recomposition but not removal of the bar. It
    // starts false each time the bar enters composition.
    var showSatelliteInfo by remember { mutableStateOf(false) }
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { coroutineScope.launch { drawerState.open() } }) {
                Icon(Icons.Filled.Menu, contentDescription = "Menu")
            }
        },
        actions = {
            if (isSatelliteView)
                IconButton(onClick = { showSatelliteInfo = true }) {
                    Icon(Icons.Filled.Info, contentDescription = "Info")
                }
        }
    )
    // The dialog is composed outside the TopAppBar. Both dismissing it (by tapping outside or
    // pressing back) and pressing OK clear the same flag, which closes it.
    if (showSatelliteInfo)
        AlertDialog(
            onDismissRequest = { showSatelliteInfo = false },
            confirmButton = { TextButton(onClick = { showSatelliteInfo = false }) { Text("OK") } },
            text = { Text(stringResource(R.string.sat_descricao)) }
        )
}
