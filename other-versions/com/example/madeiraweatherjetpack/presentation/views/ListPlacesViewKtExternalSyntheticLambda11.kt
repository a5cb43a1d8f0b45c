package com.example.madeiraweatherjetpack.presentation.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class ListPlacesViewKtExternalSyntheticLambda11(
    val locationsCalheta: List<*>,
    val camaraLobos: List<*>,
    val funchal: List<*>,
    val machico: List<*>,
    val psol: List<*>,
    val pmoniz: List<*>,
    val pxo: List<*>,
    val ribeirabrava: List<*>,
    val stacruz: List<*>,
    val santana: List<*>,
    val svicent: List<*>,
    val day: Int,
    val hour: Int,
    val innerPadding: PaddingValues,
    val paddingValue: PaddingValues,
    val onPlaceDetail: Function1<*, *>,
    val subLocationIcon: Function3<*, *, *, *>,
    val isFetching: Boolean,
    val changed: Int,
    val changed1: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Casts composer to Composer and flags to Int, so any other type or a null flags throws before
     * the call. The captured values are forwarded in declaration order: ListPlaces' arguments, then
     * its two changed values.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        return ListPlacesViewKt.`$r8$lambda$KJKDalBBAmr_lMpqSotFIzWrt8Y`(locationsCalheta, camaraLobos, funchal, machico, psol, pmoniz, pxo, ribeirabrava, stacruz, santana, svicent, day, hour, innerPadding, paddingValue, onPlaceDetail, subLocationIcon, isFetching, changed, changed1, composer as Composer, flags as Int)
    }
}
