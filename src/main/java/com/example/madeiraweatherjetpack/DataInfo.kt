/*
 * Mutable holder of one day's weather readings, each metric a string list.
 */
package com.example.madeiraweatherjetpack

data class DataInfo (

    var day: String,
    var temp: List<String>,
    var humid: List<String>,
    var rain: List<String>,
    var clouds: List<String>,
    var winds: List<String>

)
