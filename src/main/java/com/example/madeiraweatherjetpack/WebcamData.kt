/*
 * Describes a webcam by its place name, coordinates and URL, with every field having a default.
 */
package com.example.madeiraweatherjetpack

data class WebcamData(
    var location: String = "",
    var latitude: Double = 0.0,
    var longitude: Double  = 0.0,
    var webcamURl: String = ""
)
