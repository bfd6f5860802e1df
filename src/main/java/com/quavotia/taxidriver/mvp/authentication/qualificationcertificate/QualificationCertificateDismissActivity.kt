/*
 * Lets a driver fill in and submit work-qualification details: service company, card number, card
 * expiry date, a qualification-certificate image and a person-with-car photo. Launch extras and
 * cached auth info are read in saveData. initView then refills the form, either from a locally
 * saved draft (status 4) or from the server record (status 3). A single pictureType field routes
 * each picture flow: dialogs, then the camera or gallery, then onActivityResult, then
 * mViewModel.ocrImg, then the qualificationOcrBean observer. Every field change is mirrored into
 * workInfoBean and persisted through saveLocal. A successful addWorkInfo closes this screen and
 * opens AuthenticationCommitActivity.
 */
package com.quavotia.taxidriver.mvp.authentication.qualificationcertificate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavotia.common.base.BaseVmActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.ext.dateAddGang
import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DeptNameBean
import com.quavotia.common.model.bean.WorkInfoBean
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.LocalAuthInfoStore
import com.quavotia.common.utils.TextInputHelper
import com.quavotia.common.utils.showToast
import com.quavotia.lib_common.app.utils.FileUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.BottomChoiseDateDialog
import com.quavotia.taxidriver.common.widgets.BottomChoiseDialog
import com.quavotia.taxidriver.common.widgets.BottomChoisePictureDialog
import com.quavotia.taxidriver.common.widgets.ConfirmUploadPictureDialog
import com.quavotia.taxidriver.mvp.authentication.AuthenticationCommitActivity
import com.quavotia.taxidriver.mvp.authentication.driverlicense.NoCacheImageLoader
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseDismissActivity
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_qualification_certificate_dismiss.*
import java.io.File

/**
*@describe 从业资格证认证
*/
class QualificationCertificateDismissActivity : BaseVmActivity<QualificationCertificateViewModel>() {


    /**
     * Request codes and picture types are used only inside this activity, and the extra keys are
     * shared between startActivity and saveData.
     */
    companion object {

        /**
         * TAKE is for the camera opened directly. PICK_IMAGE is for the system gallery. PICK_BACK
         * is for the camera screen reopened with the picked image's uri. All three come back
         * through onActivityResult.
         */
        private const val REQUEST_CODE_TAKE_PICTRUE = 1
        private const val REQUEST_CODE_PICK_IMAGE = 2
        private const val REQUEST_CODE_PICK_BACK = 3

        // 图片类型：从业资格证
        private const val PICTURE_TYPE_QUA = 3
        // 图片类型：人车合影
        private const val PICTURE_TYPE_WITH_CAR = 4

        /**
         * These keys must match the reads in saveData, or phone falls back to "" and auditStatus
         * to -1.
         */
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_AUDIT_STATUS = "extra_audit_status"

        /**
         * 启动从业资格证页面
         *
         * @param phone 手机号码
         * @param auditStatus 信息审核状态
         */
        fun startActivity(phone: String, auditStatus: Int) {

            // ActivityHelper.start receives the extras as a map instead of an Intent, so the keys
            // above are the only contract with saveData.
            val parmas = hashMapOf<String, Any>()
            parmas[EXTRA_PHONE] = phone
            parmas[EXTRA_AUDIT_STATUS] = auditStatus
            ActivityHelper.start(QualificationCertificateDismissActivity::class.java, parmas)
        }
    }

    /**
     * Set in saveData and forwarded unchanged to AuthenticationCommitActivity after a successful
     * submit.
     */
    private lateinit var phone: String          // 手机号码

    private var inputHelper: TextInputHelper? = null

    private var authInfo: AuthInfoBean? = null  // 审核信息

    /**
     * Stays -1 without the extra. A value of 4 selects the local draft. Otherwise it is replaced
     * by the server's audit status in initView, and that replaced value is what gets forwarded on
     * success.
     */
    private var auditStatus: Int = -1           // 信息审核状态

    /**
     * Filled only by an OCR response, the local draft or the server record. Both must be non-blank
     * before the submit button sends anything.
     */
    private var urlQua = ""                      // 从业资格证图片url
    private var urlWithCar = ""                  // 人车合影图片

