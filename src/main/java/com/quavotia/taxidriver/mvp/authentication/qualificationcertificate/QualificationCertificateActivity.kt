/*
 * Runs the work-qualification step of a driver authentication flow. The form holds a company
 * picker, card and certificate fields, a physical-exam report file, a photo of the driver with the
 * car and a photo of the certificate. Each upload goes to the view model's ocrImg, and the result
 * comes back through qualificationOcrBean into showOrcData. The mutable pictureType field decides
 * which slot a result fills, so every tap handler sets it before it opens a camera, gallery or
 * file picker. saveLocal mirrors every edit and upload into the view model's local bean and
 * LocalAuthInfoStore, which initView reads back when the audit status is 4. On submit the form is
 * validated and sent with addWorkInfo, and a success closes the earlier steps and opens the commit
 * screen.
 */
package com.quavotia.taxidriver.mvp.authentication.qualificationcertificate

import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.quavotia.common.base.BaseVmActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.ext.dateAddGang
import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DeptNameBean
import com.quavotia.common.model.bean.WorkInfoBean
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.LocalAuthInfoStore
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.TextInputHelper
import com.quavotia.common.utils.showToast
import com.quavotia.lib_common.app.utils.FileUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.BottomChoiseCarTypeDialog
import com.quavotia.taxidriver.common.widgets.BottomChoiseDateDialog
import com.quavotia.taxidriver.common.widgets.BottomChoiseDialog
import com.quavotia.taxidriver.common.widgets.BottomChoiseEndDateDialog
import com.quavotia.taxidriver.common.widgets.BottomChoisePictureDialog
import com.quavotia.taxidriver.common.widgets.ConfirmPhysicalUploadDialog
import com.quavotia.taxidriver.common.widgets.ConfirmUploadPictureDialog
import com.quavotia.taxidriver.mvp.authentication.AuthenticationCommitActivity
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity
import com.quavotia.taxidriver.mvp.authentication.driverlicense.NoCacheImageLoader
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseActivity
import com.lxj.xpopup.XPopup

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import droidninja.filepicker.utils.Orientation

import kotlinx.android.synthetic.main.activity_qualification_certificate.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * mViewModel comes from BaseVmActivity and is typed by viewModelClass below. The form state lives
 * in the mutable fields that follow, and saveLocal persists it.
 */
