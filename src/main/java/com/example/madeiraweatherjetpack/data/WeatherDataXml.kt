/*
 * Groups all the dated forecast entries parsed for one named location.
 */
package com.example.madeiraweatherjetpack.data

data class WeatherDataXml(
    var location: String?,
    var data: List<DataInfoXml>?,
)
