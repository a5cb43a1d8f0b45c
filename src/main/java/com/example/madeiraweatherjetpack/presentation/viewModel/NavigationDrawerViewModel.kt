/*
 * Holds the navigation drawer's current route and title as two separate state flows, starting on
 * the places list view with the title "Places"; each setter replaces its value and collectors see
 * the change.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class NavigationDrawerViewModel : ViewModel() {
    private val _currentRoute = MutableStateFlow("ListPlacesView")
    var currentRoute: StateFlow<String> = _currentRoute

    private val _title = MutableStateFlow("Places")
    var title: StateFlow<String> = _title


    fun setCurrentRoute(value: String) {
        _currentRoute.update { value }
    }

    fun setTitle(value: String) {
        _title.update { value }
    }
}