    /**
     * Starts at 0 and is set by the click handlers before any picture dialog opens. It is read
     * again when the camera result and the OCR response arrive, so it decides which slot an async
     * result lands in. While it is 0, goTakePicture and showOrcData do nothing.
     */
    private var pictureType = 0       // 拍照或者从相册选择被点击的图片(从业资格证还是人车合影)

    /**
     * Both are built from FileUtils.getSaveFile(this, true), the same path handed to
     * CameraActivity as outputFilePath.
     */
    private var imgFileQua: File? = null         // 从业资格证图片文件
    private var imgFileWithCar: File? = null     // 人车合影图片文件
    /**
     * Holds only the level currently shown in the company picker; each drill-down replaces it with
     * the chosen entry's subset.
     */
    private val companyList: MutableList<DeptNameBean> = ArrayList() //服务公司
    private var deptDescription = ""//服务代码
    /**
     * Draft copy of the form that saveLocal refreshes and hands to LocalAuthInfoStore.
     */
    private var workInfoBean = WorkInfoBean()
    private var deptName = ""
    private var validCard = ""
    private var validCardDate = ""

    /**
     * initView reads the auditStatus and authInfo values set here.
     */
    override fun saveData(savedInstanceState: Bundle?) {

        phone = intent.getStringExtra(EXTRA_PHONE) ?: ""
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, -1)

