package com.example.madeiraweatherjetpack.data.repositories.favorite

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The quoted names are what DataStore persists. Renaming one leaves values already saved under the
 * old name unread.
 */
object PreferencesKeys {
    /**
     * Here we list down what preference keys the data store can save
     * This object is a static resource
     */
    val FAVORITE_PLACES = stringSetPreferencesKey("favorite_places")
    val INITSAT :Preferences.Key<Int> = intPreferencesKey("init_sat")
    val WEBCAMON : Preferences.Key<Boolean> = booleanPreferencesKey("webcam_on")
    val NAVIGATION : Preferences.Key<Int> = intPreferencesKey("navigation_bar")
    val LOCATIONWIDGET : Preferences.Key<Int> = intPreferencesKey("location_widget")
}
