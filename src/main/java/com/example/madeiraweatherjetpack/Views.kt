/*
 * Lists the menu destinations, each pairing a string resource id for its label with a string id
 * for the view.
 */
package com.example.madeiraweatherjetpack

import com.dalbeto.madeiraweather.R

enum class Views(val view: Int,val id: String) {
    MAP(R.string.menu_map,"mapView"),
    LIST(R.string.menu_local,"ListPlacesView"),
    BOOKMARKS(R.string.menu_favorito,"BookmarksView"),
    SATELLITE(R.string.satelite,"SatelliteView"),
    WEB(R.string.webcams,"webView")
}
