/*
 * Turns raw forecast strings into display values: temperature extremes, a feels-like temperature,
 * and Android resource ids for icons, backgrounds and text. Everything is a stateless function on
 * the companion object, so calls can come in any order. The hour-based mappers parse a cloud
 * percentage and a rain amount, test rain first, and use cloud bands only when rain is below 0.01,
 * with hours 7..18 counted as day. weatherStatus runs the text, rain, icon and background mappings
 * on the same inputs and bundles them into WeatherInfo. avgPerDayWeather averages one day of
 * hourly WeatherDataView values into morning, afternoon and night blocks and maps each block to an
 * icon.
 */
package com.example.madeiraweatherjetpack

import com.dalbeto.madeiraweather.R

class WeatherDataProcessUtils {
    companion object {

        /**
         * Returns [max truncated, index of max, min truncated, index of min]; ties give the first
         * occurrence, and an all-blank or empty list makes max() throw.
         */
        fun maxMinTemp(values: List<String>): Array<Int> {

            val temps: MutableList<Double> = mutableListOf()
            for (str in values) {
                // Blank entries are skipped, so the returned indices point into the filtered list
                // and shift when blanks come first; any other non-numeric text throws
                // NumberFormatException.
                if (str.isNotEmpty()) {
                    temps.add(str.toDouble())
                }
            }

            val maxTemp = temps.max().toInt()
            val indexOfMax = temps.indexOf(temps.max())


            val minTemp = temps.min().toInt()
            val indexOfMin = temps.indexOf(temps.min())

            return arrayOf(maxTemp, indexOfMax, minTemp, indexOfMin)

        }

        /**
         * Only the text before the first comma is used as wind speed. For example, temp "10" and
         * wind "20,..." give 20^0.16 ≈ 1.615 and a result of 13.12 + 6.215 - 18.36 + 6.40 ≈ 7.37,
         * truncated to 7.
         */
        fun temFeelsLike(temp: String, vento: String): Int {

            val temperatura = temp.toDouble()
            val windSpeed = vento.split(",")[0].toDouble()
            return (13.12 + 0.6215 * temperatura - 11.37 * Math.pow(
                windSpeed,
                0.16
            ) + 0.396 * temperatura * Math.pow(
                windSpeed,
                0.16
            )
                    ).toInt()
        }


        /**
         * Rain of 0.01 or more decides the icon whatever the clouds are, and only the dry icons
         * change between day and night. Boundary values fall into the lower band, so clouds of
         * exactly 35.0 give the "pouco" icon.
         */
        fun getWeatherIcon(nuvens: String, chuva: String, hora: Int): Int {
            val clouds = nuvens.toDouble()
            val rain = chuva.toDouble()
            // Inclusive range: hour 18 still counts as day, and 19 counts as night.
            val dia = hora in 7..18
            return if (rain < 0.01) {
                if (clouds < 5) // 0-5%  - s. nuvens
                    if (dia) R.drawable.limpo_m else R.drawable.noite_m
                else if (clouds in 5.0..35.0) // 5-35% - pouco nublado
                    if (dia) R.drawable.pouco_m else R.drawable.pouco_noite_m
                else if (clouds in 35.0..75.0) // 35-75% - nublado
                    if (dia) R.drawable.nublado_m else R.drawable.nublado_noite_m
                else // 75-100% encoberto
                    R.drawable.encoberto_m
            } else if (rain < 1) R.drawable.poss_aguaceiros_m
            else if (rain < 2) R.drawable.aguaceiros_m
            else if (rain < 7) R.drawable.chuva_fraca_m
            else R.drawable.chuva_forte_m
        }

        /**
         * Uses the same thresholds as getWeatherIcon, but returns a string resource id and ignores
         * the hour.
         */
        private fun getWeatherClouds(nuvens: String, chuva: String, hora: Int): Int {
            val clouds = nuvens.toDouble()
            val rain = chuva.toDouble()
            return if (rain < 0.01) {
                if (clouds < 5) // 0-5%  - s. nuvens
                    R.string.cleanSky
                else if (clouds in 5.0..35.0) // 5-35% - pouco nublado
                    R.string.parcialNublado
                else if (clouds in 35.0..75.0) // 35-75% - nublado
                    R.string.Nublado
                else // 75-100% encoberto
                    R.string.muitoNublado
            } else if (rain < 1) R.string.poss_aguaceiros
            else if (rain < 2) R.string.aguaceiros
            else if (rain < 7) R.string.chuvaFraca
            else R.string.chuvaForte
        }

        /**
         * All three rain bands below 7 share the b_chuva_1 images, so only rain of 7 or more
         * switches to b_chuva_2.
         */
        fun getWeatherBackground(nuvens: String, chuva: String, hora: Int): Int {
            val clouds = nuvens.toDouble()
            val rain = chuva.toDouble()
            val dia = hora in 7..18
            return if (rain < 0.01) {
                if (clouds < 5) // 0-5%  - s. nuvens
                    if (dia) R.drawable.b_limpo else R.drawable.b_limpo_noite
                else if (clouds in 5.0..35.0) // 5-35% - pouco nublado
                    if (dia) R.drawable.b_pouco else R.drawable.b_pouco_noite
                else if (clouds in 35.0..75.0) // 35-75% - nublado
                    if (dia) R.drawable.b_nublado else R.drawable.b_nublado_noite
                else // 75-100% encoberto
                    if (dia) R.drawable.b_coberto else R.drawable.b_coberto_noite
            } else if (rain < 1) { // 0-1 fraca
                if (dia) R.drawable.b_chuva_1 else R.drawable.b_chuva_1_noite
            } else if (rain < 2) { // 1-2 moderada
                if (dia) R.drawable.b_chuva_1 else R.drawable.b_chuva_1_noite
            } else if (rain < 7) {// 2-7 forte
                if (dia) R.drawable.b_chuva_1 else R.drawable.b_chuva_1_noite
            } else { // 7+ muito forte
                if (dia) R.drawable.b_chuva_2 else R.drawable.b_chuva_2_noite
            }
        }

        /**
         * Returns 0 instead of a resource id when rain is below 0.01, so callers must treat 0 as
         * "no rain text".
         */
        private fun getWeatherRain(chuva: String): Int {
            val rain = chuva.toDouble()
            return if (rain < 0.01) {
                0
            } else if (rain < 1) R.string.poss_aguaceiros
            else if (rain < 2) R.string.aguaceiros
            else if (rain < 7) R.string.chuvaFraca
            else R.string.chuvaForte
        }

        /**
         * Each helper parses the strings again on its own, and the results come back in
         * WeatherInfo field order: clouds text, rain text, icon, background.
         */
        fun weatherStatus(nuvens: String, chuva: String, hora: Int): WeatherInfo {
            val clouds = getWeatherClouds(nuvens, chuva, hora)
            val rain = getWeatherRain(chuva)
            val icon = getWeatherIcon(nuvens, chuva, hora)
            val background = getWeatherBackground(nuvens, chuva, hora)
            return WeatherInfo(clouds, rain, icon, background)
        }

        /**
         * Unparsable entries become 0.0, and a null data list or null field gives an empty list. A
         * non-null list with no entry at index day throws.
         */
        fun avgPerDayWeather(weatherData: WeatherDataView, day: Int): Triple<Int, Int, Int> {
            //agrupa dados por intervalos de 1 hora
            val rain: List<Number> =
                weatherData.data?.get(day)?.rain?.map { it.toFloatOrNull() ?: 0.0 } ?: emptyList()

            //agrupa dados por intervalos de 1 hora;;v intervalo de 5 a 12 horas; v tarde 12 a 18 h; v noite 18 a 00
            var rainAvgManha = 0.0
            // Hours 5..11 are divided by 7 even when the list is shorter, because missing hours
            // count as 0. For example, a single 0.7 at hour 8 gives 0.1, which maps to
            // poss_aguaceiros.
            for (i in 5..11) rainAvgManha += rain.getOrElse(i) { 0f }.toDouble()
            rainAvgManha /= 7.0
            var rainAvgTarde = 0.0
            for (i in 12..17) rainAvgTarde += rain.getOrElse(i) { 0f }.toDouble()
            rainAvgTarde /= 6.0
            var rainAvgNoite = 0.0
            // The night block runs from hour 18 to the end of the list but is always divided by 6,
            // so a 24-entry day averages hours 18..23.
            for (i in 18 until rain.size) rainAvgNoite += rain.getOrElse(i) { 0f }.toDouble()
            rainAvgNoite /= 6.0

            //agrupa dados por intervalos de 1 hora;;v intervalo de 5 a 12 horas; v tarde 12 a 18 h; v noite 18 a 00
            val clouds: List<Number> =
                weatherData.data?.get(day)?.clouds?.map { it.toFloatOrNull() ?: 0.0 } ?: emptyList()

            val rainIconManha: Int
            val rainIconTarde: Int
            val rainIconNoite: Int

            // A block's clouds are averaged only when its rain average is below 0.01; otherwise
            // the rain icon takes over.
            if (rainAvgManha < 0.01) {
                var cloudsAVG = 0.0  //calcular nebulosidade manha
                for (i in 5..11) cloudsAVG += clouds.getOrElse(i) { 0f }.toDouble()
                cloudsAVG /= 7.0
                rainIconManha = getCloudsIcon(cloudsAVG, 0)
            } else rainIconManha = getRainIcon(rainAvgManha)

            if (rainAvgTarde < 0.01) {
                var cloudsAVG = 0.0  //calcular nebulosidade tarde
                for (i in 12..17) cloudsAVG += clouds.getOrElse(i) { 0f }.toDouble()
                cloudsAVG /= 6.0
                rainIconTarde = getCloudsIcon(cloudsAVG, 0)
            } else rainIconTarde = getRainIcon(rainAvgTarde)

            if (rainAvgNoite < 0.01) {
                var cloudsAVG = 0.0  //calcular nebulosidade noite
                for (i in 18 until clouds.size) cloudsAVG += clouds.getOrElse(i) { 0f }.toDouble()
                cloudsAVG /= 6.0
                // The flag 1 selects night icons; the morning and afternoon blocks pass 0.
                rainIconNoite = getCloudsIcon(cloudsAVG, 1)
            } else rainIconNoite = getRainIcon(rainAvgNoite)


            return Triple(rainIconManha, rainIconTarde, rainIconNoite)

        }


        /**
         * Uses the bands 5/25/50/75 rather than the 5/35/75 used by getWeatherIcon, and a value on
         * a boundary goes to the lower band. An average above 100 or NaN returns 0.
         */
        private fun getCloudsIcon(cloudsAVG: Double, noite: Int): Int {
            return if (cloudsAVG < 5) {
                if (noite == 1) R.drawable.noite_m
                else R.drawable.limpo_m
            } else if (cloudsAVG in 5.0..25.0) {
                if (noite == 1) R.drawable.pouco_noite_m
                else R.drawable.pouco_m
            } else if (cloudsAVG in 25.0..50.0) {
                if (noite == 1) R.drawable.nublado_noite_m
                else R.drawable.nublado_m
            } else if (cloudsAVG in 50.0..75.0) {
                R.drawable.muito_m
            } else if (cloudsAVG in 75.0..100.0) {
                R.drawable.encoberto_m
            } else 0
        }

        /**
         * Overlapping inclusive bounds send exactly 1.0 to poss_aguaceiros and exactly 2.0 to
         * aguaceiros. Anything below 0.01, or NaN, returns 0.
         */
        private fun getRainIcon(rainAvg: Double): Int {
            return if (0.01 <= rainAvg && rainAvg <= 1.0) R.drawable.poss_aguaceiros_m
            else if (1.0 <= rainAvg && rainAvg <= 2.0) R.drawable.aguaceiros_m
            else if (2.0 <= rainAvg && rainAvg <= 7.0) R.drawable.chuva_fraca_m
            else if (rainAvg > 7.0) R.drawable.chuva_forte_m
            else 0
        }
    }
}
