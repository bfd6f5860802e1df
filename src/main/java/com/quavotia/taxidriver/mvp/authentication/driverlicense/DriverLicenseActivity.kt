/*
 * Collects a driver's licence photo, both sides of the ID card and the identity fields typed or
 * read from those photos, then submits them through DriverLicenseViewModel and moves on to
 * DrivingLicenseActivity. Each photo goes from a picker dialog through the camera or the gallery
 * (gallery images are passed through CameraActivity again), is written to the file
 * FileUtils.getSaveFile names, and is sent to ocrImg; the typeOcr field decides which display
 * handler receives the OCR result. The form starts from AuthInfoStore data when the audit status
 * is 3, or from a server fetch with a local fallback when the launch status is 4. Every edit,
 * choice or OCR result is copied into driverLicenceBean and stored through LocalAuthInfoStore, so
 * a draft survives leaving the screen.
 */
package com.quavotia.taxidriver.mvp.authentication.driverlicense

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.quavotia.common.base.BaseVmActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.common.widgets.CustomToolBar
import com.quavotia.common.ext.dateAddGang
import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DriverLicenceBean
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.LocalAuthInfoStore
import com.quavotia.common.utils.clickDelay
import com.quavotia.common.utils.TextInputHelper
import com.quavotia.lib_common.app.utils.FileUtils
import com.quavotia.lib_common.app.utils.LogUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.BottomChoiseDateDialog
import com.quavotia.taxidriver.common.widgets.BottomChoiseGenderDialog
import com.quavotia.taxidriver.common.widgets.BottomChoisePictureDialog
import com.quavotia.taxidriver.common.widgets.ConfirmUploadPictureDialog
import com.quavotia.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseActivity
import com.quavotia.taxidriver.utils.ToastUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_driver_license.*
import java.io.File

/**
 * 实名认证
 */
class DriverLicenseActivity : BaseVmActivity<DriverLicenseViewModel>() {

    /**
     * Links the submit button to the five inputs; set in initWidgets and released in onDestroy
     * with removeViews.
     */
    private var inputHelper: TextInputHelper? = null
    /**
     * Phone from the launch extras; it goes into the submit call and to the next screen.
     */
    private lateinit var phone: String
    /**
     * File last sent to OCR; it always points at the path FileUtils.getSaveFile(this, true)
     * returns when the result arrives.
     */
    private var imgFile: File? = null
    /**
     * Which image is waiting for OCR: 1 or 2 for the licence, 6 or 4 for the ID front, 7 or 5 for
     * the ID back. The second value of each pair is set when a gallery image goes off to
     * CameraActivity and is replaced by the first when that returns; the authOcrBean observer
     * accepts both.
     */
    private var typeOcr: Int = 0
    /**
     * Uploaded image URLs for the licence, ID front and ID back. An empty string means no image
     * yet: the preview listeners do nothing and submit refuses an empty front or back.
     */
    private var imgUrl: String = ""
    private var imgFontUrl: String = ""
    private var imgBackUrl: String = ""
    /**
     * -1 when the extra is absent; 4 makes initView fetch identity data, and otherwise the value
     * from authInfo replaces it.
     */
    private var auditStatus: Int = -1
    /**
     * Draft copy of the form that saveLocal fills and persists; setLocalData may replace it with
     * the server or locally stored version.
     */
    private var driverLicenceBean = DriverLicenceBean()
    /**
     * Draft values mirrored from the inputs: surname, given name, gender text, ID number and
     * licence date. saveLocal writes them into driverLicenceBean.
     */
    private var xing = ""
    private var ming = ""
    private var xingbie = ""
    private var idNo = ""
    private var firstGetTime = ""
    override fun initData() {
        super.initData()

    }

