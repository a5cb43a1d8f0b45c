/*
 * Turns parsed weather XML into the view model used by the map screen. mapLocation first resolves
 * a raw station code to a display name. mapLatLng and mapZoomLvl then look up that display name,
 * lowercased, to pick map coordinates and a camera zoom. toWeatherDataDTO sends the same location
 * through all three and copies each day's readings, replacing missing values with empty defaults.
 * The second and third tables are keyed on mapLocation's output, so a display name changed there
 * must also be changed in both tables.
 */
package com.example.madeiraweatherjetpack.presentation.mapper

import com.example.madeiraweatherjetpack.DataInfo
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.data.WeatherDataXml
import com.google.android.gms.maps.model.LatLng

/**
 * Resolves a station code to its display name regardless of case, so "Funchal" and "funchal" both
 * give "Sé". An unknown code comes back unchanged with its original casing, and null stays null,
 * so callers may receive raw codes as well as display names.
 */
fun mapLocation(local: String?): String? {
    // The subject is lowercased before matching, so a code label below is only reachable if it is
    // written in lowercase.
    return when (local?.lowercase()) {
        "srfaial" -> "S. Roque do Faial"
        "smartinho" -> "São Martinho"
        "smmaior" -> "Sta Maria Maior"
        "estreito" -> "Est. Cª. Lobos"
        "prazeres" -> "Prazeres"
        "canhas" -> "Canhas"
        "canico" -> "Caniço"
        "cgirao" -> "Cabo Girão"
        "curral" -> "Curral das Freiras"
        "campanario" -> "Campanário"
        "arcocalheta" -> "Arco da Calheta"
        "sgoncalo" -> "São Gonçalo"
        "jserra" -> "Jardim da Serra"
        "s.cruz" -> "Santa Cruz"
        "c.lobos" -> "Cª. de Lobos"
        "seixal" -> "Seixal"
        "sjorge" -> "S. Jorge"
        "sluzia" -> "Sta Luzia"
        "spedro" -> "São Pedro"
        "sroque" -> "São Roque"
        "pdelgada" -> "Ponta Delgada"
        "asjorge" -> "Arco S. Jorge"
        "fovelha" -> "Fajã da Ovelha"
        "funchal" -> "Sé"
        "r.brava" -> "Ribeira Brava"
        "icm" -> "Im. C. Maria"
        "ilha" -> "Ilha"
        "jmar" -> "Jardim do Mar"
        "mmar" -> "Madalena do Mar"
        "paul" -> "Paúl do Mar"
        "acruz" -> "Achadas da Cruz"
        "apena" -> "Água de Pena"
        "faial" -> "Faial"
        "gaula" -> "Gaula"
        "monte" -> "Monte"
        "p.sol" -> "Ponta do Sol"
        "pargo" -> "Ponta do Pargo"
        "pcruz" -> "Porto da Cruz"
        "rfrio" -> "Ribeiro Frio"
        "sagua" -> "Serra de Água"
        "sasmx" -> "St. da Serra"
        "sasss" -> "Sto. da Serra"
        "tabua" -> "Tabua"
        "qgrande" -> "Quinta Grande"
        "cabanas" -> "Cabanas"
        "calheta" -> "Calheta"
        "camacha" -> "Camacha"
        "canical" -> "Caniçal"
        "estcalheta" -> "Est. da Calheta"
        "machico" -> "Machico"
        "rabacal" -> "Rabaçal"
        "boaventura" -> "Boaventura"
        "rjanela" -> "Ribeira da Janela"
        "p.arieiro" -> "Pico do Arieiro"
        "s.vicente" -> "S. Vicente"
        "encumeada" -> "Encumeada"
        "santana" -> "Santana"
        "santonio" -> "Sto António"
        "p.moniz" -> "Porto Moniz"
        "p.ruivo" -> "Pico Ruivo"
        "p.santo" -> "Porto Santo"
        else -> local
    }
}

/**
 * Gives the latitude/longitude for a station by resolving it through mapLocation first, so a raw
 * code such as "canico" and a display name such as "Caniço" reach the same point. A null or
 * unmatched name yields LatLng(0.0, 0.0).
 */
