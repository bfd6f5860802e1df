package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * Detail of a single withdrawal.
 */
class WalletWithdrawDetailsBean