class QualificationCertificateActivity :
    BaseVmActivity<QualificationCertificateViewModel>() {


    /**
     * Snapshot from AuthInfoStore. When it is null, both the status-3 prefill and showLocalData do
     * nothing.
     */
    private var authInfo: AuthInfoBean? = null
    /**
     * Set in saveData from the intent extra, defaulting to an empty string. It is only read when
     * it is forwarded to AuthenticationCommitActivity after a successful submit.
     */
    private lateinit var phone: String
    /**
     * Starts at -1 unless the intent supplies a status. Any value other than 4 is replaced by the
     * status in authInfo when authInfo exists, and the final value is forwarded on success.
     */
    private var auditStatus = -1
    /**
     * Selects the upload slot. showOrcData, goTakePicture and the camera branch of
     * onActivityResult all switch on this field, not on an argument, so it must hold the right
     * PICTURE_TYPE value when a result arrives.
     */
    private var pictureType: Int = 0
    /**
     * The three URLs below come from OCR responses or from a restored draft. A blank value blocks
     * submit, and each one is sent to addWorkInfo as it stands.
     */
    private var urlQua = ""
    private var urlWithCar = ""
    private var urlWithCertificate = ""
    /**
     * These hold the last local file handed to ocrImg for each slot. They are only written and
     * passed on, never read back for display.
     */
    private var imgFileQua: File? = null
    private var imgFileWithCar: File? = null
    private var imgFileWithCertificate: File? = null
    /**
     * Created in initWidgets around the submit button and released in onDestroy.
     */
    private var inputHelper: TextInputHelper? = null

    /**
     * Filled by initTypeList. The car-type dialog returns a position, and that position indexes
     * this list directly, so the list order must match the data given to setDatas.
     */
    private val carTypeList: MutableList<String> = ArrayList()
    /**
     * Holds the company level currently shown in the picker. It is replaced on every drill-down,
     * so a returned position always refers to the list on screen.
     */
    private val companyList: MutableList<DeptNameBean> = ArrayList()
    /**
     * This has no visible field. It is set only from a company choice, from the restored draft or
     * from authInfo, and it is sent with submit.
     */
    private var deptDescription = ""
    /**
     * A draft object that saveLocal rewrites in full on every change. For status 4 it is replaced
     * in initView by the bean the view model already holds.
     */
    private var workInfoBean = WorkInfoBean()
    /**
     * The string fields from here down mirror the form. TextWatchers or dialog callbacks update
     * them, and saveLocal copies every one of them into workInfoBean.
     */
    private var deptName: String = ""
    private var validCard: String = ""
    private var validCardDate: String = ""
    private var qualificationCertificateNumber: String = ""
    private var qualificationCertificateStartDate: String = ""
    private var qualificationCertificateEndDate: String = ""
    private var qualificationCertificateAuthDriving: String = ""
    private var qualificationCertificateIssuedBy: String = ""

    /**
     * Reads the launch extras whose keys startActivity in the companion writes, then loads the
     * stored auth snapshot.
     */
    override fun saveData(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra(EXTRA_PHONE) ?: ""
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, -1)
        authInfo = AuthInfoStore.getAuthInfo()
    }


    override fun layoutRes(): Int {
        return R.layout.activity_qualification_certificate
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(toolQualificationCertificate)
            .keyboardEnable(true)
    }

    /**
     * Fills the form from one of two sources, then wires the widgets. Status 4 restores the local
     * draft. Any other status falls back to authInfo and prefills the form only when authInfo
     * itself reports status 3.
     */
    override fun initView() {
        super.initView()
        // Status 4 copies every field of the view model's local WorkInfoBean into this activity's
        // mirrors. They must be loaded before showLocalData writes them into authInfo.
        if (auditStatus == 4) {
            workInfoBean = mViewModel.getLocalAuthBean().workInfoBean
            LogCcUtils.i(TAG, workInfoBean.toString())
            deptDescription = workInfoBean.dept_description
            deptName = workInfoBean.dept_name
            validCard = workInfoBean.valid_card
            validCardDate = workInfoBean.valid_card_date
            urlQua = workInfoBean.url_qua
            urlWithCar = workInfoBean.url_with_car
            urlWithCertificate = workInfoBean.url_with_certificate
            qualificationCertificateAuthDriving =
                workInfoBean.qualification_certificate_auth_driving
            qualificationCertificateEndDate = workInfoBean.qualification_certificate_end_date
            qualificationCertificateStartDate = workInfoBean.qualification_certificate_start_date
            qualificationCertificateNumber = workInfoBean.qualification_certificate_number
            qualificationCertificateIssuedBy = workInfoBean.qualification_certificate_issued_by
            // Here && binds tighter than ||, so the company counts only when both its name and
            // description are set. For example, a draft with deptName "X", an empty description
            // and all other listed values empty gives false, and nothing is shown. The certificate
            // number and date fields are not part of this test.
            if (deptName.isNotEmpty() && deptDescription.isNotEmpty() ||
                validCard.isNotEmpty() || validCardDate.isNotEmpty() ||
                urlQua.isNotEmpty() || urlWithCar.isNotEmpty() || urlWithCertificate.isNotEmpty()
            ) {
                showLocalData()
            }
        } else {
            if (authInfo != null) {
                // This overwrites the launch status with the one from authInfo. The updated value
                // is what gets forwarded after a successful submit.
                auditStatus = authInfo!!.base_driver_situation.audit_status
                deptDescription = authInfo!!.driver_info.dept_description
                deptName = authInfo!!.base_driver_situation.dept_name
                if (auditStatus == 3) {
                    changeUI()
                }
            }
        }
        // Runs after the prefill on purpose. The TextWatchers that call saveLocal are attached
        // here, so the setText calls in changeUI do not trigger saves during startup.
        initWidgets()
    }

    /**
     * A date picker that writes the formatted date into the view with id etDrivingLicense2, looked
     * up by id inside the callback, and then saves the draft.
     */
    private fun showChoiseDataDialog() {
        BottomChoiseDateDialog.Builder(this)
            .setOnDateChoiseLisenter(object : BottomChoiseDateDialog.Builder.OnChoiseDateLisenter {
                override fun onChoiseData(data: String) {
                    findViewById<EditText>(R.id.etDrivingLicense2).setText(data.dateAddGang())
                    saveLocal()
                }
            }).showDialog()
    }


    //把上一步的数据展示出来
    private fun changeUI() {
        // Fills the form from authInfo.base_driver_situation. When called from showLocalData, that
        // object has just been overwritten with the local draft. With a null authInfo the method
        // does nothing at all.
        if (authInfo != null) {
            // The report URL is read from LocalAuthInfoStore, which saveLocal writes, not from
            // authInfo. The other two URLs come from authInfo.
            urlQua = LocalAuthInfoStore.getUrlQua()
            urlWithCar = authInfo!!.base_driver_situation.group_photo_img_url
            urlWithCertificate = authInfo!!.base_driver_situation.driver_certificate_img_url
            etQualificationCertificate2.setText(authInfo!!.base_driver_situation.dept_name)
            etQualificationCertificate3.setText(authInfo!!.base_driver_situation.valid_card)
            etQualificationCertificate4.setText(authInfo!!.base_driver_situation.valid_card_date)
            etDriverLicense4.setText(authInfo!!.base_driver_situation.qualification_certificate_number)
            etDriverLicense5.setText(authInfo!!.base_driver_situation.qualification_certificate_start_date)
            etDriverLicense6.setText(authInfo!!.base_driver_situation.qualification_certificate_end_date)
            etDriverLicense7.setText(authInfo!!.base_driver_situation.qualification_certificate_auth_driving)
            etDriverLicense8.setText(authInfo!!.base_driver_situation.qualification_certificate_issued_by)

            // Swaps the upload prompt group for the change icon. It also shows the report's name,
            // derived from the URL by extractFileName.
            if (urlQua.isNotEmpty()) {
                ivQualificationCertificateChange1.visibility = View.VISIBLE
                groupQualificationCertificate1.visibility = View.GONE
                tvQualificationCertificate71.visibility = View.VISIBLE
                tvQualificationCertificate71.setText(extractFileName(urlQua))
            }
            if (urlWithCertificate.isNotEmpty()) {
                ivDriverLicenseChange.visibility = View.VISIBLE
                groupDriverlicense1.visibility = View.GONE
            }
            // The load runs even when the URL is empty. Only the visibility toggles above depend
            // on whether the URL is present.
            Glide.with(this).load(urlWithCertificate)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            8
                        )
                    )
                )//圆角
                .into(ivDriverlicense)
            if (urlWithCar.isNotEmpty()) {
                ivQualificationCertificateChange2.visibility = View.VISIBLE
                groupQualificationCertificate2.visibility = View.GONE
            }

            Glide.with(this).load(urlWithCar)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            8
                        )
                    )
                )//圆角
                .into(ivQualificationCertificate12)
            // Enabled unconditionally once prefilled. The click handler still validates every
            // required value before it submits.
            btnQualificationCertificate.isEnabled = true

        }
    }

    /**
     * Splits on any of "/", "?", "#" and "-" and keeps the last piece. For example,
     * "files/report-2.pdf" yields "2.pdf", and "a/b.pdf?x=1" yields "x=1".
     */
    fun extractFileName(url: String): String {
        return url.split("/", "?", "#", "-").last()
    }


    /**
     * Appends seven licence classes in fixed order. initWidgets runs once per initView, so this is
     * the only place the list gets filled.
     */
    private fun initTypeList() {
        carTypeList.add("A1")
        carTypeList.add("A2")
        carTypeList.add("A3")
        carTypeList.add("B1")
        carTypeList.add("B2")
        carTypeList.add("C1")
        carTypeList.add("C2")
    }

    /**
     * Wires the watchers, the car-type list, the submit validation and every tap target. Each
     * upload tap sets pictureType before it opens its dialog.
     */
    private fun initWidgets() {
        edittextWatcher()
        initTypeList()

        // Only the first two company fields are registered with the helper bound to the submit
        // button. The certificate fields are checked inside the click handler instead.
        inputHelper = TextInputHelper(btnQualificationCertificate)
        inputHelper!!.addViews(
            etQualificationCertificate1,
            etQualificationCertificate2
        )

        // Closes this screen through ActivityHelper by class rather than calling finish directly.
        toolQualificationCertificate.setLeftIconClickListener {
            ActivityHelper.finish(QualificationCertificateActivity::class.java)
        }
        // Checks run in a fixed order: report, car photo, certificate photo, then certificate
        // number, start date, end date, car type and issuing authority. The first failure shows
        // its toast and stops the submit.
        btnQualificationCertificate.setOnClickListener {
            if (urlQua.isBlank()) {
                showToast("请上传体检报告")
                return@setOnClickListener
            } else if (urlWithCar.isBlank()) {
                showToast("请上传人车合影照片")
                return@setOnClickListener
            } else if (urlWithCertificate.isBlank()) {
                showToast("请上传从业资格证照片")
                return@setOnClickListener
            } else if (etDriverLicense4.text.toString().trim().isEmpty()) {
                showToast("请输入从业资格证号")
                return@setOnClickListener
            } else if (etDriverLicense5.text.toString().trim().isEmpty()) {
                showToast("请选择有效期起始日期")
                return@setOnClickListener
            } else if (etDriverLicense6.text.toString().trim().isEmpty()) {
                showToast("请选择有效期结束日期")
                return@setOnClickListener
            } else if (etDriverLicense7.text.toString().trim().isEmpty()) {
                showToast("请选择准驾车型")
                return@setOnClickListener
            } else if (etDriverLicense8.text.toString().trim().isEmpty()) {
                showToast("请输入核发机关")
                return@setOnClickListener
            }
            // The argument order must match addWorkInfo's parameters. The card date and end date
            // pass through dateAddGang again, while the start date is sent as typed. The company
            // description comes from the hidden field, not from a view.
            mViewModel.addWorkInfo(
                etQualificationCertificate1.text.toString().trim(),
                deptDescription,
                deptName,
                urlWithCar,
                etQualificationCertificate3.text.toString().trim(),
                etQualificationCertificate4.text.toString().trim().dateAddGang(),
                urlQua,
                etDriverLicense8.text.toString().trim(),
                etDriverLicense6.text.toString().dateAddGang(),
                urlWithCertificate,
                etDriverLicense4.text.toString().trim(),
                etDriverLicense5.text.toString().trim(),
                etDriverLicense7.text.toString().trim()
            )
        }
        // The report slot goes straight to the file-picker dialog, with no camera or gallery
        // choice.
        ivQualificationCertificateChange1.setOnClickListener {
            pictureType = PICTURE_TYPE_QUA
            showQUADialog(PICTURE_TYPE_QUA)
        }
        tvQualificationCertificate41.setOnClickListener {
            pictureType = PICTURE_TYPE_QUA
            showQUADialog(PICTURE_TYPE_QUA)
        }
        // The value 3 matches none of the PICTURE_TYPE constants. Certificate results get
        // PICTURE_TYPE_CERTIFICATE assigned in onActivityResult before OCR runs. The change icon
        // passes true to skip the confirm step, and the text link passes false to show it.
        ivDriverLicenseChange.setOnClickListener {
            pictureType = 3
            showCertificateChoiseDialog(true)
        }
        tvDriverLicense4.setOnClickListener {
            pictureType = 3
            showCertificateChoiseDialog(false)

        }
        // The same pattern as the certificate: the change icon skips the confirm dialog and the
        // text link goes through it.
        ivQualificationCertificateChange2.setOnClickListener {
            pictureType = PICTURE_TYPE_WITH_CAR
            showChoiseDialog(true)
        }
        tvQualificationCertificate4.setOnClickListener {
            pictureType = PICTURE_TYPE_WITH_CAR
            showChoiseDialog(false)
        }
        // Hands the report URL to any app that can view it. The tap does nothing until a report
        // has been uploaded.
        ivQualificationCertificate11.setOnClickListener {
            if (urlQua.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(urlQua)
                startActivity(intent)
            }
        }
        // Opens XPopup's full-screen viewer on the car photo URL, using NoCacheImageLoader. The
        // tap does nothing until that URL is set.
        ivQualificationCertificate12.setOnClickListener {
            if (urlWithCar.isNotEmpty()) {
                XPopup.Builder(this)
                    .asImageViewer(
                        ivDriverlicense, urlWithCar,
                        NoCacheImageLoader()
                    )
                    .show()
            }

        }

        // Both taps request the company tree. The reply arrives asynchronously through depNames in
        // observe.
        tvQualificationCertificate7.setOnClickListener {
            mViewModel.deptNameInfo()
        }
        etQualificationCertificate2.setOnClickListener {
            mViewModel.deptNameInfo()
        }
        // Both the label and the field open the same card-date picker.
        tvQualificationCertificate9.setOnClickListener {
            showChoiseDate()
        }
        etQualificationCertificate4.setOnClickListener {
            showChoiseDate()
        }
        // The start and end date fields are only set through pickers. Their TextWatchers then
        // update the mirrors and save.
        etDriverLicense5.setOnClickListener {
            showStartChoiseDate()
        }
        etDriverLicense6.setOnClickListener {
            showEndChoiseDate()
        }
        // Opens the car-type picker. The chosen text lands in etDriverLicense7, whose watcher
        // saves it.
        etDriverLicense7.setOnClickListener {
            showChoiseCarType()
        }
    }

    /**
     * Unlike the start and end pickers, this one also sets validCardDate directly. It reads the
     * value back from the field after setText, because etQualificationCertificate4 has no
     * TextWatcher.
     */
    private fun showChoiseDate() {
        BottomChoiseDateDialog.Builder(this)
            .setOnDateChoiseLisenter(object : BottomChoiseDateDialog.Builder.OnChoiseDateLisenter {
                override fun onChoiseData(data: String) {
                    etQualificationCertificate4.setText(data.dateAddGang())
                    validCardDate = etQualificationCertificate4.text.toString().trim()
                    saveLocal()
                }
            }).showDialog()
    }

    /**
     * Only sets the text. The etDriverLicense5 watcher updates qualificationCertificateStartDate
     * and calls saveLocal.
     */
    private fun showStartChoiseDate() {
        BottomChoiseDateDialog.Builder(this)
            .setOnDateChoiseLisenter(object : BottomChoiseDateDialog.Builder.OnChoiseDateLisenter {
                override fun onChoiseData(data: String) {
                    etDriverLicense5.setText(data.dateAddGang())
                }
            }).showDialog()
    }

    /**
     * Uses the separate end-date dialog class. Saving happens through the etDriverLicense6
     * watcher.
     */
    private fun showEndChoiseDate() {
        BottomChoiseEndDateDialog.Builder(this)
            .setOnDateChoiseLisenter(object :
                BottomChoiseEndDateDialog.Builder.OnChoiseDateLisenter {
                override fun onChoiseData(data: String) {
                    etDriverLicense6.setText(data.dateAddGang())
                }
            }).showDialog()
    }

    /**
     * Subscribes to the view model's LiveData streams with this activity as lifecycle owner, so
     * the callbacks stop when the activity is destroyed.
     */
    override fun observe() {
        super.observe()
        mViewModel.loadingStatus.observe(this) {
            if (it) {
                showProgressDialog(R.string.loading)
            } else {
                dismissProgressDialog()
            }
        }
        // Every OCR reply, whichever slot started it, is routed through showOrcData. The current
        // pictureType decides where it goes.
        mViewModel.qualificationOcrBean.observe(this) {
            showOrcData(it)
        }
        // On success this finishes the two earlier licence screens, opens the commit screen with
        // the phone and the possibly updated auditStatus, and then closes itself.
        mViewModel.addWorkSuccess.observe(this) {
            if (it) {
                ActivityHelper.finish(
                    DriverLicenseActivity::class.java,
                    DrivingLicenseActivity::class.java
                )
                AuthenticationCommitActivity.startActivity(phone, auditStatus)
                finish()
            }
        }
        // An empty company list only shows a toast. A non-empty one opens the top-level picker.
        mViewModel.depNames.observe(this) {
            if (it.size > 0) {
                showChoiseComp(it)
            } else {
                showToast("暂无公司信息")
            }
        }
    }

    /**
     * Shows one level of the company tree. Picking an entry with confirm stores it. Picking
     * without confirm calls this method again with that entry's subset, which drills one level
     * down.
     */
    private fun showChoiseComp(datas: List<DeptNameBean>?) {
        // The list is cleared before the null check, so a null input leaves companyList empty and
        // opens no dialog.
        companyList.clear()
        datas?.let {
            companyList.addAll(conversion(it))
            BottomChoiseDialog.Builder(this)
                .setOnChoisedLisenter(object : BottomChoiseDialog.Builder.OnClick {
                    // The position is read from companyList, which at this point holds the
                    // converted list that was passed to setDatas.
                    override fun onChoise(position: Int, isConfirm: Boolean) {
                        if (isConfirm) {
                            deptDescription = companyList[position].dept_description
                            deptName = companyList[position].dept_name
                            etQualificationCertificate2.setText(deptName)
                            saveLocal()
                        } else {
                            showChoiseComp(companyList[position].subset)
                        }
                    }

                }).setDatas(companyList)
                .showDialog()
        }
    }

    /**
     * Flattens a top level by one step. When the first item has parent_id 0, each item is replaced
     * by its subset, or kept if it has none. For example, [A(subset A1, A2), B(no subset)] becomes
     * [A1, A2, B]. Any other list is copied as is. The input must not be empty, because datas[0]
     * is read unconditionally.
     */
    fun conversion(datas: List<DeptNameBean>): MutableList<DeptNameBean> {
        val result: MutableList<DeptNameBean> = ArrayList()
        val bean = datas[0]
        if (bean.parent_id == 0) {
            for (item in datas) {
                if (item.subset.size > 0) {
                    result.addAll(item.subset)
                } else {
                    result.add(item)
                }
            }
        } else {
            result.addAll(datas)
        }
        return result

    }

    /**
     * Only a confirmed choice writes the field. The returned position indexes carTypeList.
     */
    private fun showChoiseCarType() {
        BottomChoiseCarTypeDialog.Builder(this)
            .setOnChoisedLisenter(object : BottomChoiseCarTypeDialog.Builder.OnClick {
                override fun onChoise(position: Int, isConfirm: Boolean) {
                    if (isConfirm) {
                        etDriverLicense7.setText(carTypeList[position])
                    }
                }
            }).setDatas(carTypeList)
            .showDialog()

    }

    /**
     * Applies an OCR reply to the slot named by pictureType. A null reply leaves the stored URL
     * unchanged, but the change icon is still shown and the prompt hidden. Any other pictureType
     * value, such as 3, matches no branch and is ignored.
     */
    private fun showOrcData(data: AuthOcrBean?) {
        when (pictureType) {
            //体检报告
            PICTURE_TYPE_QUA -> {
                data?.let {
                    urlQua = it.img_url
                    saveLocal()
                }
                ivQualificationCertificateChange1.visibility = View.VISIBLE
                groupQualificationCertificate1.visibility = View.GONE
                tvQualificationCertificate71.visibility = View.VISIBLE
                tvQualificationCertificate71.setText(fileName)
            }
            //人车合影照片
            PICTURE_TYPE_WITH_CAR -> {
                data?.let {
                    urlWithCar = it.img_url
                    saveLocal()
                }
                ivQualificationCertificateChange2.visibility = View.VISIBLE
                groupQualificationCertificate2.visibility = View.GONE
                // Loads from the reply itself, not from urlWithCar, so a null reply passes null to
                // Glide.
                Glide.with(this).load(data?.img_url)
                    .centerCrop()
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                8
                            )
                        )
                    )//圆角
                    .into(ivQualificationCertificate12)
            }
            //从业资格证照片
            PICTURE_TYPE_CERTIFICATE -> {
                // Reached after onActivityResult sets pictureType to PICTURE_TYPE_CERTIFICATE,
                // even though the OCR call there passes PICTURE_TYPE_QUA as its type.
                data?.let {
                    urlWithCertificate = it.img_url
                    saveLocal()
                }
                ivDriverLicenseChange.visibility = View.VISIBLE
                groupDriverlicense1.visibility = View.GONE
                Glide.with(this).load(data?.img_url)
                    .centerCrop()
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                8
                            )
                        )
                    )//圆角
                    .into(ivDriverlicense)
            }

        }

    }

    /**
     * Display name of the last picked document. It is written by the picker result handler and by
     * readFileContent, and read only by the report branch of showOrcData.
     */
    private var fileName: String? = ""

    /**
     * Passed to every FilePickerBuilder call as the preselection. It is replaced with the picker's
     * returned list on each pick.
     */
    private val docPaths = ArrayList<String>()
    /**
     * The confirm step for the car-photo and report slots. The label and the number passed to the
     * dialog depend on pictureType. After confirming, the earlier album or camera choice is
     * carried out and the dialog is dismissed.
     */
    fun showConfirmDialog(options: Int) {
        var TypeName = "人车合影图片"
        if (pictureType == PICTURE_TYPE_QUA) {
            TypeName = "体检报告"
        }
        ConfirmUploadPictureDialog.Builder(
            this,
            TypeName,
            if (pictureType == PICTURE_TYPE_QUA) 3 else 4,
            options
        )
            .setOnTakeClick(
                object : ConfirmUploadPictureDialog.OnTakeClickLisener {
                    override fun onTake(dialog: BaseDialog) {
                        when (options) {
                            //图库
                            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                                goChoisePicture()
                            }
                            //拍照
                            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                                goTakePicture()
                            }
                        }
                        dialog.dismiss()
                    }
                }
            ).showDialog()
    }

    /**
     * The certificate counterpart of showConfirmDialog. It uses fixed label and number arguments
     * and routes to the certificate-specific gallery or camera launcher, which have their own
     * request codes.
     */
    fun showConfirmCertificateDialog(options: Int) {
        var TypeName = "从业资格证图片"
        ConfirmUploadPictureDialog.Builder(this, TypeName, 5, options)
            .setOnTakeClick(
                object : ConfirmUploadPictureDialog.OnTakeClickLisener {
                    override fun onTake(dialog: BaseDialog) {
                        when (options) {
                            //图库
                            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                                goChoiseCertificatePicture()
                            }
                            //拍照
                            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                                goTakeCertificatePicture()
                            }
                        }
                        dialog.dismiss()
                    }
                }
            )
            .showDialog()
    }

    /**
     * PICTURE_TYPE_QUA arrives as options and is forwarded to the dialog. Whatever is confirmed,
     * the report always goes through goChoiseFile.
     */
    private fun showQUADialog(options: Int) {
        var TypeName = "人车合影图片"
        if (pictureType == PICTURE_TYPE_QUA) {
            TypeName = "体检报告"
        }
        ConfirmPhysicalUploadDialog.Builder(
            this,
            TypeName,
            if (pictureType == PICTURE_TYPE_QUA) 3 else 4,
            options
        )
            .setOnTakeClick(
                object : ConfirmPhysicalUploadDialog.OnTakeClickLisener {
                    override fun onTake(dialog: BaseDialog) {
                        //添加文件
                        goChoiseFile()

                        dialog.dismiss()
                    }
                }
            ).showDialog()
    }

    /**
     * The car-photo source chooser. With isTake false, the chosen action first goes through
     * showConfirmDialog. With isTake true, the gallery or camera opens immediately.
     */
    private fun showChoiseDialog(isTake: Boolean) {
        BottomChoisePictureDialog.Builder(this)
            .setOnTakeChoisedLisenter(object : BottomChoisePictureDialog.Builder.OnTakeClick {
                override fun onChoise(action: Int) {
                    if (!isTake) {
                        showConfirmDialog(action)
                    } else {
                        when (action) {
                            //图库
                            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                                goChoisePicture()
                            }
                            //拍照
                            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                                goTakePicture()
                            }
                        }
                    }
                }
            })
            .showDialog()
    }

    /**
     * The same two-step or direct behaviour as showChoiseDialog, but it routes to the certificate
     * launchers so the results come back under the certificate request codes.
     */
    private fun showCertificateChoiseDialog(isTake: Boolean) {
        BottomChoisePictureDialog.Builder(this)
            .setOnTakeChoisedLisenter(object : BottomChoisePictureDialog.Builder.OnTakeClick {
                override fun onChoise(action: Int) {
                    if (!isTake) {
                        showConfirmCertificateDialog(action)
                    } else {
                        when (action) {
                            //图库
                            BottomChoisePictureDialog.TYPE_SELECT_ALBUM -> {
                                goChoiseCertificatePicture()
                            }
                            //拍照
                            BottomChoisePictureDialog.TYPE_SELECT_CAMERA -> {
                                goTakeCertificatePicture()
                            }
                        }
                    }
                }
            })
            .showDialog()

    }

    /**
     * 跳转图库
     */
    fun goChoisePicture() {
        // The picked image is not uploaded directly. onActivityResult forwards its URI to
        // CameraActivity, and the cropped output comes back as REQUEST_CODE_PICK_BACK.
        val intent =
            Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(
            intent,
            REQUEST_CODE_PICK_IMAGE
        )

    }

    fun goChoiseCertificatePicture() {
        val intent =
            Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(
            intent,
            REQUEST_CODE_CERTIFICATE_PICK_IMAGE
        )

    }

    /**
     * 跳转文件选择：体检报告
     */
    private fun goChoiseFile() {
        // Opens the single-file document picker, provided that storage permissions are held.
        // Missing runtime permissions trigger a request, and onRequestPermissionsResult opens the
        // picker once it is granted. On Android R and later without all-files access, the settings
        // screen opens instead, and the 988 result reopens the picker.
        var extensions = arrayOf(".pdf", ".doc")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Both storage permissions being granted is not enough on R and later. Without
                // external-storage-manager access the settings screen is opened instead of the
                // picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!android.os.Environment.isExternalStorageManager()) {
                        val intent =
                            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        // The result is handled by the 988 branch of onActivityResult, which opens
                        // the picker only when RESULT_OK comes back.
                        startActivityForResult(intent, 988)
                    } else {
                        // 开始选择文件
                        FilePickerBuilder.getInstance()
                            .setMaxCount(1)
                            .setSelectedFiles(docPaths)
                            .setActivityTheme(R.style.AppTheme)
                            .sortDocumentsBy(SortingTypes.name)
                            .addFileSupport("PDF", extensions)
                            .withOrientation(Orientation.UNSPECIFIED)
                            .pickFile(this)
                    }
                } else {
                    FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setSelectedFiles(docPaths)
                        .setActivityTheme(R.style.AppTheme)
                        .sortDocumentsBy(SortingTypes.name)
                        .addFileSupport("PDF", extensions)
                        .withOrientation(Orientation.UNSPECIFIED)
                        .pickFile(this)
                }
            } else {
                // The order of this array fixes the grantResults indices read in
                // onRequestPermissionsResult: index 0 is READ and index 1 is WRITE.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    REQUEST_PERMISSION_CODE
                )
            }
        } else {
            FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(docPaths)
                .setActivityTheme(R.style.AppTheme)
                .sortDocumentsBy(SortingTypes.name)
                .addFileSupport("PDF", extensions)
                .withOrientation(Orientation.UNSPECIFIED)
                .pickFile(this)
        }
    }

    /**
     * Handles only the storage request started by goChoiseFile. Other request codes are left to
     * the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Both the read and the write grant must be present before the picker opens. Any
            // denial only shows a toast.
            if (grantResults.size > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                // 权限已授予，开始选择文件
                var extensions = arrayOf(".pdf", ".doc", ".docx")
                // The extension list here adds ".docx", which goChoiseFile's own list does not
                // have.
                FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setSelectedFiles(docPaths)
                    .setActivityTheme(R.style.AppTheme)
                    .sortDocumentsBy(SortingTypes.name)
                    .addFileSupport("PDF", extensions)
                    .withOrientation(Orientation.UNSPECIFIED)
                    .pickFile(this)
            } else {
                // 权限被拒绝，显示提示
                Toast.makeText(this, "Permission denied by user", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 跳转拍照
     */
    fun goTakePicture() {
        // Both branches launch CameraActivity the same way with the same output path. Any other
        // pictureType launches nothing. The result handler rebuilds the path with the same
        // FileUtils call and reads the file from there.
        when (pictureType) {
            //人车合影照片
            PICTURE_TYPE_WITH_CAR -> {
                val intent = Intent(this, CameraActivity::class.java)
                // The second argument to getSaveFile is true here and in every other call in this
                // class. The result handler builds its File with the same arguments.
                val filePath: String =
                    FileUtils.getSaveFile(
                        this,
                        true
                    ).absolutePath
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, filePath)
                intent.putExtra(
                    CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL
                )
                startActivityForResult(
                    intent,
                    REQUEST_CODE_TAKE_PICTRUE
                )
            }
            //体检报告
            PICTURE_TYPE_QUA -> {
                val intent = Intent(this, CameraActivity::class.java)
                val filePath: String =
                    FileUtils.getSaveFile(
                        this,
                        true
                    ).absolutePath
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, filePath)
                intent.putExtra(
                    CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL
                )
                startActivityForResult(
                    intent,
                    REQUEST_CODE_TAKE_PICTRUE
                )
            }
        }

    }

    /**
     * 跳转拍照
     */
    fun goTakeCertificatePicture() {
        // Same as goTakePicture, but it returns under REQUEST_CODE_CERTIFICATE_TAKE_PICTRUE, so
        // the certificate branch of onActivityResult handles it whatever pictureType holds.
        val intent = Intent(this, CameraActivity::class.java)
        val filePath: String =
            FileUtils.getSaveFile(
                this,
                true
            ).absolutePath
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, filePath)
        intent.putExtra(
            CameraActivity.KEY_CONTENT_TYPE,
            CameraActivity.CONTENT_TYPE_GENERAL
        )
        startActivityForResult(
            intent,
            REQUEST_CODE_CERTIFICATE_TAKE_PICTRUE
        )

    }

    /**
     * 拍照，图库回传
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result without an Intent is dropped here, whatever the request code or result code.
        // The branches below therefore only see results that carry data.
        if (data == null) {
            return
        }
        // Here && binds tighter than ||. The camera code enters whenever data exists, regardless
        // of resultCode, while the gallery round trip also needs RESULT_OK. A file is then built
        // from the shared save path and sent to OCR under pictureType.
        if (requestCode == REQUEST_CODE_TAKE_PICTRUE || requestCode == REQUEST_CODE_PICK_BACK && resultCode == RESULT_OK) {
            when (pictureType) {
                //人车合影照片
                PICTURE_TYPE_WITH_CAR -> {
                    val filePath: String =
                        FileUtils.getSaveFile(
                            this,
                            true
                        ).absolutePath
                    imgFileWithCar = File(filePath)
                    imgFileWithCar?.let {
                        mViewModel.ocrImg(pictureType, it)
                    }
                }
                //体检报告
                PICTURE_TYPE_QUA -> {
                    val filePath: String =
                        FileUtils.getSaveFile(
                            this,
                            true
                        ).absolutePath
                    imgFileQua = File(filePath)
                    imgFileQua?.let {
                        mViewModel.ocrImg(pictureType, it)
                    }
                }

            }
        }
        //从业资格证上传
        if (requestCode == REQUEST_CODE_CERTIFICATE_TAKE_PICTRUE || requestCode == REQUEST_CODE_CERTIFICATE_PICK_BACK && resultCode == RESULT_OK) {
            val filePath: String =
                FileUtils.getSaveFile(
                    this,
                    true
                ).absolutePath
            imgFileWithCertificate = File(filePath)
            imgFileWithCertificate?.let {
                // pictureType is set here so that showOrcData routes the reply to the certificate
                // slot. The type passed to ocrImg is PICTURE_TYPE_QUA, and the same && and ||
                // precedence applies to the condition above.
                pictureType = PICTURE_TYPE_CERTIFICATE
                mViewModel.ocrImg(PICTURE_TYPE_QUA, it)
            }
        }
        // The first leg of the gallery flow for the car-photo and report slots. The picked URI
        // goes to CameraActivity together with the output path, and the result returns as
        // REQUEST_CODE_PICK_BACK to the OCR branch above.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            val userProvidedUri = data.data
            val intent = Intent(this, CameraActivity::class.java)
            val filePath: String =
                FileUtils.getSaveFile(
                    this,
                    true
                ).absolutePath
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, filePath)
            intent.putExtra(
                CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_GENERAL
            )
            // These two extras are passed to CameraActivity along with the picked URI as a string.
            // A null URI would be sent as the text "null".
            intent.putExtra("imageUri", userProvidedUri.toString())
            intent.putExtra("pick", "pick_id")
            startActivityForResult(
                intent,
                REQUEST_CODE_PICK_BACK
            )
        }

        //从业资格证图库
        if (requestCode == REQUEST_CODE_CERTIFICATE_PICK_IMAGE && resultCode == RESULT_OK) {
            // The certificate version of the gallery hand-off. Its result returns as
            // REQUEST_CODE_CERTIFICATE_PICK_BACK and is handled by the certificate OCR branch.
            val userProvidedUri = data.data
            val intent = Intent(this, CameraActivity::class.java)
            val filePath: String =
                FileUtils.getSaveFile(
                    this,
                    true
                ).absolutePath
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, filePath)
            intent.putExtra(
                CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_GENERAL
            )
            intent.putExtra("imageUri", userProvidedUri.toString())
            intent.putExtra("pick", "pick_id")
            startActivityForResult(intent, REQUEST_CODE_CERTIFICATE_PICK_BACK)
        }
        // Reached after the all-files-access settings screen. This picker call sets no file
        // filter, unlike the other FilePickerBuilder calls.
        if (requestCode == 988 && resultCode == RESULT_OK) {
            //添加文件
            FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(docPaths)
                .setActivityTheme(R.style.AppTheme)
                .sortDocumentsBy(SortingTypes.name)
                .withOrientation(Orientation.UNSPECIFIED)
                .pickFile(this)
        }
        // Reads SELECTED_DOCS, replaces docPaths with it and uploads only the first path under the
        // current pictureType. An empty selection uploads nothing.
        if (requestCode == 234 && resultCode == RESULT_OK) {
            var docPaths = data.getStringArrayListExtra("SELECTED_DOCS")
            // The field list is replaced by the new selection, so index 0 is the file just
            // picked, and the same list is passed back to the picker as the preselection.
            this.docPaths.clear()
            docPaths?.let { it1 -> this.docPaths.addAll(it1) }
            if (this.docPaths.isNotEmpty()) {
                var newFile = File(this.docPaths.get(0))
                fileName = newFile.name
                mViewModel.ocrImg(pictureType, newFile)
            }
        }
        //api调用系统文件管理
        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            // Copies the content URI into a real file on KitKat and later. On older versions only
            // a file-scheme URI gives a path, and anything else gives null and no upload.
            val selectedFileUri = data.data
            if (selectedFileUri != null) {
                // readFileContent also sets fileName, so the report slot can show the copied
                // file's name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val newFile = readFileContent(selectedFileUri)
                    newFile?.let {
                        // File is successfully read and saved
                        mViewModel.ocrImg(pictureType, it)
                    }
                } else {
                    // A null path leaves imgFileQua null, so no upload happens.
                    val filePath = getFilePathFromUri(selectedFileUri)
                    Log.d("MainActivity", "Selected file path: $filePath")
                    imgFileQua = filePath?.let { File(it) }
                    imgFileQua?.let {
                        mViewModel.ocrImg(pictureType, it)
                    }
                }
            }

        }

    }

    /**
     * Returns the raw path for a file-scheme URI and null for any other scheme, including content
     * URIs.
     */
    private fun getFilePathFromUri(uri: Uri): String? {
        return if (uri.scheme == "file") uri.path else null
    }

    /**
     * Copies a content URI into the public Documents directory under a name derived from the URI,
     * and returns that file. It returns null when the stream cannot be opened, when the name would
     * resolve outside the directory, or when an IOException occurs.
     */
    private fun readFileContent(uri: Uri): File? {
        val contentResolver: ContentResolver = contentResolver
        return try {
            // A provider that returns no stream makes the method return null before any file is
            // created.
            val stream: InputStream = contentResolver.openInputStream(uri) ?: return null
            val fileName = getFileNameFromUri(uri)
            this.fileName = fileName

            // fileName is recorded on the activity before the path check, so it holds the new name
            // even if the copy is then rejected.
            val directory = android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOCUMENTS
            )
            val file = File(directory, fileName)
            // Resolves the target and requires that it still lies inside the directory. For
            // example, a name that resolves into the parent directory fails the check, and the
            // method returns null.
            if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
                stream.close()
                Log.e(TAG, "Invalid file name: $fileName")
                return null
            }
            val fos = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var read: Int
            // Copies in 1024-byte chunks until read returns a value that is not positive. -1 marks
            // end of stream.
            while (stream.read(buffer).also { read = it } > 0) {
                fos.write(buffer, 0, read)
            }
            stream.close()
            fos.close()
            Log.d(TAG, "File saved successfully: ${file.absolutePath}")
            file
        } catch (e: IOException) {
            Log.e(TAG, "Error reading file content", e)
            null
        }
    }

    /**
     * Keeps only the last name component of the URI's last segment. For example, "docs/report.pdf"
     * gives "report.pdf". An empty, "." or ".." result falls back to a fixed default name.
     */
    private fun getFileNameFromUri(uri: Uri): String {
        val segment = uri.lastPathSegment ?: return "default_filename.txt"
        val name = File(segment).name
        return if (name.isEmpty() || name == "." || name == "..") "default_filename.txt" else name
    }

    /**
     * The request codes here must stay distinct from one another and from the literal 988, because
     * onActivityResult tests them one after another on the same call.
     */
    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_AUDIT_STATUS = "extra_audit_status"
        /**
         * Camera results and gallery round-trip results for the car-photo and report slots share
         * the same OCR branch. The certificate slot has its own camera, gallery and pick-back
         * codes.
         */
        private const val REQUEST_CODE_TAKE_PICTRUE = 0x0001
        private const val REQUEST_CODE_PICK_IMAGE = 0x0002
        private const val REQUEST_CODE_PICK_BACK = 0x0003
        private const val REQUEST_CODE_CERTIFICATE_TAKE_PICTRUE = 0x0007
        private const val REQUEST_CODE_CERTIFICATE_PICK_IMAGE = 0x0008
        private const val REQUEST_CODE_CERTIFICATE_PICK_BACK = 0x0004
        private const val REQUEST_CODE_PICK_FILE = 0x0006
        /**
         * These values are what pictureType holds and what ocrImg receives. showOrcData matches on
         * them.
         */
        private const val PICTURE_TYPE_QUA = 5
        private const val PICTURE_TYPE_WITH_CAR = 4
        private const val PICTURE_TYPE_CERTIFICATE = 6
        private const val REQUEST_PERMISSION_CODE = 1
        private const val REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 0X02

        /**
         * Launches this screen through ActivityHelper, with the phone number and status under the
         * same keys that saveData reads.
         */
        fun startActivity(phone: String, status: Int) {
            val params: MutableMap<String, Any> = HashMap()
            params[EXTRA_PHONE] = phone
            params[EXTRA_AUDIT_STATUS] = status
            ActivityHelper.start(QualificationCertificateActivity::class.java, params)
        }

    }

    /**
     * Tells the base class which view model to create for mViewModel.
     */
    override fun viewModelClass(): Class<QualificationCertificateViewModel> {
        return QualificationCertificateViewModel::class.java
    }


    /**
     * Each watcher copies the trimmed text into its mirror field and calls saveLocal on every
     * change. Text set by the pickers and by changeUI after this point also goes through these
     * watchers.
     */
    private fun edittextWatcher() {
        etQualificationCertificate3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The card number has no picker, so typing is its only input. It is saved on each
            // keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validCard = s.toString().trim()
                saveLocal()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //从业资格证号
        etDriverLicense4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                qualificationCertificateNumber = s.toString().trim()
                saveLocal()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etDriverLicense5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                qualificationCertificateStartDate = s.toString().trim()
                saveLocal()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etDriverLicense6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                qualificationCertificateEndDate = s.toString().trim()
                saveLocal()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etDriverLicense7.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                qualificationCertificateAuthDriving = s.toString().trim()
                saveLocal()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etDriverLicense8.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                qualificationCertificateIssuedBy = s.toString().trim()
                saveLocal()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }


    /**
     * Pushes the restored draft into authInfo's base_driver_situation and renders it through
     * changeUI. With a null authInfo nothing is shown, even when a draft exists. The report URL is
     * written to valid_card_img_url, but changeUI reads it back from LocalAuthInfoStore.
     */
    private fun showLocalData() {
        if (authInfo != null) {
            authInfo?.base_driver_situation?.dept_name = deptName
            authInfo?.base_driver_situation?.valid_card = validCard
            authInfo?.base_driver_situation?.valid_card_date = validCardDate
            authInfo?.base_driver_situation?.valid_card_img_url = urlQua
            authInfo?.base_driver_situation?.group_photo_img_url = urlWithCar
            authInfo?.base_driver_situation?.driver_certificate_img_url = urlWithCertificate
            authInfo?.base_driver_situation?.qualification_certificate_number =
                qualificationCertificateNumber
            authInfo?.base_driver_situation?.qualification_certificate_auth_driving =
                qualificationCertificateAuthDriving
            authInfo?.base_driver_situation?.qualification_certificate_issued_by =
                qualificationCertificateIssuedBy
            authInfo?.base_driver_situation?.qualification_certificate_start_date =
                qualificationCertificateStartDate
            authInfo?.base_driver_situation?.qualification_certificate_end_date =
                qualificationCertificateEndDate
            changeUI()
        }
    }

    /**
     * Copies every mirror field into workInfoBean and publishes it. Calling this after any single
     * change keeps the whole draft consistent, and initView reads it back when the status is 4.
     */
    private fun saveLocal() {
        workInfoBean.dept_description = deptDescription
        workInfoBean.dept_name = deptName
        workInfoBean.valid_card = validCard
        workInfoBean.valid_card_date = validCardDate
        workInfoBean.url_qua = urlQua
        workInfoBean.url_with_car = urlWithCar
        workInfoBean.url_with_certificate = urlWithCertificate
        workInfoBean.qualification_certificate_number = qualificationCertificateNumber
        workInfoBean.qualification_certificate_start_date = qualificationCertificateStartDate
        workInfoBean.qualification_certificate_end_date = qualificationCertificateEndDate
        workInfoBean.qualification_certificate_auth_driving = qualificationCertificateAuthDriving
        workInfoBean.qualification_certificate_issued_by = qualificationCertificateIssuedBy
        // The same bean is set on the view model's local auth bean and then stored together with
        // the report URL, which changeUI later reads through getUrlQua.
        mViewModel.getLocalAuthBean().workInfoBean = workInfoBean
        LocalAuthInfoStore.setWorkInfo(mViewModel.getLocalAuthBean().workInfoBean, urlQua)
    }

    /**
     * Releases the views registered with the submit helper in initWidgets.
     */
    override fun onDestroy() {
        super.onDestroy()
        inputHelper?.removeViews() //释放
    }

}
