package com.example.madeiraweatherjetpack.presentation.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class ListPlacesViewKtExternalSyntheticLambda11(
    val `f$0`: List<*>,
    val `f$1`: List<*>,
    val `f$2`: List<*>,
    val `f$3`: List<*>,
    val `f$4`: List<*>,
    val `f$5`: List<*>,
    val `f$6`: List<*>,
    val `f$7`: List<*>,
    val `f$8`: List<*>,
    val `f$9`: List<*>,
    val `f$10`: List<*>,
    val `f$11`: Int,
    val `f$12`: Int,
    val `f$13`: PaddingValues,
    val `f$14`: PaddingValues,
    val `f$15`: Function1<*, *>,
    val `f$16`: Function3<*, *, *, *>,
    val `f$17`: Boolean,
    val `f$18`: Int,
    val `f$19`: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Casts o to Composer and o1 to Int, so any other type or a null o1 throws before the call.
     * The captured values are forwarded in declaration order, f$0 through f$19.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return ListPlacesViewKt.`$r8$lambda$KJKDalBBAmr_lMpqSotFIzWrt8Y`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, o as Composer, o1 as Int)
    }
}
