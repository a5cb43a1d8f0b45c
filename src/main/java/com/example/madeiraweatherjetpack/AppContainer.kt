/*
 * Builds the app's object graph by hand, wiring data sources into repositories, repositories into
 * use cases, and use cases into ViewModel factories. Kotlin runs property initializers top to
 * bottom, so each dependency has to be declared above its first use. One FileManager, one
 * connectivity observer and one settings repository are each shared by several chains. The shared
 * weather ViewModel is fetched once from the owner's store and handed to four screen factories.
 * The navigation and slider ViewModels are created directly, outside that store.
 */
package com.example.madeiraweatherjetpack

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.madeiraweatherjetpack.data.fileUtils.FileManager
import com.example.madeiraweatherjetpack.data.fileUtils.WeatherXmlDataParser
import com.example.madeiraweatherjetpack.data.repositories.connectivity.ConnectivityRepository
import com.example.madeiraweatherjetpack.data.repositories.favorite.FavoriteRepository
import com.example.madeiraweatherjetpack.data.repositories.satellite.SatelliteImagesRepository
import com.example.madeiraweatherjetpack.data.repositories.settings.SettingsRepository
import com.example.madeiraweatherjetpack.data.repositories.weatherdata.DataRepository
import com.example.madeiraweatherjetpack.data.sources.SatelliteImagesDataSource
import com.example.madeiraweatherjetpack.data.sources.WeatherDataSource
import com.example.madeiraweatherjetpack.domain.AddFavoriteUseCases
import com.example.madeiraweatherjetpack.domain.FetchAndStoreImagesUseCase
import com.example.madeiraweatherjetpack.domain.GetAndStoreWeatherDataUseCases
import com.example.madeiraweatherjetpack.domain.GetFavoritesUseCases
import com.example.madeiraweatherjetpack.domain.GetLocationWidgetUseCase
import com.example.madeiraweatherjetpack.domain.GetSettingsBarUseCase
import com.example.madeiraweatherjetpack.domain.GetSettingsSatUseCase
import com.example.madeiraweatherjetpack.domain.GetSpecificImageUseCase
import com.example.madeiraweatherjetpack.domain.GetToggleMapCameraUseCase
import com.example.madeiraweatherjetpack.domain.GetWeatherDataUseCases
import com.example.madeiraweatherjetpack.domain.IsFavoriteCases
import com.example.madeiraweatherjetpack.domain.ObserveConnectivityUseCase
import com.example.madeiraweatherjetpack.domain.ParseWeatherDataUseCase
import com.example.madeiraweatherjetpack.domain.RemoveFavoriteUseCases
import com.example.madeiraweatherjetpack.domain.SendPlaceLocationAnalyticsUseCase
import com.example.madeiraweatherjetpack.domain.SetLocationWidgetUseCase
import com.example.madeiraweatherjetpack.domain.SetNavigationBarUseCase
import com.example.madeiraweatherjetpack.domain.SetSettingsSatUseCase
import com.example.madeiraweatherjetpack.domain.SetToggleMapCameraUseCase
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.NavigationDrawerViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel.BookmarksViewModelFactory
import com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel.ListPlacesViewModelFactory
import com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel.MapViewModelFactory
import com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel.WeatherDataViewModelFactory
import com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel.SatelliteViewModelFactory
import com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel.SettingsViewModelFactory
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModelFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Container for app dependencies.
 */
class AppContainer(context: Context, viewModelStoreOwner: ViewModelStoreOwner) {
    /**
     * Firebase.analytics returns the default FirebaseAnalytics instance, and it is exposed
     * publicly alongside the use case that wraps it.
     */
    val firebaseAnalytics = Firebase.analytics
    // Analytics use case
    val sendPlaceLocationAnalyticsUseCase = SendPlaceLocationAnalyticsUseCase(firebaseAnalytics)
    /*****************************************************************/
    // Data sources
    /*****************************************************************/
    //Filemanager
    private val fileManager = FileManager(context)
    // Connectivity repository
    private val connectivityRepository = ConnectivityRepository(context)
    /**
     * This single observer instance is passed to both the shared weather ViewModel factory and the
     * satellite ViewModel factory.
     */
    private val connectivityObserver = ObserveConnectivityUseCase(connectivityRepository)
    // Weather data source
    private val weatherDataSource = WeatherDataSource()
    private val weatherDataXmlDataParser = WeatherXmlDataParser()
    /**
     * The repository pairs the remote weather source with the XML parser, and the use cases below
     * reach the network and parsing only through it.
     */
    private val weatherRepository = DataRepository(weatherDataSource, weatherDataXmlDataParser)
    /**
     * The parse use case is built once and reused by both the public fetch use case and the
     * private fetch-and-store use case.
     */
    private val parseWeatherDataUseCase = ParseWeatherDataUseCase(weatherRepository, fileManager)
    val getWeatherDataUseCase = GetWeatherDataUseCases(weatherRepository, parseWeatherDataUseCase)
    /**
     * Only this fetch-and-store variant feeds the shared ViewModel, and it gets the same
     * FileManager as parsing.
     */
    private val getAndStoreWeatherDataUseCases =
        GetAndStoreWeatherDataUseCases(weatherRepository, parseWeatherDataUseCase, fileManager)
    // Satellite images source
    private val satelliteImagesDataSource = SatelliteImagesDataSource(fileManager)
    /**
     * The satellite chain also ends at the FileManager given to its data source, so weather and
     * image code share that one instance.
     */
    private val satelliteImagesRepository = SatelliteImagesRepository(satelliteImagesDataSource)
    private val fetchAndStoreImagesUseCase = FetchAndStoreImagesUseCase(satelliteImagesRepository)
    private val getSpecificImageUseCase = GetSpecificImageUseCase(satelliteImagesRepository)
    /*****************************************************************/
    // Internal persist data source
    /*****************************************************************/
    private val favoriteRepository = FavoriteRepository(context)
    /**
     * All four favorite use cases wrap the same FavoriteRepository object, so adds and removes go
     * through the repository that the get and is-favorite cases read from.
     */
    private val addFavoriteUseCases = AddFavoriteUseCases(favoriteRepository)
    private val removeFavoriteUseCases = RemoveFavoriteUseCases(favoriteRepository)
    private val getFavoritesUseCases = GetFavoritesUseCases(favoriteRepository)
    private val isFavoriteUseCase = IsFavoriteCases(favoriteRepository)