fun mapLatLng(local: String?): LatLng {
    // Keys are lowercased display names. Note that "sasmx" resolves to "St. da Serra" and "sasss"
    // to "Sto. da Serra", which are separate entries with different coordinates.
    return when (mapLocation(local)?.lowercase()) {
        "arco da calheta" -> LatLng(32.716304, -17.149973)
        "paúl do mar" -> LatLng(32.758818, -17.230574)
        "sto antónio" -> LatLng(32.661886, -16.936015)
        "pico do arieiro" -> LatLng(32.734948, -16.928518)
        "prazeres" -> LatLng(32.752083, -17.204291)
        "canhas" -> LatLng(32.693943, -17.097491)
        "caniço" -> LatLng(32.646990, -16.839949)
        "curral das freiras" -> LatLng(32.720843, -16.967028)
        "campanário" -> LatLng(32.669232, -17.032871)
        "est. da calheta" -> LatLng(32.737207, -17.186861)
        "quinta grande" -> LatLng(32.661672, -17.017257)
        "ponta do sol" -> LatLng(32.682637, -17.102692)
        "jardim do mar" -> LatLng(32.737461, -17.211774)
        "fajã da ovelha" -> LatLng(32.774893, -17.234761)
        "ribeira da janela" -> LatLng(32.845263, -17.158486)
        "serra de água" -> LatLng(32.725478, -17.028396)
        "seixal" -> LatLng(32.822994, -17.108071)
        "são gonçalo" -> LatLng(32.657425, -16.869140)
        "água de pena" -> LatLng(32.709564, -16.768770)
        "achadas da cruz" -> LatLng(32.842726, -17.209410)
        "ponta do pargo" -> LatLng(32.812864, -17.252657)
        "ponta delgada" -> LatLng(32.825313, -16.991364)
        "são pedro" -> LatLng(32.649815, -16.912434)
        "são roque" -> LatLng(32.659602, -16.925599)
        "im. c. maria" -> LatLng(32.667963, -16.923187)
        "sta maria maior" -> LatLng(32.655915, -16.887458)
        "sta luzia" -> LatLng(32.655737, -16.909974)
        "cª. de lobos" -> LatLng(32.656368, -16.968434)
        "são martinho" -> LatLng(32.642834, -16.939470)
        "sé" -> LatLng(32.649337, -16.906994)
        "ilha" -> LatLng(32.808893, -16.910185)
        "faial" -> LatLng(32.783773, -16.857128)
        "gaula" -> LatLng(32.668204, -16.807050)
        "monte" -> LatLng(32.672928, -16.908583)
        "tabua" -> LatLng(32.682114, -17.068159)
        "pico ruivo" -> LatLng(32.749251, -16.938282)
        "est. cª. lobos" -> LatLng(32.677800, -16.977162)
        "ribeira brava" -> LatLng(32.674497, -17.063090)
        "s. roque do faial" -> LatLng(32.769876, -16.856508)
        "cabanas" -> LatLng(32.824797, -16.938695)
        "calheta" -> LatLng(32.726482, -17.164222)
        "camacha" -> LatLng(32.679168, -16.844670)
        "caniçal" -> LatLng(32.740426, -16.739537)
        "santa cruz" -> LatLng(32.687778, -16.793143)
        "machico" -> LatLng(32.722465, -16.768403)
        "st. da serra" -> LatLng(32.731969, -16.805004)
        "rabaçal" -> LatLng(32.754239, -17.132266)
        "arco s. jorge" -> LatLng(32.827584, -16.954602)
        "boaventura" -> LatLng(32.819204, -16.972744)
        "porto da cruz" -> LatLng(32.763778, -16.827541)
        "porto moniz" -> LatLng(32.867038, -17.170506)
        "porto santo" -> LatLng(33.069574, -16.349825)
        "encumeada" -> LatLng(32.749369, -17.024896)
        "s. jorge" -> LatLng(32.822873, -16.905162)
        "ribeiro frio" -> LatLng(32.735199, -16.886336)
        "santana" -> LatLng(32.792880, -16.875455)
        "s. vicente" -> LatLng(32.800602, -17.044733)
        "sto. da serra" -> LatLng(32.725630, -16.828924)
        "jardim da serra" -> LatLng(32.693708, -16.994179)
        "madalena do mar" -> LatLng(32.701527, -17.133874)
        "cabo girão" -> LatLng(32.656111, -17.004444)
        else -> LatLng(0.0, 0.0)
    }
}

