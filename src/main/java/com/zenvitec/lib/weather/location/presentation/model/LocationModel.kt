/*
 * Holds a location's name, its region and a selected flag, and compares by value.
 */
package com.zenvitec.lib.weather.location.presentation.model

data class LocationModel(val name: String, val region: String, val selected: Boolean)