        this.authInfo = AuthInfoStore.getAuthInfo()
    }

    override fun initView() {
        super.initView()

        //查看本地数据
        if (auditStatus == 4) {
            // With status 4 the local auth bean must already hold a workInfoBean, otherwise the !!
            // throws a NullPointerException.
            workInfoBean = mViewModel.getLocalAuthBean().workInfoBean!!
            deptDescription = workInfoBean.dept_description
            deptName = workInfoBean.dept_name
            validCard = workInfoBean.valid_card
            validCardDate = workInfoBean.valid_card_date
            urlQua = workInfoBean.url_qua
            urlWithCar = workInfoBean.url_with_car
            // Company counts only when both name and description exist, while any one other value
            // is enough. For example, a draft with just valid_card set is shown, but one with only
            // dept_name is not.
            if ((!TextUtils.isEmpty(deptName) && !TextUtils.isEmpty(deptDescription))
                || !TextUtils.isEmpty(validCard) || !TextUtils.isEmpty(validCardDate)
                || !TextUtils.isEmpty(urlQua) || !TextUtils.isEmpty(urlWithCar)
            ) {
                showLocalData()
            }
        } else {
            authInfo?.let {
                // The launch status is overwritten here by the server status, so 3 below means the
                // server record is being edited.
                auditStatus = it.base_driver_situation.audit_status
                deptDescription = it.driver_info.dept_description
                deptName = it.base_driver_situation.dept_name
                //审核状态为3时回填之前数据
                if (auditStatus == 3) {
                    changeUI()
                }
            }
        }


        // Runs after changeUI, so the card-number watcher is attached only after the restored text
        // is set and that refill does not trigger saveLocal.
        initWidgets()
    }


    /**
     * Fills the form from authInfo, which at this point holds either the server record or, via
     * showLocalData, the local draft. Nothing happens when authInfo is null.
     */
    private fun changeUI() {
        authInfo?.let {
            urlQua = it.base_driver_situation.valid_card_img_url
            urlWithCar = it.base_driver_situation.group_photo_img_url
            etQualificationCertificate2.setText(it.base_driver_situation.dept_name)
            etQualificationCertificate3.setText(it.base_driver_situation.valid_card)
            etQualificationCertificate4.setText(it.base_driver_situation.valid_card_date)
            // A stored URL swaps the upload placeholder group for the change icon so that a new
            // picture can be chosen.
            if (urlQua.isNotEmpty()) {
                ivQualificationCertificateChange1.visibility = View.VISIBLE
                groupQualificationCertificate1.visibility = View.GONE
            }
            // Glide is called even with an empty URL, so the image view is always reset.
            Glide.with(this).load(urlQua)
                    .centerCrop().apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(ivQualificationCertificate11)
            if (urlWithCar.isNotEmpty()) {
                ivQualificationCertificateChange2.visibility = View.VISIBLE
                groupQualificationCertificate2.visibility = View.GONE
            }
            Glide.with(this).load(urlWithCar)
                    .centerCrop().apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(ivQualificationCertificate12)

            // Enabled without checking the fields; the click handler below still refuses to submit
            // without both image URLs.
            btnQualificationCertificate.isEnabled = true
        }
    }

    private fun initWidgets() {
        edittextWatcher()
        // Only the ID and company fields are registered with the helper for this button, paired
        // with removeViews in onDestroy.
        this.inputHelper = TextInputHelper(btnQualificationCertificate)
        inputHelper?.addViews(
                etQualificationCertificate1, etQualificationCertificate2
        )

        // 标题栏
        toolQualificationCertificate.setLeftIconClickListener {
            ActivityHelper.finish(QualificationCertificateDismissActivity::class.java)
        }

        // 下一步
        btnQualificationCertificate.setOnClickListener {

            // Checks run in order, so with both images missing only the first toast appears.
            when {

                urlQua.isBlank() -> {
                    showToast(this, "请上传体检报告")
                }

                urlWithCar.isBlank() -> {
                    showToast(this, "请上传人车合影照片")
                }

                else -> {

                    // The ID number is taken straight from its field. It is neither restored nor
                    // saved to the local draft in this class.
                    val idNumber = etQualificationCertificate1.text.toString().trim()
                    val permitNumber = etQualificationCertificate3.text.toString().trim()
                    val qualificationCertificateDate = etQualificationCertificate4.text.toString().trim()

                    // The date already formatted by the date picker goes through dateAddGang again
                    // here, and the six trailing parameters are always sent as empty strings.
                    mViewModel.addWorkInfo(
                            idNumber, deptDescription, deptName, urlWithCar, permitNumber, dateAddGang(qualificationCertificateDate)
                            , urlQua, "", "", "", "", "", ""
                    )
                }
            }
        }


        //上传体检报告
        ivQualificationCertificateChange1.setOnClickListener {
            // pictureType is set first, because every later step of the picture flow reads it. The
            // change icon passes true and the text link false. What OnTakeChoised does with that
            // flag is decided in that class.
            pictureType = PICTURE_TYPE_QUA
            showChoiseDialog(true)
        }
        tvQualificationCertificate41.setOnClickListener {
            pictureType = PICTURE_TYPE_QUA
            showChoiseDialog(false)
        }

        //人车合影照片
        ivQualificationCertificateChange2.setOnClickListener {
            pictureType = PICTURE_TYPE_WITH_CAR
            showChoiseDialog(true)
        }
        tvQualificationCertificate4.setOnClickListener {
            pictureType = PICTURE_TYPE_WITH_CAR
            showChoiseDialog(false)
        }
        //体检报告大图
        ivQualificationCertificate11.setOnClickListener {
            if (urlQua.isNotEmpty()) {
                // Opens the full-size viewer only once an image URL exists, loading through
                // NoCacheImageLoader.
                XPopup.Builder(this).asImageViewer(
                        findViewById<ImageView>(R.id.ivDriverlicense), urlQua, NoCacheImageLoader()
                ).show()
            }
        }
        //人车合影大图
        ivQualificationCertificate12.setOnClickListener {
            if (urlWithCar.isNotEmpty()) {
                XPopup.Builder(this).asImageViewer(
                        findViewById<ImageView>(R.id.ivDriverlicense), urlWithCar, NoCacheImageLoader()
                ).show()
            }
        }
        //选择运管公司
        tvQualificationCertificate7.setOnClickListener {
            // Only starts the request. The list arrives through the depNames observer, which opens
            // showChoiseComp.
            mViewModel.deptNameInfo()
        }
        etQualificationCertificate2.setOnClickListener {
            mViewModel.deptNameInfo()
        }

        //有效期
        tvQualificationCertificate9.setOnClickListener {
            showChoiseDate()
        }
        etQualificationCertificate4.setOnClickListener {
            showChoiseDate()
        }

    }

    /**
     * The picked value is shown after dateAddGang and then read back from the field, so
     * validCardDate stores exactly the displayed, trimmed text before saveLocal persists it.
     */
    private fun showChoiseDate() {
        //有效期
        BottomChoiseDateDialog.Builder(this)
                .setOnDateChoiseLisenter(object : BottomChoiseDateDialog.Builder.OnChoiseDateLisenter {
                    override fun onChoiseData(data: String) {
                        etQualificationCertificate4.setText(dateAddGang(data))
                        validCardDate = etQualificationCertificate4.text.toString().trim()
                        saveLocal()
                    }
                })
                .showDialog()
    }


    override fun observe() {
        super.observe()
        //loadingStatus
        mViewModel.loadingStatus.observe(this) {
            if (it) {
                showProgressDialog(R.string.loading)
            } else {
                dismissProgressDialog()
            }
        }

        //qualificationOcrBean
        mViewModel.qualificationOcrBean.observe(this) {
            // OCR results from both picture types arrive on this one stream, and showOrcData tells
            // them apart only through the current pictureType.
            showOrcData(it)
        }

        //addWorkSuccess
        mViewModel.addWorkSuccess.observe(this) {
            if (it) {
                // The driving-licence screen is closed before the commit screen starts and this
                // one finishes, so neither form stays in the back stack.
                ActivityHelper.finish(DrivingLicenseDismissActivity::class.java)
                AuthenticationCommitActivity.startActivity(phone, auditStatus)
                finish()
            }
        }

        //depNames
        mViewModel.depNames.observe(this) {
            // An empty list shows a toast instead of an empty picker.
            if (it.size > 0) {
                showChoiseComp(it)
            } else {
                showToast(this, "暂无公司信息")
            }
        }
    }

    /**
     * Shows one level of a company tree. Confirming takes the entry at position in companyList;
     * not confirming reopens the picker with that entry's subset, which replaces companyList. A
     * null subset clears the list and opens nothing.
     */
    private fun showChoiseComp(datas: MutableList<DeptNameBean>?) {
        companyList.clear()
        datas?.let {
            companyList.addAll(it)
            BottomChoiseDialog.Builder(this)
                    .setOnChoisedLisenter(object : BottomChoiseDialog.Builder.OnClick {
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
                    })
                    .setDatas(it)
                    .showDialog()
        }

    }


    /**
     * Null data leaves the URL and the draft unchanged, but the slot still switches to the image
     * view and Glide is given null.
     */
    private fun showOrcData(data: AuthOcrBean?) {
        when (pictureType) {

            PICTURE_TYPE_QUA -> {
                data?.let {
                    urlQua = data.img_url
                    saveLocal()
                }
                ivQualificationCertificateChange1.visibility = View.VISIBLE
                groupQualificationCertificate1.visibility = View.GONE
                Glide.with(this).load(data?.img_url)
                        .centerCrop().apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                        .into(ivQualificationCertificate11)
            }
            PICTURE_TYPE_WITH_CAR -> {
                data?.let {
                    urlWithCar = data.img_url
                    saveLocal()
                }
                ivQualificationCertificateChange2.visibility = View.VISIBLE
                groupQualificationCertificate2.visibility = View.GONE
                Glide.with(this).load(data?.img_url)
                        .centerCrop().apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                        .into(ivQualificationCertificate12)
            }
        }
    }

    /**
     * 显示确认图片弹窗
     */
    internal fun showConfirmDialog(action: Int) {

        // Any type other than the certificate, including 0, gets the person-with-car label and
        // cover type.
        val strPictureType = if (pictureType == PICTURE_TYPE_QUA) {
            "服务监督卡图片"
        } else {
            "人车合影图片"
        }

        val coverCardType = if (pictureType == PICTURE_TYPE_QUA) {
            PICTURE_TYPE_QUA
        } else {
            PICTURE_TYPE_WITH_CAR
        }

        // The same action value goes both to the dialog and to its OnConfirmTakeClick handler.
        ConfirmUploadPictureDialog.Builder(
            this, strPictureType, coverCardType, action
        )
            .setOnTakeClick(OnConfirmTakeClick(action, this))
            .showDialog()
    }


    /**
     * 选择图片(拍照或者从相册选择)
     */
    private fun showChoiseDialog(isTake: Boolean) {

        BottomChoisePictureDialog.Builder(this)
                .setOnTakeChoisedLisenter(
                        OnTakeChoised(isTake, this)
                )
                .showDialog()
    }

    /**
     * 跳转从相册选择
     */
    internal fun goChoisePicture() {

        // The result returns as PICK_IMAGE and is forwarded to the camera screen in
        // onActivityResult.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
    }

    /**
     * 跳转拍照
     */
    internal fun goTakePicture() {
        // Both branches open the same camera screen with the same output path. Only a pictureType
        // of 0 falls through with no camera opened.
        when (pictureType) {

            PICTURE_TYPE_QUA -> {
                val intent = Intent(this, CameraActivity::class.java)
                intent.putExtra(
                        "outputFilePath",
                        FileUtils.getSaveFile(this, true).absolutePath
                )
                intent.putExtra("contentType", "general")
                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTRUE)
            }

            PICTURE_TYPE_WITH_CAR -> {
                val intent = Intent(this, CameraActivity::class.java)
                intent.putExtra(
                        "outputFilePath",
                        FileUtils.getSaveFile(this, true).absolutePath
                )
                intent.putExtra("contentType", "general")
                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTRUE)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result without data is ignored entirely, including its request code.
        data?.let {

            // A direct camera result is accepted without checking resultCode, while the gallery
            // round trip through PICK_BACK needs RESULT_OK.
            if (requestCode == REQUEST_CODE_TAKE_PICTRUE || (requestCode == REQUEST_CODE_PICK_BACK && resultCode == Activity.RESULT_OK)) {
                when (pictureType) {
                    /**
                     * 保存从业资格证照片
                     */
                    PICTURE_TYPE_QUA -> {
                        // The file is rebuilt from the same save path that the camera screen
                        // received, and its contents are then sent for OCR under the current
                        // pictureType.
                        imgFileQua = File(FileUtils.getSaveFile(this, true).absolutePath)
                        imgFileQua?.let {
                            mViewModel.ocrImg(pictureType, it)
                        }
                    }
                    /**
                     * 保存人车合影照片
                     */
                    PICTURE_TYPE_WITH_CAR -> {
                        imgFileWithCar = File(FileUtils.getSaveFile(this, true).absolutePath)
                        imgFileWithCar?.let {
                            mViewModel.ocrImg(pictureType, it)
                        }
                    }
                }
            }

            /**
             * 获取相册图片地址
             */
            if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {

                // Instead of using the picked uri directly, the uri is passed to the camera screen
                // with imageUri and pick extras. The result then returns as PICK_BACK and joins
                // the OCR path above.
                val uri = data.data

                val intent = Intent(this@QualificationCertificateDismissActivity, CameraActivity::class.java)
                intent.putExtra(
                        "outputFilePath",
                        FileUtils.getSaveFile(this@QualificationCertificateDismissActivity, true).absolutePath
                )
                intent.putExtra("contentType", "general")
                intent.putExtra("imageUri", uri.toString())

                intent.putExtra("pick", "pick_id")
                startActivityForResult(intent, REQUEST_CODE_PICK_BACK)
            }
        }
    }

    /**
     * Each keystroke in the card-number field updates validCard and persists the whole draft
     * through saveLocal.
     */
    private fun edittextWatcher() {
        etQualificationCertificate3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validCard = s.toString().trim()
                saveLocal()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Copies the draft values into authInfo so that changeUI can render them the same way as a
     * server record. Without cached authInfo the draft is not shown.
     */
    private fun showLocalData() {
        authInfo?.let {
            it.base_driver_situation.dept_name = deptName
            it.base_driver_situation.valid_card = validCard
            it.base_driver_situation.valid_card_date = validCardDate
            it.base_driver_situation.valid_card_img_url = urlQua
            it.base_driver_situation.group_photo_img_url = urlWithCar
            changeUI()
        }
    }


    /**
     * Copies all six draft fields, so a caller only needs to update its own field before calling
     * this.
     */
    private fun saveLocal() {
        workInfoBean.dept_description = deptDescription
        workInfoBean.dept_name = deptName
        workInfoBean.valid_card = validCard
        workInfoBean.valid_card_date = validCardDate
        workInfoBean.url_qua = urlQua
        workInfoBean.url_with_car = urlWithCar
        mViewModel.getLocalAuthBean().workInfoBean = workInfoBean
        // The certificate URL is also passed as a separate second argument to setWorkInfo.
        LocalAuthInfoStore.setWorkInfo(mViewModel.getLocalAuthBean().workInfoBean!!, urlQua)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the views registered with TextInputHelper in initWidgets.
        inputHelper?.removeViews()
    }

    override fun layoutRes() = R.layout.activity_qualification_certificate_dismiss

    override fun viewModelClass() = QualificationCertificateViewModel::class.java
}
