/*
 * Holds a weather reply: a status code, a message and the weather data.
 */
package com.app.wlanpass.model

data class WeatherResponse(
    val code: Int,
    val msg: String,
    val weather: Weather
)
