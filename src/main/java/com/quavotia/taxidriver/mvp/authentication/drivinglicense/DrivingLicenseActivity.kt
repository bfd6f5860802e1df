/*
 * The vehicle form takes its phone and audit status from the start extras in saveData. initView
 * then optionally refills the fields, and afterwards initWidgets attaches the listeners. Each
 * edit, and each picture the OCR upload returns, rewrites the whole draft in LocalAuthInfoStore. A
 * picture comes either from the camera screen or from the album; an album pick is routed through
 * the camera screen too. Either way it is uploaded through the view model's ocrImg, and the
 * returned URL becomes imgUrl. Submission calls addCarInfo, and only a true addSuccess leads on to
 * nextStep, which subclasses override.
 */
package com.quavotia.taxidriver.mvp.authentication.drivinglicense

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavotia.common.base.BaseVmActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.widgets.CustomToolBar
import com.quavotia.common.ext.dateAddGang
import com.quavotia.common.model.bean.DrivingLicenceBean
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.LocalAuthInfoStore
import com.quavotia.common.utils.TextInputHelper
import com.quavotia.common.utils.clickDelay
import com.quavotia.common.utils.showToast
import com.quavotia.lib_common.app.utils.FileUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.BottomChoiseDateDialog
import com.quavotia.taxidriver.common.widgets.BottomChoisePictureDialog
import com.quavotia.taxidriver.common.widgets.permission.Consumer
import com.quavotia.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.quavotia.taxidriver.mvp.authentication.qualificationcertificate.QualificationCertificateActivity
import java.io.File

/**
 * 车辆信息: the vehicle step (car number, owner, registration date and driving licence photo).
 * With audit status 3 the form is refilled from the stored auth info; every change is kept as a
 * draft. A stored car opens the qualification step.
 */
open class DrivingLicenseActivity : BaseVmActivity<DrivingLicenseViewModel>() {

    /**
     * Set in saveData from the extras and protected so that subclasses' nextStep can pass it on.
     */
    protected lateinit var phone: String
    /**
     * -1 when the extra is missing. Only 3 triggers the refill in initView.
     */
    protected var auditStatus: Int = -1
    /**
     * Empty until a picture is shown, either from the refill or from an OCR upload. Submission is
     * refused while it is empty, and it is stored in the draft with the texts.
     */
    private var imgUrl = ""
    /**
     * Kept so that onDestroy can call removeViews on it.
     */
    private var inputHelper: TextInputHelper? = null
    /**
     * The views are looked up on first use, after the layout is set. The ids do not follow the
     * field order: 1 is the car number, 3 the owner and 2 the registration date.
     */
    private val etCarNumber by lazy { findViewById<EditText>(R.id.etDrivingLicense1) }
    private val etCarOwner by lazy { findViewById<EditText>(R.id.etDrivingLicense3) }
    private val etRegisterTime by lazy { findViewById<EditText>(R.id.etDrivingLicense2) }
    private val ivDrivingLicense by lazy { findViewById<ImageView>(R.id.ivDrivingLicense) }

    override fun layoutRes(): Int = R.layout.activity_driving_license

    override fun viewModelClass(): Class<DrivingLicenseViewModel> = DrivingLicenseViewModel::class.java

