/*
 * Logs a Firebase Analytics "select_content" event that records the given place.
 */
package com.example.madeiraweatherjetpack.domain

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

class SendPlaceLocationAnalyticsUseCase(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    operator fun invoke(place: String) {
        // The place goes in content_type, while item_id is a fixed label, so these events differ
        // only by content_type.
        val bundle = Bundle().apply {
            putString("content_type", place)
            putString("item_id", "place_detail_location_chosen")
        }

        firebaseAnalytics.logEvent("select_content", bundle)
        Log.d("Analytics", "Analytics sended")
    }
}