    /**
     * Reads the launch extras written by the companion startActivity and the cached auth info;
     * initView branches on auditStatus and authInfo, so they must be set before it runs.
     */
    override fun saveData(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra(EXTRA_PHONE) ?: ""
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, -1)
        LogUtils.i2("auditStatus1 = $auditStatus")
        authInfo = AuthInfoStore.authInfo
    }

    /**
     * Server-side auth info cached in AuthInfoStore; changeUI reads from it and setLocalData
     * writes the draft values into it before calling changeUI.
     */
    private var authInfo: AuthInfoBean? = null
    /**
     * Status 4 asks the view model for identity data, and the form is filled later by the
     * getIdentity observer. Otherwise, with authInfo present, status 3 fills the form right away.
     * Listeners are attached afterwards in every case.
     */
    override fun initView() {
        super.initView()
        if (auditStatus == 4) {
            mViewModel.getIdentityInfo()
        } else if (authInfo != null) {
            auditStatus = authInfo!!.base_driver_situation.audit_status
            if (auditStatus == 3) {
                changeUI()
            }
        }
        initWidgets()
    }

    /**
     * Fills the images and fields from authInfo and enables submit. For each image with a
     * non-empty URL, the upload prompt group is hidden and the change view shown; Glide loads
     * every URL whether or not it is empty. Sex 0 shows "男" and any other value "女", so 1 is shown
     * as "女".
     */
    private fun changeUI() {
        authInfo?.let {
            imgUrl = it.base_driver_situation.driver_card_img_url
            if (!imgUrl.isNullOrEmpty()) {
                findViewById<Group>(R.id.groupDriverlicense1).visibility = GONE
                findViewById<Group>(R.id.groupDriverlicense2).visibility = VISIBLE
            }
            // All three previews use centerCrop with an 8-pixel corner radius, the same as the OCR
            // handlers further down.
            Glide.with(this)
                .load(imgUrl)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(8))
                )
                .into(findViewById<ImageView>(R.id.ivDriverlicense10))
            imgFontUrl = it.base_driver_situation.driver_font_img_url
            if (!imgFontUrl.isNullOrEmpty()) {
                findViewById<Group>(R.id.groupQualificationCertificate21).visibility = GONE
                findViewById<ImageView>(R.id.ivQualificationCertificateChange21).visibility =
                    VISIBLE
            }
            Glide.with(this)
                .load(imgFontUrl)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(8))
                )
                .into(findViewById<ImageView>(R.id.ivQualificationCertificate211))
            // Marked clickable and focusable so the preview tap set in initWidgets can respond on
            // this image.
            val ivQualificationCertificate211 =
                findViewById<ImageView>(R.id.ivQualificationCertificate211)
            ivQualificationCertificate211.isClickable = true
            ivQualificationCertificate211.isFocusable = true

            imgBackUrl = it.base_driver_situation.driver_back_img_url
            if (!imgBackUrl.isNullOrEmpty()) {
                findViewById<Group>(R.id.groupQualificationCertificate22).visibility = GONE
                findViewById<ImageView>(R.id.ivQualificationCertificateChange32).visibility =
                    VISIBLE
            }
            Glide.with(this)
                .load(imgBackUrl)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(8))
                )
                .into(findViewById<ImageView>(R.id.ivQualificationCertificate22))

            // Surname goes into etDriverLicense1 and given name into etDriverLicense11, the same
            // pairing submit and the text watchers use.
            findViewById<EditText>(R.id.etDriverLicense1).setText(it.driver_info.driver_last_name)
            findViewById<EditText>(R.id.etDriverLicense11).setText(it.driver_info.driver_name)
            findViewById<EditText>(R.id.etDriverLicense2).setText(if (it.base_driver_situation.sex == 0) "男" else "女")
            findViewById<EditText>(R.id.etDriverLicense3).setText(it.base_driver_situation.id_no)
            // The stored date passes through dateAddGang before it is shown; submit runs the shown
            // text through it once more.
            findViewById<EditText>(R.id.etDriverLicense4).setText(
                it.base_driver_situation.driver_card_get_time.dateAddGang()
            )
            // Enabled directly, because the values come from saved data rather than from typing.
            findViewById<Button>(R.id.btnDriverlicense).isEnabled = true
        }
    }
    override fun viewModelClass(): Class<DriverLicenseViewModel> {
        return DriverLicenseViewModel::class.java
    }
    override fun layoutRes(): Int {
        return R.layout.activity_driver_license
    }
    /**
     * Puts the toolbar under a white status bar with dark icons and lets the layout adjust to the
     * keyboard.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(findViewById<CustomToolBar>(R.id.tool_title))
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }
    /**
     * Attaches every listener. The watchers must be registered here, before any later setText, so
     * that OCR or restored values also update the draft fields.
     */
    private fun initWidgets() {
        // 注册监听器
        edittextWatcher()
        // Tapping a preview opens a full-screen viewer only when that image's URL is non-empty;
        // before an upload the tap does nothing.
        val view = findViewById<ImageView>(R.id.ivDriverlicense10)
        view.setOnClickListener {
            if (!imgUrl.isNullOrEmpty()) {
                XPopup.Builder(this)
                    .asImageViewer(
                        findViewById<ImageView>(R.id.ivDriverlicense10),  //被点击的图片View
                        imgUrl,                                  //图片地址
                        NoCacheImageLoader()
                    )
                    .show()
            }
        }
        val ivQualificationCertificate211 =
            findViewById<ImageView>(R.id.ivQualificationCertificate211)
        ivQualificationCertificate211.setOnClickListener {
            if (imgFontUrl.isNotEmpty()) {
                XPopup.Builder(this)
                    .asImageViewer(
                        findViewById<ImageView>(R.id.ivQualificationCertificate211),  //被点击的图片View
                        imgFontUrl,                                  //图片地址
                        NoCacheImageLoader()
                    )
                    .show()
            }
        }
        val ivQualificationCertificate22 =
            findViewById<ImageView>(R.id.ivQualificationCertificate22)
        ivQualificationCertificate22.setOnClickListener {
            if (imgBackUrl.isNotEmpty()) {
                XPopup.Builder(this)
                    .asImageViewer(
                        findViewById<ImageView>(R.id.ivQualificationCertificate22),  //被点击的图片View
                        imgBackUrl,                                  //图片地址
                        NoCacheImageLoader()
                    )
                    .show()
            }
        }
        // All five inputs, including the gender and date fields that dialogs fill, are registered
        // with the helper together with the submit button.
        inputHelper = TextInputHelper(btnDriverlicense)
        inputHelper?.addViews(
            etDriverLicense1,
            etDriverLicense11,
            etDriverLicense2,
            etDriverLicense3,
            etDriverLicense4
        )
        // Both the label and the field open the same picker for gender and for date, so typed
        // input is not the only way to set them.
        tvDriverLicense7.setOnClickListener {
            showChoiseGender()
        }
        etDriverLicense2.setOnClickListener {
            showChoiseGender()
        }
        tvDriverLicense9.setOnClickListener {
            showChoiseDate()
        }
        etDriverLicense4.setOnClickListener {
            showChoiseDate()
        }
        tool_title.setLeftIconClickListener {
            ActivityHelper.finish(DriverLicenseActivity::class.java)
        }
        // true comes from the change icon shown once an image exists and goes straight to camera
        // or album; false comes from the upload prompt and shows the confirm dialog first. The ID
        // front and back pairs below follow the same rule.
        ivDriverLicenseChange.setOnClickListener {
            showChoiseDialog(true)
        }
        tvDriverLicense4.setOnClickListener {
            showChoiseDialog(false)
        }
        ivQualificationCertificateChange21.setOnClickListener {
            showIDFontChoiseDialog(true)
        }
        tvQualificationCertificate51.setOnClickListener {
            showIDFontChoiseDialog(false)
        }
        ivQualificationCertificateChange32.setOnClickListener {
            showIDReverseChoiseDialog(true)
        }
        tvQualificationCertificate44.setOnClickListener {
            showIDReverseChoiseDialog(false)
        }
        // Submit requires both ID image URLs; the licence URL and the text fields are sent as they
        // are.
        btnDriverlicense.clickDelay {
            if (imgFontUrl.isEmpty()) {
                ToastUtils.showShortToast("请上传身份证正面")
                return@clickDelay
            }
            if (imgBackUrl.isEmpty()) {
                ToastUtils.showShortToast("请上传身份证反面")
                return@clickDelay
            }
            // Argument order: licence date, licence URL, surname, given name, ID number, phone,
            // gender code, front URL, back URL. Gender text maps "男" to 0, "女" to 1 and anything
            // else to 3; for example, an empty field sends 3.
            mViewModel.addIdentityInfo(
                etDriverLicense4.text.toString().trim().dateAddGang(),
                imgUrl,
                etDriverLicense1.text.toString().trim(),
                etDriverLicense11.text.toString().trim(),
                etDriverLicense3.text.toString().trim(),
                phone,
                when (etDriverLicense2.text.toString().trim()) {
                    "男" -> {
                        0
                    }
                    "女" -> {
                        1
                    }
                    else -> {
                        3
                    }
                },
                imgFontUrl,
                imgBackUrl
            )
        }
    }

    /**
     * 驾驶证上传确认对话框
     */
    fun showConfirmDialog(action: Int) {
        // Confirm step for the licence image. onTake starts the camera or album path that matches
        // the action already chosen in the bottom dialog, then dismisses itself.
        ConfirmUploadPictureDialog.Builder(this, "驾驶证(黑本)", 1, action)
            .setOnTakeClick(object : ConfirmUploadPictureDialog.OnTakeClickLisener {
                override fun onTake(dialog: BaseDialog) {
                    when (action) {
                        BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                            goTakePicture()
                        }
                        BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                            goChoisePicture()
                        }
                    }
                    dialog.dismiss()
                }
            })
            .showDialog()
    }


    /**
     * Same confirm step for the ID front, leading to the ID front camera or album request codes.
     */
    fun showIDFontConfirmDialog(action:Int){
        ConfirmUploadPictureDialog.Builder(this,"身份证正面",1,action)
            .setOnTakeClick(object :ConfirmUploadPictureDialog.OnTakeClickLisener{
                override fun onTake(dialog: BaseDialog) {
                    when(action){
                        BottomChoisePictureDialog.TYPE_SELECT_CAMERA->{
                            goTakeIDFontPicture()
                        }
                        BottomChoisePictureDialog.TYPE_SELECT_ALBUM->{
                            goChoiseIDFontPicture()
                        }
                    }
                    dialog.dismiss()
                }
            }).showDialog()
    }

    /**
     * Same confirm step for the ID back, leading to the ID back request codes.
     */
    fun showIDReverseConfirmDialog(action:Int){
        ConfirmUploadPictureDialog.Builder(this,"身份证反面",1,action)
            .setOnTakeClick(object :ConfirmUploadPictureDialog.OnTakeClickLisener{
                override fun onTake(dialog: BaseDialog) {
                    when(action){
                        BottomChoisePictureDialog.TYPE_SELECT_CAMERA->{
                            goTakeIDReversePicture()
                        }
                        BottomChoisePictureDialog.TYPE_SELECT_ALBUM->{
                            goChoiseIDReversePicture()
                        }
                    }
                    dialog.dismiss()
                }
            }).showDialog()
    }

    /**
     * Bottom picker for the licence image; action is BottomChoisePictureDialog.TYPE_SELECT_CAMERA
     * or TYPE_SELECT_ALBUM, and any other value does nothing.
     */
    private fun showChoiseDialog(type: Boolean) {
        BottomChoisePictureDialog.Builder(this)
            .setOnTakeChoisedLisenter(object : BottomChoisePictureDialog.Builder.OnTakeClick {
                override fun onChoise(action: Int) {
                    if (!type) {
                        showConfirmDialog(action)
                    } else {
                        when (action) {
                            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                                goTakePicture()
                            }
                            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                                goChoisePicture()
                            }
                        }
                    }
                }
            })
            .showDialog()
    }

    /**
     * ID front version of showChoiseDialog with the same type rule.
     */
    private fun showIDFontChoiseDialog(type:Boolean){
        BottomChoisePictureDialog.Builder(this)
            .setOnTakeChoisedLisenter(object : BottomChoisePictureDialog.Builder.OnTakeClick {
                override fun onChoise(action: Int) {
                    if (!type) {
                        showIDFontConfirmDialog(action)
                    } else {
                        when (action) {
                            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                                goTakeIDFontPicture()
                            }
                            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                                goChoiseIDFontPicture()
                            }
                        }
                    }
                }
            })
            .showDialog()
    }

    /**
     * ID back version of showChoiseDialog with the same type rule.
     */
    private fun showIDReverseChoiseDialog(type:Boolean){
        BottomChoisePictureDialog.Builder(this)
            .setOnTakeChoisedLisenter(object : BottomChoisePictureDialog.Builder.OnTakeClick {
                override fun onChoise(action: Int) {
                    if (!type) {
                        showIDReverseConfirmDialog(action)
                    } else {
                        when (action) {
                            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                                goTakeIDReversePicture()
                            }
                            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                                goChoiseIDReversePicture()
                            }
                        }
                    }
                }
            })
            .showDialog()
    }

    /**
     * The chosen date is formatted with dateAddGang into the field, then read back from the field,
     * so the draft stores exactly the text shown.
     */
    private fun showChoiseDate() {
        BottomChoiseDateDialog.Builder(this)
            .setOnDateChoiseLisenter(object : BottomChoiseDateDialog.Builder.OnChoiseDateLisenter {
                override fun onChoiseData(data: String) {
                    etDriverLicense4.setText(data.dateAddGang())
                    // Needed because etDriverLicense4 has no text watcher; without this the draft
                    // would keep the old date.
                    firstGetTime = etDriverLicense4.text.toString().trim()
                    saveLocal()
                }
            }).showDialog()
    }

    /**
     * Gender has no text watcher either, so the chosen text is copied into xingbie and saved here.
     */
    private fun showChoiseGender() {
        BottomChoiseGenderDialog.Builder(this)
            .setOnGenderChoisedLisenter(object : BottomChoiseGenderDialog.Builder.OnGenderClick {
                override fun onChoiseGender(gender: String) {
                    etDriverLicense2.setText(gender)
                    xingbie = etDriverLicense2.text.toString().trim()
                    saveLocal()
                }
            })
            .showDialog()
    }

    override fun observe() {
        super.observe()
        // Shows or hides the progress dialog with each loading state the view model posts.
        mViewModel.loadingStatus.observe(this) { loading: Boolean? ->
            if (loading!!) {
                showProgressDialog(R.string.loading)
            } else {
                dismissProgressDialog()
            }
        }
        // One LiveData carries all OCR results, so typeOcr, set in onActivityResult before ocrImg,
        // picks the handler. A value outside the three pairs, such as the initial 0, ignores the
        // result.
        mViewModel.authOcrBean.observe(this) { authOcrBean: AuthOcrBean? ->
            if (typeOcr == 1 || typeOcr == 2) {
                showOrcData(authOcrBean)
            }
            if (typeOcr == 6 || typeOcr == 4) {
                // 身份证正面
                showOrcIDFontData(authOcrBean)
            }
            if (typeOcr == 7 || typeOcr == 5) {

                showOrcIDBackData(authOcrBean)
            }
        }
        // On success, moves on to the vehicle licence step with the same phone and status.
        mViewModel.addSuccess.observe(this) { addSuccess: Boolean ->
            if (addSuccess) {
                DrivingLicenseActivity.startActivity(phone, auditStatus)
            }
        }
        // A null result falls back to the draft saved by saveLocal, so a failed or empty fetch
        // still restores earlier input.
        mViewModel.getIdentity.observe(this) { driverLicenceBean ->
            if (driverLicenceBean == null) {
                this.driverLicenceBean = LocalAuthInfoStore.localAuthInfo.driverLicenceBean
                setLocalData()
            } else {
                this.driverLicenceBean = driverLicenceBean
                setLocalData()
            }
        }
    }

    /**
     * Applies driverLicenceBean only when its ID number is non-empty; otherwise the form stays as
     * it was. The values are copied into the draft fields and into authInfo, then changeUI
     * displays them from authInfo. If authInfo is null, the fields are still set but changeUI
     * shows nothing.
     */
    private fun setLocalData() {
        if (driverLicenceBean.id_no.isNotEmpty()) {
            xing = driverLicenceBean.driver_last_name
            ming = driverLicenceBean.driver_name
            xingbie = driverLicenceBean.sex
            idNo = driverLicenceBean.id_no
            firstGetTime = driverLicenceBean.driver_card_get_time

            imgUrl = driverLicenceBean.driver_card_img_url
            imgFontUrl = driverLicenceBean.driver_id_font_img_url
            imgBackUrl = driverLicenceBean.driver_id_back_img_url
            authInfo?.let {
                it.base_driver_situation.driver_card_img_url = imgUrl
                it.base_driver_situation.driver_font_img_url = imgFontUrl
                it.base_driver_situation.driver_back_img_url = imgBackUrl
                it.driver_info.driver_name = ming
                it.driver_info.driver_last_name = xing

                // The draft stores gender as text: "男" becomes 0 and anything else 1, matching the
                // mapping changeUI reverses.
                it.base_driver_situation.sex = if (xingbie == "男") 0 else 1
                it.base_driver_situation.id_no = idNo
                it.base_driver_situation.driver_card_get_time = firstGetTime
            }
            changeUI()
        }
    }

    /**
     * Licence OCR result: stores and shows the image, swaps the prompt group for the image group,
     * and overwrites only the inputs whose OCR value is not blank. For example, a blank id_no
     * keeps what the user typed. All five inputs are then read back trimmed and saved, so the
     * draft matches the screen.
     */
    private fun showOrcData(authOcrBean: AuthOcrBean?) {
        if (authOcrBean != null) {
            imgUrl = authOcrBean.img_url
            Glide.with(this)
                .load(authOcrBean.img_url)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(8))
                )
                .into(findViewById<ImageView>(R.id.ivDriverlicense10))
            val ivDriverlicense10 = findViewById<ImageView>(R.id.ivDriverlicense10)
            ivDriverlicense10.isClickable = true
            ivDriverlicense10.isFocusable = true
            // Logs the whole OCR result as JSON.
            LogUtils.i2(Gson().toJson(authOcrBean))
            findViewById<Group>(R.id.groupDriverlicense1).visibility = GONE
            findViewById<Group>(R.id.groupDriverlicense2).visibility = VISIBLE
            if (!authOcrBean.driver_last_name.isBlank()) {
                etDriverLicense1.setText(authOcrBean.driver_last_name)
            }
            if (!authOcrBean.driver_name.isBlank()) {
                etDriverLicense11.setText(authOcrBean.driver_name)
            }
            if (!authOcrBean.sex.isBlank()) {
                etDriverLicense2.setText(authOcrBean.sex)
            }
            if (!authOcrBean.id_no.isBlank()) {
                etDriverLicense3.setText(authOcrBean.id_no)
            }
            if (!authOcrBean.driver_card_get_time.isBlank()) {
                etDriverLicense4.setText(authOcrBean.driver_card_get_time.dateAddGang())
            }
            xing = etDriverLicense1.text.toString().trim()
            ming = etDriverLicense11.text.toString().trim()
            xingbie = etDriverLicense2.text.toString().trim()
            idNo = etDriverLicense3.text.toString().trim()
            firstGetTime = etDriverLicense4.text.toString().trim()
            saveLocal()
        }
    }

    /**
     * ID front result: only the image URL is used; none of the text fields are touched.
     */
    private fun showOrcIDFontData(authOcrBean: AuthOcrBean?) {
        if (authOcrBean != null) {
            imgFontUrl = authOcrBean.img_url
            Glide.with(this)
                .load(authOcrBean.img_url)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(8))
                )
                .into(findViewById<ImageView>(R.id.ivQualificationCertificate211))
            val ivQualificationCertificate211 =
                findViewById<ImageView>(R.id.ivQualificationCertificate211)
            ivQualificationCertificate211.isClickable = true
            ivQualificationCertificate211.isFocusable = true

            findViewById<Group>(R.id.groupQualificationCertificate21).visibility = GONE
            findViewById<ImageView>(R.id.ivQualificationCertificateChange21).visibility = VISIBLE

            imgFontUrl = authOcrBean.img_url
            saveLocal()
        }
    }

    /**
     * ID back result: image only, shown in the back preview with the change icon made visible.
     */
    private fun showOrcIDBackData(authOcrBean: AuthOcrBean?) {
        if (authOcrBean != null) {
            imgBackUrl = authOcrBean.img_url
            Glide.with(this)
                .load(authOcrBean.img_url)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(8))
                )
                .into(findViewById<ImageView>(R.id.ivQualificationCertificate22))
            val ivQualificationCertificate22 =
                findViewById<ImageView>(R.id.ivQualificationCertificate22)
            ivQualificationCertificate22.isClickable = true
            ivQualificationCertificate22.isFocusable = true

            findViewById<Group>(R.id.groupQualificationCertificate22).visibility = GONE
            findViewById<ImageView>(R.id.ivQualificationCertificateChange32).visibility = VISIBLE

            imgBackUrl = authOcrBean.img_url
            saveLocal()
        }
    }

    /**
     * Gallery pick for the licence, started from the permission callback. The result returns as
     * REQUEST_CODE_PICK_IMAGE and is then sent through CameraActivity.
     */
    fun goChoisePicture() {
        PermissionStrategy.with(this@DriverLicenseActivity)
            .request(
                getString(R.string.certification_content_by_shenhe),
                2,
                object : com.quavotia.taxidriver.common.widgets.permission.Consumer {
                    override fun accept(granted: List<String>, isAll: Boolean) {
                        val pickIntent = Intent(Intent.ACTION_PICK)
                        pickIntent.type = "image/*"
                        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE)
                    }
                })
    }

    /**
     * Same gallery pick, returning as REQUEST_CODE_PICK_ID_FONT_IMAGE.
     */
    fun goChoiseIDFontPicture(){
        PermissionStrategy.with(this@DriverLicenseActivity)
            .request(
                getString(R.string.certification_content_by_shenhe),
                2,
                object : com.quavotia.taxidriver.common.widgets.permission.Consumer {
                    override fun accept(granted: List<String>, isAll: Boolean) {
                        val pickIntent = Intent(Intent.ACTION_PICK)
                        pickIntent.type = "image/*"
                        startActivityForResult(pickIntent, REQUEST_CODE_PICK_ID_FONT_IMAGE)
                    }
                })
    }

    /**
     * Same gallery pick, returning as REQUEST_CODE_PICK_ID_REVERSE_IMAGE.
     */
    fun goChoiseIDReversePicture(){
        PermissionStrategy.with(this@DriverLicenseActivity)
            .request(
                getString(R.string.certification_content_by_shenhe),
                2,
                object : com.quavotia.taxidriver.common.widgets.permission.Consumer {
                    override fun accept(granted: List<String>, isAll: Boolean) {
                        val pickIntent = Intent(Intent.ACTION_PICK)
                        pickIntent.type = "image/*"
                        startActivityForResult(pickIntent, REQUEST_CODE_PICK_ID_REVERSE_IMAGE)
                    }
                })
    }

    /**
     * Opens CameraActivity writing to the file getSaveFile(this, true) names. onActivityResult
     * asks for that path again and sends that file to OCR, so the two calls must name the same
     * file.
     */
    fun goTakePicture() {
        PermissionStrategy.with(this@DriverLicenseActivity)
            .request(
                getString(R.string.privacy_camera_photo),
                1,
                object : com.quavotia.taxidriver.common.widgets.permission.Consumer {
                    override fun accept(granted: List<String>, isAll: Boolean) {
                        val intent = Intent(this@DriverLicenseActivity, CameraActivity::class.java)
                        intent.putExtra(
                            "outputFilePath",
                            FileUtils.getSaveFile(this@DriverLicenseActivity, true)?.absolutePath
                        )
                        intent.putExtra("contentType", "general")
                        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTRUE)
                    }
                })
    }

    /**
     * Camera capture for the ID front, returning as REQUEST_CODE_TAKE_ID_FONT_PICTRUE.
     */
    fun goTakeIDFontPicture(){
        PermissionStrategy.with(this@DriverLicenseActivity)
            .request(
                getString(R.string.privacy_camera_photo),
                1,
                object : com.quavotia.taxidriver.common.widgets.permission.Consumer {
                    override fun accept(granted: List<String>, isAll: Boolean) {
                        val intent = Intent(this@DriverLicenseActivity, CameraActivity::class.java)
                        intent.putExtra(
                            "outputFilePath",
                            FileUtils.getSaveFile(this@DriverLicenseActivity, true)?.absolutePath
                        )
                        intent.putExtra("contentType", "general")
                        startActivityForResult(intent, REQUEST_CODE_TAKE_ID_FONT_PICTRUE)
                    }
                })
    }

    /**
     * Camera capture for the ID back, returning as REQUEST_CODE_TAKE_ID_REVERSE_PICTRUE.
     */
    fun goTakeIDReversePicture(){
        PermissionStrategy.with(this@DriverLicenseActivity)
            .request(
                getString(R.string.privacy_camera_photo),
                1,
                object : com.quavotia.taxidriver.common.widgets.permission.Consumer {
                    override fun accept(granted: List<String>, isAll: Boolean) {
                        val intent = Intent(this@DriverLicenseActivity, CameraActivity::class.java)
                        intent.putExtra(
                            "outputFilePath",
                            FileUtils.getSaveFile(this@DriverLicenseActivity, true)?.absolutePath
                        )
                        intent.putExtra("contentType", "general")
                        startActivityForResult(intent, REQUEST_CODE_TAKE_ID_REVERSE_PICTRUE)
                    }
                })
    }

    /**
     * Two-stage routing. Capture codes and the codes that come back from CameraActivity after a
     * gallery pick send the saved file to OCR. Gallery-pick codes open CameraActivity on the
     * picked URI and wait for its own code. Example for the licence: 0x02 sets typeOcr 2 and opens
     * CameraActivity, which returns 0x03; that sets typeOcr 1 and calls ocrImg(1, file).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TAKE_PICTRUE || requestCode == REQUEST_CODE_PICK_BACK && resultCode == Activity.RESULT_OK) {
            // A null result intent stops OCR here, leaving typeOcr and imgFile unchanged.
            if (data == null) {
                return
            }
            typeOcr = 1
            val filePath = FileUtils.getSaveFile(this, true).absolutePath
            imgFile = File(filePath)

            imgFile?.let { mViewModel.ocrImg(1, it) }
        }
        if (requestCode == REQUEST_CODE_TAKE_ID_FONT_PICTRUE || requestCode == REQUEST_CODE_PICK_ID_FONT_BACK && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            typeOcr = 6
            val filePath = FileUtils.getSaveFile(this, true).absolutePath
            imgFile = File(filePath)

            // Both ID sides call ocrImg with 5; only typeOcr, 6 here and 7 below, tells the
            // observer which preview to fill.
            imgFile?.let { mViewModel.ocrImg(5, it) }
        }

        if (requestCode == REQUEST_CODE_TAKE_ID_REVERSE_PICTRUE || requestCode == REQUEST_CODE_PICK_ID_REVERSE_BACK && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            typeOcr = 7
            val filePath = FileUtils.getSaveFile(this, true).absolutePath
            imgFile = File(filePath)

            imgFile?.let { mViewModel.ocrImg(5, it) }
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picked URI is passed as a string in imageUri, together with the same output path
            // the later OCR step reads.
            val uri = data?.data
            typeOcr = 2
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra(
                "outputFilePath",
                FileUtils.getSaveFile(this, true).absolutePath
            )
            intent.putExtra("contentType", "general")
            intent.putExtra("imageUri", "$uri")
            intent.putExtra("pick", "pick_id")
            startActivityForResult(intent, REQUEST_CODE_PICK_BACK)
        }
        if (requestCode == REQUEST_CODE_PICK_ID_FONT_IMAGE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            typeOcr = 4
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra(
                "outputFilePath",
                FileUtils.getSaveFile(this, true).absolutePath
            )
            intent.putExtra("contentType", "general")
            intent.putExtra("imageUri", "$uri")
            intent.putExtra("pick", "pick_id")
            startActivityForResult(intent, REQUEST_CODE_PICK_ID_FONT_BACK)
        }

        if (requestCode == REQUEST_CODE_PICK_ID_REVERSE_IMAGE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            typeOcr = 5
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra(
                "outputFilePath",
                FileUtils.getSaveFile(this, true).absolutePath
            )
            intent.putExtra("contentType", "general")
            intent.putExtra("imageUri", "$uri")
            intent.putExtra("pick", "pick_id")
            startActivityForResult(intent, REQUEST_CODE_PICK_ID_REVERSE_BACK)
        }
    }

    /**
     * Watches only surname, given name and ID number. Gender and date change only through their
     * dialogs, which save on their own. Each keystroke stores the untrimmed text and saves the
     * whole draft.
     */
    private fun edittextWatcher() {
        val etDriverLicense1 = findViewById<EditText>(R.id.etDriverLicense1)
        etDriverLicense1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
                xing = text.toString()
                saveLocal()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        val etDriverLicense11 = findViewById<EditText>(R.id.etDriverLicense11)
        etDriverLicense11.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
                ming = text.toString()
                saveLocal()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        val etDriverLicense3 = findViewById<EditText>(R.id.etDriverLicense3)
        etDriverLicense3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
                idNo = text.toString()
                saveLocal()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Copies every draft field and all three image URLs into driverLicenceBean, puts it on the
     * view model's localAuthBean and persists it through LocalAuthInfoStore. It runs on every
     * watched keystroke, dialog choice and OCR result.
     */
    private fun saveLocal() {
        driverLicenceBean.driver_last_name = if (xing.isNotEmpty()) xing else ""
        driverLicenceBean.driver_name = if (ming.isNotEmpty()) ming else ""
        driverLicenceBean.sex = if (xingbie.isNotEmpty()) xingbie else ""
        driverLicenceBean.id_no = if (idNo.isNotEmpty()) idNo else ""
        driverLicenceBean.driver_card_get_time = if (firstGetTime.isNotEmpty()) firstGetTime else ""
        driverLicenceBean.driver_card_img_url = imgUrl
        driverLicenceBean.driver_id_font_img_url = imgFontUrl
        driverLicenceBean.driver_id_back_img_url = imgBackUrl

        mViewModel.localAuthBean.driverLicenceBean = driverLicenceBean
        LocalAuthInfoStore.setDriverInfo(mViewModel.localAuthBean.driverLicenceBean)
    }

    /**
     * Releases the views registered with the input helper in initWidgets.
     */
    override fun onDestroy() {
        super.onDestroy()
        inputHelper?.removeViews()
    }

    /**
     * Request codes 0x01 to 0x09 are distinct, so each camera, gallery and re-crop step can be
     * told apart in onActivityResult.
     */
    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_AUDIT_STATUS = "extra_audit_status"
        private const val REQUEST_CODE_PICK_IMAGE = 0x02
        private const val REQUEST_CODE_TAKE_PICTRUE = 0x01
        private const val REQUEST_CODE_PICK_BACK = 0x03
        private const val REQUEST_CODE_PICK_ID_FONT_IMAGE = 0x04
        private const val REQUEST_CODE_PICK_ID_REVERSE_IMAGE = 0x05
        private const val REQUEST_CODE_TAKE_ID_FONT_PICTRUE = 0x06
        private const val REQUEST_CODE_PICK_ID_FONT_BACK = 0x08
        private const val REQUEST_CODE_TAKE_ID_REVERSE_PICTRUE = 0x07
        private const val REQUEST_CODE_PICK_ID_REVERSE_BACK = 0x09
        /**
         * Starts the screen through ActivityHelper with the phone and audit status under the keys
         * saveData reads back.
         */
        fun startActivity(phone: String, auditStatus: Int) {
            val params: HashMap<String, Any> = HashMap<String, Any>()
            params[EXTRA_PHONE] = phone
            params[EXTRA_AUDIT_STATUS] = auditStatus
            ActivityHelper.start(DriverLicenseActivity::class.java, params)

        }
    }
}
