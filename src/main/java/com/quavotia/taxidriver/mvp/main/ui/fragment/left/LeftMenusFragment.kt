/*
 * Builds the driver app's side menu: a header with name, phone, app version, supervision card
 * number and portrait taken from UserInfoStore and AuthInfoStore, a night-mode checkbox, and a
 * list of entries from MainViewModel that open screens by their numeric type. Bus events refresh
 * the header and insert or remove the self-signing entry by driver type, rebuilding the list
 * adapter each time. Location-bound entries go through the PermissionsDispatcher-generated
 * WithPermissionCheck functions, whose results come back to the rationale, denial and
 * never-ask-again callbacks here. Logout runs in the view model only after a confirmation dialog.
 */
package com.quavotia.taxidriver.mvp.main.ui.fragment.left

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.dialog.MessageDialog
import com.quavotia.common.constant.CommonConstant
import com.quavotia.common.ext.starName
import com.quavotia.common.ext.starPhone
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.utils.CommUtils
import com.quavotia.common.utils.PackageUtils
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.isNightMode
import com.quavotia.common.utils.setNightMode
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.PermissionSettingDialog
import com.quavotia.taxidriver.model.adapter.LeftMenusAdapter
import com.quavotia.taxidriver.model.bean.LeftMenusBean
import com.quavotia.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarNewActivity
import com.quavotia.taxidriver.mvp.feedback.FeedBackActivity
import com.quavotia.taxidriver.mvp.hotqueue.HotQueueActivity
import com.quavotia.taxidriver.mvp.information.AllInformationActivity
import com.quavotia.taxidriver.mvp.information.ContactAdministratorActivity
import com.quavotia.taxidriver.mvp.information.DetectionActivity
import com.quavotia.taxidriver.mvp.information.SettingInfoHwActivity
import com.quavotia.taxidriver.mvp.interview.HealthCareActivity
import com.quavotia.taxidriver.mvp.interview.InterviewActivity
import com.quavotia.taxidriver.mvp.main.ui.activity.MainViewModel
import com.quavotia.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity
import com.quavotia.taxidriver.mvp.pointmall.activity.PointMallListActivity
import com.quavotia.taxidriver.mvp.recommend.activity.RecommendActivity
import com.quavotia.taxidriver.mvp.selfsigning.SelfSigningActivity
import com.quavotia.taxidriver.mvp.thermal.ThermalMapActivity
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.WalletNewActivity
import com.quavotia.taxidriver.mvp.web.BaseAgentWebActivity
import com.quavotia.taxidriver.mvp.web.H5JumpHelper
import com.quavotia.taxidriver.utils.GlideLoad

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 *    @desc  : 侧滑栏
 */
@RuntimePermissions
class LeftMenusFragment : BaseVMFragment<MainViewModel>(), OnItemClickListener {

    /**
     * Same list object the view model returns; it is changed in place and handed to every new
     * adapter, so inserts and removals here reach the shown menu.
     */
    private lateinit var mainLeftMenusData: MutableList<LeftMenusBean>
    /**
     * Self-signing entry (type 23). Its last flag is computed once, when the fragment is
     * constructed, from whether a token is stored then; contains and remove find it through
     * LeftMenusBean's equality.
     */
    val leftMenusBean =
        LeftMenusBean(R.mipmap.ic_zizhuqianyue, R.string.main_settings_zizhuqianyue, 23,
            !UserInfoStore.token.isNullOrEmpty())

    override fun initView() {
        // Must be set before the INFO_DRIVER_TYPE_REFRESH observer runs, since that observer reads
        // this lateinit list.
        mainLeftMenusData = getMViewModel().mainLeftMenusData()
        initWidgets()
    }

    override fun initData() {
        super.initData()
        // Reruns the header fill, e.g. once auth info has been stored elsewhere.
        Bus.observe<Boolean>("INFO_HOME_STATUS_REFRESH", this) {
            pageDataContent()
        }
        Bus.observe<String>("INFO_DRIVER_TYPE_REFRESH", this) {
            // Driver type "1" removes the self-signing entry; any other non-null value inserts it
            // at the top if absent. Example: "2" puts it at index 0, a later "1" takes it out;
            // null matches neither branch's action.
            when (it == "1") {
                false -> {
                    if (it != null && !mainLeftMenusData.contains(leftMenusBean)) {
                        mainLeftMenusData.add(0, leftMenusBean)
                        // The list has no notify call, so the adapter is rebuilt to show the
                        // change.
                        initRecyclerView()
                    }
                }
                else -> {
                    if (mainLeftMenusData.contains(leftMenusBean)) {
                        mainLeftMenusData.remove(leftMenusBean)
                        initRecyclerView()
                    }
                }
            }
        }
    }

