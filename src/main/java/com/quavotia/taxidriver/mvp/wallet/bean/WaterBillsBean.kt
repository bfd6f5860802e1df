package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * A page of account transactions.
 */
class WaterBillsBean
