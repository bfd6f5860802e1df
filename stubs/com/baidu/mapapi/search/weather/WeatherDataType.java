// Stand-in for the Baidu search SDK (a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi.search.weather;

public enum WeatherDataType { WEATHER_DATA_TYPE_REAL_TIME, WEATHER_DATA_TYPE_FORECASTS_FOR_DAY, WEATHER_DATA_TYPE_FORECASTS_FOR_HOUR, WEATHER_DATA_TYPE_LIFE_INDEX, WEATHER_DATA_TYPE_ALERT, WEATHER_DATA_TYPE_ALL }
