/*
 * One dated forecast entry, with each measure split into its semicolon-separated parts.
 */
package com.example.madeiraweatherjetpack.data

data class DataInfoXml(
    var day: String?,
    var temp: List<String>?,
    var humid: List<String>?,
    var rain: List<String>?,
    var clouds: List<String>?,
    var winds: List<String>?,
)
