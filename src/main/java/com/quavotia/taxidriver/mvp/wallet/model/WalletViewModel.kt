/*
 * Loads wallet order pages through BaseViewModel.launch and exposes a loading flag and the page
 * result as LiveData.
 */
package com.quavotia.taxidriver.mvp.wallet.model

import androidx.lifecycle.MutableLiveData

import com.quavotia.common.base.BaseViewModel
import com.quavotia.common.model.net.CommonApiService
import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean

/**
 * Pages of wallet orders (orderType "1" in transit, "2" withdrawable) of the driver's own channel
 * or another one. A failed page is posted as null.
 */
class WalletViewModel : BaseViewModel() {
    val loadingStatus = MutableLiveData<Boolean>()
    val walletIncomeInfo = MutableLiveData<WalletIncomeOrderBean?>()

    fun getWalletList(page: String, orderType: String) {
        // Delegates with an empty channel string, so the page request carries no channel value.
        getChannelOrders("", page, orderType)
    }

    fun getChannelOrders(channel: String, page: String, orderType: String) {
        // The flag is raised before launch and cleared in both the block and the error path, so it
        // returns to false whether the call succeeds, answers unsuccessfully or fails.
        loadingStatus.value = true
        launch(
            block = {
                val answer = CommonApiService.instance.getWalletOrderList(
                    BaseRequestBody.getWalletOrderList(channel, page, orderType)
                )
                loadingStatus.value = false
                walletIncomeInfo.value = if (answer.isSuccess) answer.data else null
            },
            error = {
                loadingStatus.value = false
                walletIncomeInfo.value = null
            }
        )
    }
}
