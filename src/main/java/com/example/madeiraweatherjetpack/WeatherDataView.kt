/*
 * Holds a place's name, map position, optional zoom and per-day forecast list.
 */
package com.example.madeiraweatherjetpack

import com.google.android.gms.maps.model.LatLng

data class WeatherDataView(
    var location: String?,
    var latLng: LatLng,
    var zoomlvl: Float?,
    var data: List<DataInfo>?,
)
