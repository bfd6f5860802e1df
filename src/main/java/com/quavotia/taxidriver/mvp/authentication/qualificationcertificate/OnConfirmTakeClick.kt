/*
 * Runs after the confirm dialog's accept button: it calls the activity's album or camera method
 * for the action chosen earlier in the picture sheet. An action matching neither branch does
 * nothing, but the dialog is still dismissed.
 */
package com.quavotia.taxidriver.mvp.authentication.qualificationcertificate

import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.common.widgets.BottomChoisePictureDialog
import com.quavotia.taxidriver.common.widgets.ConfirmUploadPictureDialog

/**
 * The confirm dialog's take on the resubmitted qualification step: runs the chosen action (album
 * or camera), then closes the dialog.
 */
class OnConfirmTakeClick(
    private val action: Int,
    private val activity: QualificationCertificateDismissActivity
) : ConfirmUploadPictureDialog.OnTakeClickLisener {
    override fun onTake(dialog: BaseDialog) {
        when (action) {
            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> activity.goChoisePicture()
            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> activity.goTakePicture()
        }
        dialog.dismiss()
    }
}