    override fun observe() {
        super.observe()
        // Observed with viewLifecycleOwner so the progress dialog follows the view's life rather
        // than the fragment's.
        getMViewModel().loadingStatus.observe(viewLifecycleOwner) {
            if (it) {
                showProgressDialog(R.string.loading)
            } else {
                dismissProgressDialog()
            }
        }

        // 2 = 认证通过
        Bus.observe<Int>("auth_status", this) {
            // Only status 2 shows the card number; any other status leaves just the label,
            // overwriting what pageDataContent wrote.
            requireView().findViewById<TextView>(R.id.ivFmLeftServiceNo).text =
                if (it == 2) {
                    "监督卡号:${AuthInfoStore.authInfo?.base_driver_situation?.valid_card ?: ""}"
                } else {
                    "监督卡号:"
                }
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_left_menus
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    private fun initWidgets() {
        // Initial state comes from the context's current night mode, not from SettingsStore.
        requireView().findViewById<AppCompatCheckBox>(R.id.cbFmLeft).isChecked =
            requireContext().isNightMode()
        requireView().findViewById<AppCompatCheckBox>(R.id.cbFmLeft).setOnClickListener {

            // By the time the click listener runs the checkbox has already toggled, so isChecked
            // is the new choice; it is applied first and then persisted.
            setNightMode(requireView().findViewById<AppCompatCheckBox>(R.id.cbFmLeft).isChecked)
            SettingsStore.nightMode =
                requireView().findViewById<AppCompatCheckBox>(R.id.cbFmLeft).isChecked
        }
        requireView().findViewById<LinearLayout>(R.id.llFmLeft).setOnClickListener {
            goAgreement()
        }
        requireView().findViewById<ImageView>(R.id.iv_modify).setOnClickListener {
            AllInformationActivity.startActivity(activity, 0)
        }
        // Header is filled before the list so both are ready on first show.
        pageDataContent()
        initRecyclerView()
    }

    private fun pageDataContent() {

        requireView().findViewById<TextView>(R.id.tvFmLeftVersion).text =
            "版本:${PackageUtils.getVersionName(BaseApplication.instance)}"

        // Uses the auth name when it is non-empty, otherwise falls back to the stored user name.
        requireView().findViewById<TextView>(R.id.ivFmLeftName).text =
            starName(if (AuthInfoStore.authInfo?.driver_info?.name.isNullOrEmpty()) UserInfoStore
                .name else AuthInfoStore.authInfo?.driver_info?.name)
        requireView().findViewById<TextView>(R.id.ivFmLeftPhone).text =
            "电话:${starPhone(UserInfoStore.phone)}"
        requireView().findViewById<TextView>(R.id.ivFmLeftServiceNo).text =
            "监督卡号:${AuthInfoStore.authInfo?.base_driver_situation?.valid_card}"
        // The portrait and the edit icon wait for the auth info: the work panel stores it later and
        // posts INFO_HOME_STATUS_REFRESH, which runs this again.
        if (AuthInfoStore.authInfo == null) return
        // Driver portrait URL when non-empty, else the default head URL. The !! below holds
        // because a non-empty value implies authInfo and driver_info are non-null.
        if (!AuthInfoStore.authInfo?.driver_info?.driver_head_portrait_url.isNullOrEmpty()){
            GlideLoad.loadHeadImage(requireView().findViewById<ImageView>(R.id.ivFmLeftHeader),
                AuthInfoStore.authInfo!!.driver_info!!.driver_head_portrait_url)
        }else{
            GlideLoad.loadHeadImage(requireView().findViewById<ImageView>(R.id.ivFmLeftHeader),
                AuthInfoStore.authInfo?.driver_info?.default_head_url)
        }
        // The edit icon is only made visible here, never hidden, so once audit status 2 is seen it
        // stays shown for this view.
        if (AuthInfoStore.authInfo?.base_driver_situation?.audit_status==2){
            requireView().findViewById<ImageView>(R.id.iv_modify).visibility =View.VISIBLE
        }
    }

    private fun initRecyclerView() {
        // A new adapter over the same list on every call; earlier adapters are dropped along with
        // their listeners.
        val mLeftMenusAdapter = LeftMenusAdapter(mainLeftMenusData)

        requireView().findViewById<RecyclerView>(R.id.rvFmLeft).run {


            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = mLeftMenusAdapter
        }
        // Clicks come back to onItemClick on this fragment.
        mLeftMenusAdapter.setOnItemClickListener(this)
    }

    private fun goAgreement() {
        BaseAgentWebActivity.startActivity(CommonConstant.H5_AGREEMENT)
    }

    companion object {
        /**
         * One shared fragment, created when the companion is first accessed.
         */
        val instance = LeftMenusFragment()
        val TAG: String = LeftMenusFragment::class.java.simpleName
    }

    /**
     * 空车
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Reached through the generated startEmptyCarActivityWithPermissionCheck, which calls this
     * only once both location permissions are granted.
     */
    fun startEmptyCarActivity() {
        ActivityHelper.start(EmptyCarNewActivity::class.java)
    }

    /**
     * 权限申请说明
     */
    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Called by the generated code when the system says an explanation should be shown before
     * asking.
     */
    fun showRationaleAll(request: PermissionRequest?) {
        showRationaleDialog(R.string.permissions_rationale, request)
    }

    private fun showRationaleDialog(
        @StringRes messageResId: Int,
        request: PermissionRequest?,
    ) {
        // Not cancelable, so the user must pick proceed or cancel; with a null request both
        // buttons just close the dialog.
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.queding) { _, _ -> request?.proceed() }
            .setNegativeButton(R.string.quxiao) { _, _ -> request?.cancel() }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument overload is the generated one that routes the result to the annotated
        // grant, denial or never-ask-again functions.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 选车
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Same location permissions as the empty-car entry, but opens car selection once granted.
     */
    fun getPositionPermission() {
        ActivityHelper.start(ChoiseCarActivity::class.java)
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    fun getPermissionDenied() {
        // The hint's action retries the empty-car permission check, which can prompt again.
        PermissionSettingDialog.showHint(requireContext(), getString(R.string.dingwei)) {
            it.dismiss()
            startEmptyCarActivityWithPermissionCheck()
        }
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    fun getPermissionNeverAskAgain() {
        // Used after the user blocked the prompt, when only system settings can grant location.
        PermissionSettingDialog.showSetting(requireContext(),  getString(R.string.dingwei))
    }

    /**
     * item 点击
     */
    private fun handlerItemClick(item: LeftMenusBean) {
        // Maps the entry type to a screen; any type not listed falls through to the empty branch
        // and does nothing.
        when (item.type) {
            0 -> {
                ActivityHelper.start(HistoryOrdersActivity::class.java)
            }
            1 -> {
                ActivityHelper.start(WalletNewActivity::class.java)
            }
            5 -> {
                quite()
            }
            7 -> {
                // Goes through the permission check instead of starting the activity directly.
                startEmptyCarActivityWithPermissionCheck()
            }
            8 -> {
                ContactAdministratorActivity.startActivity(activity, "")
            }
            9 -> {
                SettingInfoHwActivity.startActivity(activity, "")
            }
            13 -> {
                // Driver-home URL is built by CommUtils from the constant base, logged, then
                // opened in the web view with its title.
                val url = CommUtils.getHomeOfTheDriver(CommonConstant.H5_DRIVER_HOME)
                LogCcUtils.i("司机之家url:$url")
                H5JumpHelper.readyGo(activity,
                    url,
                    true,
                    getString(R.string.HomeOfTheDriver))
            }
            14 -> {
                ThermalMapActivity.startActivity(activity, "")
            }
            15 -> {
                DetectionActivity.startActivity(activity, "")
            }
            16 -> {
                ActivityHelper.start(InterviewActivity::class.java)
            }
            17 -> {
                ActivityHelper.start(FeedBackActivity::class.java)
            }
            18 -> {
                ActivityHelper.start(HealthCareActivity::class.java)
            }
            19->{
                ActivityHelper.start(PointMallListActivity::class.java)
            }
            20->{
                ActivityHelper.start(HotQueueActivity::class.java)
            }
            21->{
                ActivityHelper.start(RecommendActivity::class.java)
            }
            22->{
                // Opened as-is from the constant, unlike type 13, whose URL goes through
                // CommUtils.
                val url = CommonConstant.H5_SURROUNDING_LIFE
                LogCcUtils.i("周边生活url:$url")
                H5JumpHelper.readyGo(activity,
                    url,
                    true,
                    "周边生活")
            }
            23->{
                ActivityHelper.start(SelfSigningActivity::class.java)
            }
            else -> {
            }
        }
    }

    private fun quite() {
        MessageDialog.Builder(requireActivity())
            .setContent("确定退出吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setCancelClickListener { dialog, _ ->
                dialog?.dismiss()
            }
            .setConfirmClickListener { dialog, _ ->
                dialog?.dismiss()
                // Logout runs only from the confirm button, after the dialog is dismissed.
                getMViewModel().logout()
            }.show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only items from LeftMenusAdapter are handled; the position is passed straight to
        // getItem.
        if (adapter is LeftMenusAdapter) {
            handlerItemClick(adapter.getItem(position))
        }
    }
}
