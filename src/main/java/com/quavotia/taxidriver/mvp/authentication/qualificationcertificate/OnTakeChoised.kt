/*
 * Decides what a choice in the picture sheet does, depending on whether a picture was already
 * taken. With isTake false the activity's showConfirmDialog runs, which leads on to
 * OnConfirmTakeClick. An action matching neither branch does nothing.
 */
package com.quavotia.taxidriver.mvp.authentication.qualificationcertificate

import com.quavotia.taxidriver.common.widgets.BottomChoisePictureDialog

/**
 * The picture sheet's choice on the resubmitted qualification step: a first upload (isTake false)
 * asks for confirmation first; a replacement opens the album or the camera at once.
 */
class OnTakeChoised(
    private val isTake: Boolean,
    private val activity: QualificationCertificateDismissActivity
) : BottomChoisePictureDialog.Builder.OnTakeClick {
    override fun onChoise(action: Int) {
        if (!isTake) {
            activity.showConfirmDialog(action)
        } else {
            when (action) {
                BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> activity.goChoisePicture()
                BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> activity.goTakePicture()
            }
        }
    }
}
