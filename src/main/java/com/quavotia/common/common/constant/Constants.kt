/*
 * Names the string keys shared between Bus.post and Bus.observe, so both sides of an event use one
 * constant.
 */
package com.quavotia.common.common.constant

/**
 * Constants shared by the app's screens.
 */
object Constants {
    /** Keys of the LiveEventBus events the screens post and observe. */
    object Event {
        /**
         * Events meet only by equal text, so every value must stay distinct; two constants with
         * the same text would deliver each other's messages.
         */
        const val GRAB_SUCCESS = "grab_success"
        const val EVENT_UP_ADDRESS = "event_up_address"
        const val EVENT_MAILMILSTTOHOME = "event_mailmilsttohome"
        const val SET_MERCHANT_BEAN_STATUS = "set_merchant_bean_status"
        const val EVENT_SECOND_ORDER_RESET = "event_second_order_reset"
        const val EVENT_UP_LISTEN_DISTANCE = "event_up_listen_distance"
        const val EVENT_VOICE_BROADCAST = "event_voice_broadcast"
        const val EVENT_CHANGE_DRIVER_STATUS = "event_change_driver_status"
        const val EVENT_CURRENT_DRIVER_STATUS = "event_current_driver_status"
        const val EVENT_CHOISE_CAR_SUCCESS = "event_choise_car_success"
        const val WORK_DRIVER_NOTICE_TRIGGER = "work_driver_notice_trigger"
        const val EVENT_APP_FOREGROUND = "event_app_foreground"
        const val EVENT_PAGE_DATA_CONTENT = "event_page_data_content"
    }
}
