/*
 * Lets a wallet screen drive and read a channel's order list through one interface. It sets the
 * tick state of every row, then reads back the rows with their ticks and the ticked sum.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.fragment

import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean

/**
 * What a wallet screen asks of the order list of the channel it shows.
 */
interface WalletListener {
    /** Ticks (true) or unticks every row. */
    fun clickSelectAll(click: Boolean)

    fun getMPageType(): Int

    fun walletIncomeOrderBean(): List<WalletIncomeOrderBean.ResultDTO>

    /** The sum of the ticked rows. */
    fun getMTotalAmount(): String
}
