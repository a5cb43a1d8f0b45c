/*
 * Builds the contents of a navigation drawer as a composable invoked inside a lazy list item: a
 * title and a tappable support contact, then labelled sections of drawer entries separated by
 * dividers. Each entry is highlighted when currentRoute equals its route string. On tap it closes
 * the drawer, reports the route through onRouteSelected, then navigates to it. The constructor
 * supplies the state every entry shares: the context for launching external activities, the scope
 * for running the suspending drawer close, and the navigation controller. The final entry leaves
 * the app by opening an external web link instead of navigating.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dalbeto.madeiraweather.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only references handed in by the caller, and currentRoute is a val, so the highlighted
 * entry changes only when the caller builds a new instance with a different route.
 */
class DrawerItemsViewContent(private val currentRoute: String?, private val context: Context, private val coroutineScope: CoroutineScope, private val drawerState: DrawerState, private val onRouteSelected: (String) -> Unit, private val navController: NavHostController,) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = "Madeira Weather",fontSize = 30.sp)
            Text(
                text = "support@app.example",
                modifier = Modifier
                    .clickable {
                        // ACTION_SENDTO with a bare mailto: URI limits the match to apps that
                        // handle mail, and the recipient travels in EXTRA_EMAIL as a one-element
                        // array.
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                        }
                        // With no mail app on the device the tap does nothing.
                        try {
                            context.startActivity(emailIntent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
            )
        }
        // Section headers are plain Text in labelMedium style and take no clicks; only the entries
        // below them act on taps.
        HorizontalDivider()
        Text(
            text = stringResource(R.string.menu_map),
            style = MaterialTheme.typography.labelMedium,
        )
        // selected is true only when currentRoute matches this entry's string exactly, so a null
        // route highlights nothing.
        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.view_map))
            },
            selected = currentRoute == "mapView",
            onClick = {
                coroutineScope.launch {
                    // close is a suspending call, which is why the click launches a coroutine; the
                    // route callback and navigation run only after it returns, so if the close is
                    // cancelled the remaining steps are skipped.
                    drawerState.close()
                    onRouteSelected("mapView")
                    // The popUpTo(0) option asks the controller to pop back-stack entries up to
                    // destination id 0 before pushing this route; every navigating entry in this
                    // drawer passes the same option.
                    navController.navigate("mapView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )
        // Same close, report, navigate sequence as the entry above, with only the label and route
        // string changing; a new entry needs its selected check, callback and navigate call to
        // share one route string.
        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.nav_weather_at_places))
            },
            selected = currentRoute == "ListPlacesView",
            onClick = {
                coroutineScope.launch {
                    drawerState.close()
                    onRouteSelected("ListPlacesView")
                    navController.navigate("ListPlacesView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )
        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.nav_bookmarks))
            },
            selected = currentRoute == "BookmarksView",
            onClick = {
                coroutineScope.launch {
                    drawerState.close()
                    onRouteSelected("BookmarksView")

                    navController.navigate("BookmarksView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )
        HorizontalDivider()
        Text(
            text = "Data",
            style = MaterialTheme.typography.labelMedium,
        )
        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.menu_images))
            },
            selected = currentRoute == "SatelliteView",
            onClick = {
                coroutineScope.launch {
                    drawerState.close()
                    onRouteSelected("SatelliteView")
                    navController.navigate("SatelliteView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )
        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.menu_web_rede_meteorologica_do_veneto))
            },
            selected = currentRoute == "webView",
            onClick = {
                coroutineScope.launch {
                    drawerState.close()
                    onRouteSelected("webView")
                    navController.navigate("webView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )
        HorizontalDivider()
        Text(
            text = stringResource(R.string.info),
            style = MaterialTheme.typography.labelMedium,
        )
        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.menu_labels))
            },
            selected = currentRoute == "LabelsView",
            onClick = {
                coroutineScope.launch {
                    drawerState.close()
                    onRouteSelected("LabelsView")
                    navController.navigate("LabelsView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )

        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.about))
            },
            selected = currentRoute == "AboutView",
            onClick = {
                coroutineScope.launch {
                    drawerState.close()
                    onRouteSelected("AboutView")
                    navController.navigate("AboutView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )

        HorizontalDivider()
        Text(
            text = stringResource(R.string.action_settings),
            style = MaterialTheme.typography.labelMedium,
        )

        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.action_settings))
            },

            selected = currentRoute == "settingsView",
            onClick = {
                coroutineScope.launch {
                    drawerState.close()
                    onRouteSelected("settingsView")
                    navController.navigate("settingsView") {
                        popUpTo(0)
                    }
                }
            },
            icon = {
            }
        )

        HorizontalDivider()
        Text(
            text = stringResource(R.string.more_application),
            style = MaterialTheme.typography.labelMedium,
        )
        // Unlike the other entries this one navigates nowhere: it fires an ACTION_VIEW intent for
        // a web link straight from the click, without closing the drawer or calling
        // onRouteSelected.
        NavigationDrawerItem(
            label = {
                Text(stringResource(R.string.nav_header_title))
            },
            selected = currentRoute == "",
            onClick = {
                val url = "https://play.google.com/store/apps/developer?id=Example+Developer"
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                context.startActivity(intent)
            },
            icon = {

            }
        )
    }
}