/**
 * Picks the camera zoom for a station using the same lookup as mapLatLng. Some listed places map
 * to null instead of a number. Unlisted names get 11.8f, including null input and "Cabo Girão",
 * which has coordinates in mapLatLng but no entry here. A null result therefore comes only from a
 * listed place.
 */
fun mapZoomLvl(local: String?): Float? {
    // Matching uses the lowercased display name. For example, "funchal" resolves to "Sé", is
    // lowercased to "sé" and returns null.
    return when (mapLocation(local)?.lowercase()) {
        "arco da calheta" -> 11.8f
        "paúl do mar" -> 10.8f
        "sto antónio" -> 11.8f
        "pico do arieiro" -> 9.8f
        "prazeres" -> 11.8f
        "canhas" -> 11.8f
        "caniço" -> 9.8f
        "curral das freiras" -> 11.8f
        "campanário" -> 10.8f
        "est. da calheta" -> 10.8f
        "quinta grande" -> 11.8f
        "ponta do sol" -> 10.8f
        "jardim do mar" -> 9.8f
        "fajã da ovelha" -> 11.8f
        "ribeira da janela" -> 10.8f
        "serra de água" -> 11.8f
        "seixal" -> 11.8f
        "são gonçalo" -> 9.8f
        "água de pena" -> 11.8f
        "achadas da cruz" -> 11.8f
        "ponta do pargo" -> null
        "ponta delgada" -> 11.8f
        "são pedro" -> 11.8f
        "são roque" -> 11.8f
        "im. c. maria" -> 9.8f
        "sta maria maior" -> 10.8f
        "sta luzia" -> 11.8f
        "cª. de lobos" -> 9.8f
        "são martinho" -> 10.8f
        "sé" -> null
        "ilha" -> 10.8f
        "faial" -> 11.8f
        "gaula" -> null
        "monte" -> 11.8f
        "tabua" -> 10.8f
        "pico ruivo" -> null
        "est. cª. lobos" -> 10.8f
        "ribeira brava" -> null
        "s. roque do faial" -> 9.8f
        "cabanas" -> 9.8f
        "calheta" -> null
        "camacha" -> 11.8f
        "caniçal" -> null
        "santa cruz" -> 11.8f
        "machico" -> 11.8f
        "st. da serra" -> 9.8f
        "rabaçal" -> 10.8f
        "arco s. jorge" -> 11.8f
        "boaventura" -> 11.8f
        "porto da cruz" -> 11.8f
        "porto moniz" -> null
        "porto santo" -> null
        "encumeada" -> 11.8f
        "s. jorge" -> 10.8f
        "ribeiro frio" -> 10.8f
        "santana" -> null
        "s. vicente" -> null
        "sto. da serra" -> 10.8f
        "jardim da serra" -> 11.8f
        "madalena do mar" -> 11.8f
        else -> 11.8f
    }

}

/**
 * Builds the view from one parsed XML document. The raw location is passed to each mapper, so
 * mapLocation runs once directly and once inside each of mapLatLng and mapZoomLvl. The arguments
 * are positional and must follow WeatherDataView's constructor order. If data is null, the safe
 * call passes null on instead of an empty list.
 */
fun WeatherDataXml.toWeatherDataDTO(): WeatherDataView =
    WeatherDataView(
        mapLocation(this.location),
        mapLatLng(this.location),
        mapZoomLvl(this.location),
        this.data?.map {
            // Each day entry is copied field by field with nulls replaced: a missing day becomes
            // an empty string, and each missing list (temp, humid, rain, clouds, winds) becomes an
            // empty list. As a result, DataInfo never receives null here.
            DataInfo(
                it.day ?: "",
                it.temp ?: emptyList(),
                it.humid ?: emptyList(),
                it.rain ?: emptyList(),
                it.clouds ?: emptyList(),
                it.winds ?: emptyList()
            )
        }
    )
