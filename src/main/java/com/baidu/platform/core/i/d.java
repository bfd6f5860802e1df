/*
 * Lookup tables mapping each enum constant's ordinal to a small case number, so switch statements
 * over the language, coordinate and weather data types can dispatch on a plain int. Each table is
 * sized to its enum's value count at run time and filled once in the static initializer. An entry
 * left unset stays 0, which matches no case.
 */
package com.baidu.platform.core.i;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.search.weather.WeatherDataType;

class d {
    static final int[] $SwitchMap$com$baidu$mapapi$search$a$a = new int[com.baidu.mapapi.search.a.a.values().length];
    static final int[] $SwitchMap$com$baidu$mapapi$CoordType;
    static final int[] $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType;

    static {
        try {
            // Catching NoSuchFieldError means a constant absent from the enum at run time just
            // leaves its slot at 0 instead of failing class initialization.
            $SwitchMap$com$baidu$mapapi$search$a$a[com.baidu.mapapi.search.a.a.LanguageTypeEnglish.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$search$a$a[com.baidu.mapapi.search.a.a.LanguageTypeChinese.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Coordinate table: BD09LL maps to 1, GCJ02 to 2, and any other CoordType value stays 0.
        $SwitchMap$com$baidu$mapapi$CoordType = new int[CoordType.values().length];
        try {
            $SwitchMap$com$baidu$mapapi$CoordType[CoordType.BD09LL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$CoordType[CoordType.GCJ02.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The weather table numbers the six data types 1 to 6 in the order listed, with ALL last.
        $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType = new int[WeatherDataType.values().length];
        try {
            $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType[WeatherDataType.WEATHER_DATA_TYPE_REAL_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType[WeatherDataType.WEATHER_DATA_TYPE_FORECASTS_FOR_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType[WeatherDataType.WEATHER_DATA_TYPE_FORECASTS_FOR_HOUR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType[WeatherDataType.WEATHER_DATA_TYPE_LIFE_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType[WeatherDataType.WEATHER_DATA_TYPE_ALERT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$search$weather$WeatherDataType[WeatherDataType.WEATHER_DATA_TYPE_ALL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
