package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * Detail of a single account transaction.
 */
class BillDetailsBean
