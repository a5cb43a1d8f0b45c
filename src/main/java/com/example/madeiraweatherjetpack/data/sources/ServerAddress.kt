package com.example.madeiraweatherjetpack.data.sources

/**
 * The JVM system property madeiraweather.server (for instance http://127.0.0.1:8000) takes the
 * place of the scheme and host of the data server's addresses; without it they stay as given.
 */
fun serverAddress(defaultHost: String, path: String): String =
    (System.getProperty("madeiraweather.server") ?: defaultHost) + path
