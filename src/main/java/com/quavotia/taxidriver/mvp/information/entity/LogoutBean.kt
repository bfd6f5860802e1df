package com.quavotia.taxidriver.mvp.information.entity

/**
 * Result of checking or performing an account logout.
 */
class LogoutBean
