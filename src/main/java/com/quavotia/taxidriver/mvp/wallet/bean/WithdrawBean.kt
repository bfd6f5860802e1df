package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * Result of a withdrawal request.
 */
class WithdrawBean
