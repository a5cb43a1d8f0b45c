/*
 * Holds the text and drawable resource ids that weatherStatus picks for one hour's weather.
 */
package com.example.madeiraweatherjetpack

data class WeatherInfo(
    val weatherClouds: Int,
    val weatherRain: Int,
    val weatherIcon: Int,
    val weatherBackground: Int
)
