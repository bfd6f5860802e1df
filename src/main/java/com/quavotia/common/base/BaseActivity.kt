/*
 * Base activity that inflates the subclass layout, sets up the system bars with ImmersionBar,
 * passes on the saved state, registers itself with ActivityUtils and keeps the screen on. Bar
 * setup takes one of two paths, chosen by whether the subclass returns a title view. Every
 * subclass also shares the login gate and one reusable progress dialog.
 */
package com.quavotia.common.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import com.gyf.immersionbar.ImmersionBar
import com.quavotia.common.R
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.dialog.ProgressDialogFragment
import com.quavotia.common.model.store.isLogin
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.utils.ActivityUtils
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

abstract class BaseActivity : SwipeBackActivity() {

    // 初始化沉浸式
    protected lateinit var immersionBar: ImmersionBar
    // 日志输出标志
    protected var TAG: String = this::class.java.simpleName


    /**
     * Created on the first showProgressDialog call and then reused, so later shows and dismisses
     * act on the same fragment.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null

    abstract fun layoutRes(): Int
    abstract  fun saveData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before bar setup so that an immersionBarView override can look up its
        // view in the inflated layout.
        setContentView(layoutRes())
        initImmersionBar()
        saveData(savedInstanceState)
        //添加Acitivity
        ActivityUtils.getInstance().addActivity(this)
        //防止息屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        // Unregisters the activity before base teardown, matching the add in onCreate.
        ActivityUtils.getInstance().killActivity(this)
        super.onDestroy()
    }
    /**
     * 初始化沉浸式状态栏
     */
    protected open fun initImmersionBar() {
        // With night mode on, statusBarDarkFont returns false, so the builder starts with light
        // status bar text. Nothing is applied until one of the branches below calls init.
        immersionBar = ImmersionBar.with(this)
            .navigationBarColor(R.color.textColorWhite)
            .statusBarDarkFont(statusBarDarkFont(), 0.2f)
        //可以冲这里做沉浸式的扩展
        this.immersionBar.let {
            val view = immersionBarView()
            if (view != null) {
                // This path replaces the night mode font flag with immersionBarDarkFont, which is
                // true unless overridden, and turns fitsSystemWindows off.
                viewImmersionBar(view)
            } else {
                defaultImmersionBar()
            }
        }
    }

    /**
     * 状态栏字体深色
     */
    protected open fun statusBarDarkFont(): Boolean {
        return !SettingsStore.getNightMode()
    }

    private fun defaultImmersionBar() {
        immersionBar
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    private fun viewImmersionBar(view: View) {
        immersionBar
            .fitsSystemWindows(false)
            .statusBarDarkFont(immersionBarDarkFont())
            .titleBar(view)
            .init()
    }

    protected open fun immersionBarView():View? {
        return null
    }

    protected open fun immersionBarDarkFont(): Boolean {
        return true
    }

    /**
     * 是否登录检测
     * @param then 登录之后执行的方法
     */
    fun checkLogin(then: (() -> Unit)? = null) = if (isLogin()) {
        then?.invoke()
        // When logged in, it runs then and returns true. Otherwise it finishes all activities
        // through ActivityHelper, starts the login route and returns false without calling then.
        true
    } else {
        ActivityHelper.finishAll()
        ActivityHelper.start("com.quavotia.taxidriver.login")
        false
    }

    fun showProgressDialog(@StringRes message: Int?) {
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance()
        }
        progressDialogFragment?.let { fragment ->
            if (!fragment.isAdded) {
                // A null message falls back to R.string.loading. The isAdded check keeps a
                // repeated call from showing the fragment twice.
                fragment.show(supportFragmentManager, message ?: R.string.loading, true)
            }
        }
    }

    fun dismissProgressDialog() {
        progressDialogFragment?.also {
            // Allows loss of state so dismissing after onSaveInstanceState does not throw.
            // Runs a pending show first so a dialog that is not on screen yet is still closed.
            supportFragmentManager.executePendingTransactions()
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }
}
