package com.quavotia.taxidriver.mvp.choisecar.bean

/**
 * Vehicle status returned when the driver chooses the vehicle to operate.
 */
class ChoiseCarBean
