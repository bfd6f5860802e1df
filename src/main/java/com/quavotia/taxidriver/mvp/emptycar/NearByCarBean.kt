package com.quavotia.taxidriver.mvp.emptycar

/**
 * An empty car near a station.
 */
class NearByCarBean
