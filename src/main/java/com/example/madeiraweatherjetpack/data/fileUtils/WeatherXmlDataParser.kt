/*
 * Parses forecast XML into one entry per location, each holding its dated measurements, by
 * recursive descent over a pull parser. Each read method starts on its element's start tag and
 * leaves after its end tag, so the calling loop stays at the right depth. Elements it does not
 * recognise are consumed whole by skip.
 */
package com.example.madeiraweatherjetpack.data.fileUtils

import android.util.Xml
import com.example.madeiraweatherjetpack.data.DataInfoXml
import com.example.madeiraweatherjetpack.data.WeatherDataXml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser

class WeatherXmlDataParser {

    private val ns: String? = null

    /**
     * The stream is closed when parsing ends. Namespace processing is off, so the null ns matches
     * plain tag names, and nextTag moves to the root start tag.
     */
    fun parse(inputStream: InputStream): List<WeatherDataXml> {
        inputStream.use { ins ->
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(ins, null)
            parser.nextTag()
            return readForecasts(parser)
        }
    }

    private fun readForecasts(parser: XmlPullParser): List<WeatherDataXml> {
        val forecasts = mutableListOf<WeatherDataXml>()

        parser.require(XmlPullParser.START_TAG, ns, "Forecasts")
        // The first END_TAG seen here belongs to Forecasts, because readLocation or skip fully
        // consumes each child element.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == "location") {
                forecasts.add(readLocation(parser))
            } else {
                skip(parser)
            }
        }
        return forecasts
    }

    private fun readLocation(parser: XmlPullParser): WeatherDataXml {
        parser.require(XmlPullParser.START_TAG, ns, "location")

        val location = parser.getAttributeValue(null, "nome")

        val data = mutableListOf<DataInfoXml>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == "date") {
                data.add(readData(parser))
            } else {
                skip(parser)
            }
        }
        return WeatherDataXml(location, data)
    }

    private fun readData(parser: XmlPullParser): DataInfoXml {
        parser.require(XmlPullParser.START_TAG, ns, "date")
        val day = parser.getAttributeValue(null, "data")
        var temp: String? = null
        var humid: String? = null
        var rain: String? = null
        var clouds: String? = null
        var vento: String? = null
        // This loop stops only at the date end tag itself, not at any other end tag.
        while (parser.next() != XmlPullParser.END_TAG || parser.name != "date") {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "temp" -> temp = readSimpleTag(parser, "temp")
                "humid" -> humid = readSimpleTag(parser, "humid")
                "chuva" -> rain = readSimpleTag(parser, "chuva")
                "nuvens" -> clouds = readSimpleTag(parser, "nuvens")
                "vento" -> vento = readSimpleTag(parser, "vento")
                else -> skip(parser)
            }
        }
        // Each value is split on semicolons, so "18;20" becomes ["18", "20"], and a missing child
        // tag leaves that list null.
        return DataInfoXml(day, temp?.split(";"), humid?.split(";"), rain?.split(";"), clouds?.split(";"), vento?.split(";"))
    }

    private fun readSimpleTag(parser: XmlPullParser, tagName: String): String? {
        parser.require(XmlPullParser.START_TAG, ns, tagName)
        // The value is read from an attribute with the same name as the tag. The element must be
        // empty apart from whitespace, or nextTag throws.
        val result = parser.getAttributeValue(null, tagName)
        parser.nextTag()
        parser.require(XmlPullParser.END_TAG, ns, tagName)
        return result
    }

    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Depth counts open elements: for <a><b/></a> starting on a, it goes to 2, then 1, then 0,
        // and stops on the end tag of a.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