    /**
     * The one settings repository backs eight use cases, and getSettingsBarUseCase goes to both
     * the shared ViewModel factory and the settings factory.
     */
    private val settingsRepository = SettingsRepository(context)
    private val getSettingsBarUseCase = GetSettingsBarUseCase(settingsRepository)
    private val getSettingsSatUseCase = GetSettingsSatUseCase(settingsRepository)
    private val setSettingsSatUseCase = SetSettingsSatUseCase(settingsRepository)
    private val setNavigationBarUseCase = SetNavigationBarUseCase(settingsRepository)
    private val getToggleMapCameraUseCase = GetToggleMapCameraUseCase(settingsRepository)
    private val setToggleMapCameraUseCase = SetToggleMapCameraUseCase(settingsRepository)
    private val setLocationWidgetUseCase= SetLocationWidgetUseCase(settingsRepository)
    val getLocationWidgetUseCase = GetLocationWidgetUseCase(settingsRepository)
    /*****************************************************************/
    // ViewModels
    /*****************************************************************/
    // WeatherDataSharedViewModel
    private val weatherDataSharedViewModelFactory =
        WeatherDataSharedViewModelFactory(getAndStoreWeatherDataUseCases, getSettingsBarUseCase, connectivityObserver)
    /**
     * ViewModelProvider returns the instance already kept in this owner's store for the class and
     * calls the factory only when none exists. A container rebuilt with the same owner therefore
     * gets the earlier instance, holding the dependencies it was first created with.
     */
    val weatherDataSharedViewModel = ViewModelProvider(
        viewModelStoreOwner,
        weatherDataSharedViewModelFactory
    )[WeatherDataSharedViewModel::class.java]

    /**
     * The factories are public so screens can build their own ViewModels, and this one and the
     * next three each receive the same shared ViewModel instance.
     */
    val weatherDataViewModelFactory = WeatherDataViewModelFactory(
        weatherDataSharedViewModel,
        isFavoriteUseCase,
        addFavoriteUseCases,
        removeFavoriteUseCases,
        sendPlaceLocationAnalyticsUseCase
    )

    val bookmarksViewModelFactory = BookmarksViewModelFactory(
        weatherDataSharedViewModel,
        getFavoritesUseCases
    )

    val listPlacesViewModelFactory = ListPlacesViewModelFactory(
        weatherDataSharedViewModel
    )

    val mapViewModelFactory = MapViewModelFactory(
        weatherDataSharedViewModel,
        getToggleMapCameraUseCase
    )

    /**
     * Unlike the weather screens, the satellite factory takes no shared ViewModel and depends only
     * on the image use cases and connectivity.
     */
    val satelliteViewModelFactory = SatelliteViewModelFactory(
        fetchAndStoreImagesUseCase,
        getSpecificImageUseCase,
        connectivityObserver
    )

    /**
     * The settings factory receives every settings use case, both the getters and the setters.
     */
    val settingsViewModelFactory = SettingsViewModelFactory(
        getSettingsBarUseCase,
        getSettingsSatUseCase,
        setSettingsSatUseCase,
        setNavigationBarUseCase,
        getToggleMapCameraUseCase,
        setToggleMapCameraUseCase,
        setLocationWidgetUseCase,
        getLocationWidgetUseCase
    )
    /**
     * These two use plain constructors rather than ViewModelProvider, so they live as long as this
     * container and a new container makes new instances.
     */
    val buttonBarSliderViewModel = ButtonBarSliderViewModel()
    val navigationDrawerViewModel = NavigationDrawerViewModel()
}
