package com.quavotia.common.utils

/**
 * Calendar helper held by the date dialogs; they read the dates from their pickers.
 */
class CalendarUtils
