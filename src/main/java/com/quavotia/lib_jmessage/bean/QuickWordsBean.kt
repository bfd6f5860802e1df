package com.quavotia.lib_jmessage.bean

/**
 * Quick-reply templates for in-app messaging.
 */
class QuickWordsBean
