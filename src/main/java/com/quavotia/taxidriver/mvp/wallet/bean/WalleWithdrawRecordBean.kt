package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * A page of withdrawal records.
 */
class WalleWithdrawRecordBean
