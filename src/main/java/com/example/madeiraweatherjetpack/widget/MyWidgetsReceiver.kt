/*
 * Connects the system's app-widget broadcasts to the WidgetWeatherData Glance widget.
 */
package com.example.madeiraweatherjetpack.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class MyWidgetsReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetWeatherData()
}
