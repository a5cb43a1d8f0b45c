/*
 * Lists the webcams held in the webcams array below and opens a detail route for the one tapped.
 * WebcamView passes the click callback and padding into WebcamListView, which builds one clickable
 * row per array entry. Each row shows the entry's location, and a tap hands the whole WebcamData
 * back to the callback. The callback turns the entry's webcamURl into a navigation route. This
 * WebcamView shares its name with the URL-taking WebcamView in the same package, and Kotlin picks
 * between them by parameter types.
 */
package com.example.madeiraweatherjetpack.presentation.views

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.example.madeiraweatherjetpack.WebcamData

@Composable
fun WebcamView(innerPadding: PaddingValues, navController: NavController) {

    WebcamListView(
        onWebcamClick = { webcam ->
            navController.navigate("webcamdetail/${Uri.encode(webcam.webcamURl)}") // Navigate to detail view
        },
        padding = innerPadding

    )
}


@Composable
fun WebcamListView(onWebcamClick: (WebcamData) -> Unit, padding: PaddingValues) {
    // The padding applies to all four sides of the column, not just the top.
    LazyColumn(modifier = Modifier.padding(padding)

    ) {
        // Each array entry becomes its own lazy item, in array order. No key is given, so items
        // are identified by their position.
        for (webcam in webcams) {
            item {
                // The clickable modifier covers the whole row. The arrow's null contentDescription
                // leaves it unlabelled for accessibility services, so the location text alone
                // describes the row.
                ListItem(
                    headlineContent  = { Text(webcam.location) },

                    modifier = Modifier.clickable { onWebcamClick(webcam) },
                    trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }

                )
            }
        }
    }
}
/**
 * Each entry gives a display location, two numbers and the page URL. Only location and webcamURl
 * are read in this file. Array order sets the order of rows in the list.
 */
val webcams = arrayOf(
    WebcamData("Câmara de Lobos", 32.652593, -16.992599, "https://www.netmadeira.com/webcams-madeira/camara-de-lobos"),
    WebcamData("Caniçal", 32.738819, -16.746972, "https://www.netmadeira.com/webcams-madeira/canical"),
    WebcamData("Eira do Serrado", 32.710317, -16.962609, "https://www.netmadeira.com/webcams-madeira/eira-do-serrado"),
    WebcamData("Baía do Funchal", 32.647217, -16.869908, "https://www.netmadeira.com/webcams-madeira/funchal-baia-do-funchal"),
    WebcamData("Lido", 32.636645, -16.937654, "https://www.netmadeira.com/webcams-madeira/funchal-lido"),
    WebcamData("Funchal - Parque ecologico", 32.69935, -16.90924, "https://www.netmadeira.com/webcams-madeira/funchal-parque-ecologico"),
    WebcamData("Funchal - Pontinha", 32.64171, -16.91196, "https://www.netmadeira.com/webcams-madeira/funchal-pontinha"),
    WebcamData("Machico", 32.717184, -16.764431, "https://www.netmadeira.com/webcams-madeira/machico"),
    WebcamData("Monte", 32.67547, -16.900479, "https://www.netmadeira.com/webcams-madeira/monte"),
    WebcamData("Palheiro Golf", 32.65327, -16.87213, "https://www.netmadeira.com/webcams-madeira/palheiro-golf"),
    WebcamData("Pico do Arieiro", 32.733391, -16.929199, "https://www.netmadeira.com/webcams-madeira/pico-do-arieiro"),
    WebcamData("Ponta do Sol", 32.678859, -17.104078, "https://www.netmadeira.com/webcams-madeira/ponta-do-sol"),
    WebcamData("Porto da Cruz", 32.761503, -16.829568, "https://www.netmadeira.com/webcams-madeira/portela-porto-da-cruz"),
    WebcamData("Porto Moniz", 32.86507, -17.173238, "https://www.netmadeira.com/webcams-madeira/porto-moniz"),
    WebcamData("Porto Santo", 33.04994, -16.35038, "https://www.netmadeira.com/webcams-madeira/porto-santo"),
    WebcamData("Praia do Faial", 32.792602, -16.851316, "https://www.netmadeira.com/webcams-madeira/praia-faial"),
    WebcamData("Praia do Vigario", 32.648233, -16.979025, "https://www.netmadeira.com/webcams-madeira/praia-do-vigario"),
    WebcamData("Rabaçal", 32.76377, -17.1296, "https://www.netmadeira.com/webcams-madeira/rabacal-madeira"),
    WebcamData("Ribeira Brava", 32.669411, -17.064459, "https://www.netmadeira.com/webcams-madeira/ribeira-brava"),
    WebcamData("Santa Cruz", 32.68805, -16.788367, "https://www.netmadeira.com/webcams-madeira/santa-cruz"),
    WebcamData("Santana", 32.7854, -16.90664, "https://www.netmadeira.com/webcams-madeira/santana-cortado"),
    WebcamData("São Jorge", 32.830556, -16.901457, "https://www.netmadeira.com/webcams-madeira/sao-jorge"),
    WebcamData("Seixal", 32.82266, -17.10295, "https://www.netmadeira.com/webcams-madeira/seixal")
)
