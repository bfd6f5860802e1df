package com.quavotia.taxidriver.mvp.authentication.qualificationcertificate

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.quavotia.common.base.BaseViewModel
import com.quavotia.taxidriver.app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The qualification-certificate step of verification; the driver's avatar change goes through it
 * too.
 */
class QualificationCertificateViewModel : BaseViewModel() {
    /** The new avatar's URL after a successful head_portrait_modify. */
    val midifyBean = MutableLiveData<String>()

    /**
     * Uploads the avatar: type 1 sends the picked picture, 2 asks for the default one back. A
     * refused upload shows the server's message.
     */
    fun modifyHead(type: Int, file: File) {
        ApiService.getInstance().upLoad(type, file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    midifyBean.value = it.data.img_url
                } else {
                    ToastUtils.show(it.message)
                }
            }, {
                ToastUtils.show(it.message ?: it.toString())
            })
    }
}