    override fun saveData(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra(EXTRA_PHONE) ?: ""
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, -1)
    }

    /**
     * The refill runs before initWidgets, so its setText calls happen before the text watchers
     * exist and do not overwrite the draft.
     */
    override fun initView() {
        super.initView()
        val authInfo = AuthInfoStore.getAuthInfo()
        if (auditStatus == 3 && authInfo != null) {
            val situation = authInfo.base_driver_situation
            etCarNumber.setText(situation.car_number)
            etCarOwner.setText(situation.car_owner)
            // The stored registration date is passed through dateAddGang, as the date picker's
            // result is.
            etRegisterTime.setText(situation.car_register_time.dateAddGang())
            showPicture(situation.driving_licenses_img_url)
        }
        initWidgets()
    }

    private fun initWidgets() {
        val btnDrivingLicense = findViewById<Button>(R.id.btnDrivingLicense)
        inputHelper = TextInputHelper(btnDrivingLicense)
        inputHelper?.addViews(etCarNumber, etCarOwner, etRegisterTime)
        // Every change to any of the three fields saves the full draft, including the current
        // imgUrl.
        for (input in listOf(etCarNumber, etCarOwner, etRegisterTime)) {
            input.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = saveLocal()
                override fun afterTextChanged(s: android.text.Editable?) {}
            })
        }
        findViewById<CustomToolBar>(R.id.toolDrivingLicense).setLeftIconClickListener { finish() }
        findViewById<TextView>(R.id.tvDrivingLicense4).setOnClickListener { showChoiseDialog() }
        ivDrivingLicense.setOnClickListener { showChoiseDialog() }
        etRegisterTime.setOnClickListener {
            BottomChoiseDateDialog.Builder(this)
                .setOnDateChoiseLisenter(object : BottomChoiseDateDialog.Builder.OnChoiseDateLisenter {
                    override fun onChoiseData(data: String) {
                        etRegisterTime.setText(data.dateAddGang())
                    }
                }).showDialog()
        }
        // Only the picture is checked here; the texts are sent trimmed, and the date goes through
        // dateAddGang once more.
        btnDrivingLicense.clickDelay {
            if (imgUrl.isEmpty()) {
                showToast(getString(R.string.driving_license_picture))
                return@clickDelay
            }
            mViewModel.addCarInfo(
                etCarNumber.text.toString().trim(),
                etCarOwner.text.toString().trim(),
                etRegisterTime.text.toString().trim().dateAddGang(),
                imgUrl
            )
        }
    }

    private fun showChoiseDialog() {
        BottomChoisePictureDialog.Builder(this)
            .setOnTakeChoisedLisenter(object : BottomChoisePictureDialog.Builder.OnTakeClick {
                override fun onChoise(action: Int) {
                    // The choice picks the rationale text and the request argument given to
                    // PermissionStrategy, then the camera screen or the system picker.
                    val camera = action == BottomChoisePictureDialog.TYPE_SELECT_CAMERA
                    PermissionStrategy.with(this@DrivingLicenseActivity).request(
                        getString(if (camera) R.string.privacy_camera_photo else R.string.certification_content_by_shenhe),
                        if (camera) 1 else 2,
                        object : Consumer {
                            override fun accept(granted: List<String>, isAll: Boolean) {
                                if (camera) {
                                    startActivityForResult(cameraIntent(), REQUEST_CODE_TAKE_PICTRUE)
                                } else {
                                    startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_CODE_PICK_IMAGE)
                                }
                            }
                        })
                }
            })
            .showDialog()
    }

    /**
     * The capture path comes from FileUtils.getSaveFile(this, true). onActivityResult reads the
     * file at that same path, so both places must call it the same way.
     */
    private fun cameraIntent(): Intent = Intent(this, CameraActivity::class.java)
        .putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtils.getSaveFile(this, true).absolutePath)
        .putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored, and the current picture and imgUrl stay.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_TAKE_PICTRUE) {
            // Uploads the file at the capture path with OCR type 2. The result arrives through
            // authOcrBean.
            mViewModel.ocrImg(OCR_TYPE_DRIVING_LICENSE, File(FileUtils.getSaveFile(this, true).absolutePath))
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // A picked picture is copied to the capture file by the camera screen, then uploaded.
            startActivityForResult(
                cameraIntent().putExtra("imageUri", "${data?.data}").putExtra("pick", "pick_id"),
                REQUEST_CODE_TAKE_PICTRUE
            )
        }
    }

    override fun observe() {
        super.observe()
        mViewModel.loadingStatus.observe(this) {
            if (it) showProgressDialog(R.string.loading) else dismissProgressDialog()
        }
        // A null result, which is a success with no data, is ignored. Otherwise the picture and
        // imgUrl change without any text edit, so the draft is saved here explicitly.
        mViewModel.authOcrBean.observe(this) {
            if (it != null) {
                showPicture(it.img_url)
                saveLocal()
            }
        }
        // A false value, which the view model posts on failure, leaves the user on the form to try
        // again.
        mViewModel.addSuccess.observe(this) {
            if (it) {
                nextStep()
            }
        }
    }

    /** Opens the qualification step with the same phone and status. */
    protected open fun nextStep() {
        QualificationCertificateActivity.startActivity(phone, auditStatus)
    }

    /**
     * imgUrl is set before loading, so a submit right after this call already sees the new URL
     * even while the picture is still loading.
     */
    private fun showPicture(url: String) {
        imgUrl = url
        Glide.with(this).load(url).centerCrop()
            .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
            .into(ivDrivingLicense)
    }

    /**
     * Stores the trimmed texts as typed, with the date not passed through dateAddGang, together
     * with the current imgUrl.
     */
    private fun saveLocal() {
        LocalAuthInfoStore.setDrivingInfo(
            DrivingLicenceBean(
                etCarNumber.text.toString().trim(), etCarOwner.text.toString().trim(),
                etRegisterTime.text.toString().trim(), imgUrl
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        inputHelper?.removeViews()
    }

    companion object {
        internal const val EXTRA_PHONE = "extra_phone"
        internal const val EXTRA_AUDIT_STATUS = "extra_audit_status"
        /**
         * These codes tell the camera and album returns apart. An album result re-enters as a
         * camera result once the camera screen has copied the picture.
         */
        private const val REQUEST_CODE_TAKE_PICTRUE = 0x01
        private const val REQUEST_CODE_PICK_IMAGE = 0x02
        private const val OCR_TYPE_DRIVING_LICENSE = 2

        /**
         * Puts the phone and the audit status into the extras that saveData reads.
         */
        fun startActivity(phone: String, auditStatus: Int) {
            ActivityHelper.start(
                DrivingLicenseActivity::class.java,
                hashMapOf<String, Any>(EXTRA_PHONE to phone, EXTRA_AUDIT_STATUS to auditStatus)
            )
        }
    }
}
