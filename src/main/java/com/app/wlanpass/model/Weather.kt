package com.app.wlanpass.model

/** The weather part of a WeatherResponse; no code reads any of its fields. */
class Weather
