/*
 * Hosts a bottom tab bar that switches between a goods fragment and a self fragment inside one
 * container, with each tab held as a lazily built HomeTabBean. onCreate binds each bottom-bar
 * child view to the tab at the same index. It then selects the restored or default tab and, on a
 * fresh start only, the tab named by the intent extra. selectTab is the single switching path: it
 * checks the tab's permission, updates every tab's selected look, hides the current fragment and
 * adds or shows the new one, then updates the float tip. Only the tab index is saved, and
 * onAttachFragment links recreated fragments back to their tab entries.
 */
package com.ralrotia.bamboo.home

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.databinding.ContainerBinding
import com.ralrotia.bamboo.databinding.HomeBannerBinding
import com.ralrotia.bamboo.goods.main.GoodsMainFragment
import com.ralrotia.bamboo.goods.present.PresentFloatTipModule
import com.ralrotia.bamboo.user.protocol.UserProtocolDialog
import com.ralrotia.bamboo.user.self.SelfFragment
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.wallet.hometip.HomeFloatTipController
import com.ralrotia.route.DMRouteUri
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = HomeActivity.HOST_HOME)
class HomeActivity : Hilt_HomeActivity() {
    companion object {
        const val INDEX_GOODS = 0
        const val INDEX_SELF = 1

        const val GOODS_TAB = "goods"
        const val SELF_TAB = "self"
        const val BUNDLE_CURRENT_INDEX = "index"

        const val HOST_HOME = "main"
    }

    private lateinit var binding: ContainerBinding
    private var currentFragment: Fragment? = null

    private val userViewModel by lazy { ViewModelUtils.getViewModel(this, UserViewModel::class.java) }

    /**
     *  Tabs在这里调整
     */
    private val tabs by lazy {
        // The order here must match both the child views of llHomeBottom and
        // INDEX_GOODS/INDEX_SELF; when the self tab's login check returns false, selectTab leaves
        // the current tab showing.
        arrayListOf(
            HomeTabBean(R.drawable.icon_tab_hone_choose,
                R.drawable.icon_tab_hone_notchoose,
                getString(R.string.home),
                { GoodsMainFragment() },
                { it is GoodsMainFragment }),
            HomeTabBean(R.drawable.icon_tab_me_choose,
                R.drawable.icon_tab_me_notchoose,
                getString(R.string.self),
                { SelfFragment() },
                { it is SelfFragment },
                checkPermission = {
                    userViewModel.checkLoggedIn()
                })
        )
    }

    /**
     * 选中的tab
     */
    var currentTabIndex = 0

    /**
     * Lazy because binding is assigned only in onCreate; its first use is in selectTab, which runs
     * after that assignment.
     */
    private val homeTipHelper by lazy { HomeFloatTipController(this, binding) }

    private fun bindTabClicks() {
        // Child i is bound to tabs[i], so the bottom bar must not have more children than there
        // are tabs.
        for (index in 0 until binding.llHomeBottom.childCount) {
            val childItem = binding.llHomeBottom.getChildAt(index)
            val tabBinding = DataBindingUtil.bind<HomeBannerBinding>(childItem)
            tabBinding?.apply {
                homeItem = tabs[index]
                root.setTimeLimitClickListener {
                    selectTab(index)
                }
            }
        }
    }

    private fun selectTab(index: Int) {
        // Tapping the tab already showing does nothing; on the first call currentFragment is null,
        // and isSame(null) is false for both tabs because `null is X` is false.
        if (tabs[index].isSame(currentFragment)) return
        // Tabs without a permission check are always allowed.
        val checkFlag = tabs[index].checkPermission?.invoke() ?: true
        if (!checkFlag) {
            return
        }
        /**
         * tab 选中态根据其在viewGroup中所处位置显示
         */
        tabs.forEachIndexed { i, homeTabBean ->
            homeTabBean.setSelected(i == index)
        }
        // commitAllowingStateLoss lets the switch go through even when it runs after state has
        // been saved, for example from onNewIntent.
        supportFragmentManager.beginTransaction().apply {
            currentFragment?.let { hide(it) }
            currentFragment = tabs[index].getFragment()
            currentTabIndex = index
            /**
             * 尝试根据fragment TAG 查询对应的fragment
             */
            val fragment = supportFragmentManager.findFragmentByTag(currentFragment!!::class.simpleName)
            if (fragment == null)
            //找不到先添加
                add(binding.mainContent.id, currentFragment!!, currentFragment!!::class.simpleName)
            else
            //已经被添加过，显示就好
                show(currentFragment!!)
        }.commitAllowingStateLoss()
        homeTipHelper.setFloatState(index)
    }

    override fun isStatusBarFullScreen() = false

    /**
     * Every orientation request also sets the window rotation animation to crossfade.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
        val params = window.attributes
        params.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_CROSSFADE
        window.attributes = params
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        /**
         * fragment 分离再次被添加时重新进行赋值
         * 因为 tabs是init时的常量对象
         */
        for (homeTabBean in tabs) {
            // After recreation the tab beans are new and hold no fragment; storing the reattached
            // instance makes getFragment return it, so selectTab shows it instead of creating a
            // duplicate.
            if (homeTabBean.isSame(fragment)) {
                homeTabBean.setFragment(fragment)
                break
            }
        }
    }

    override fun onBackPressed() {
        // Back sends the task to the background instead of finishing, so the tab state is kept.
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        UserProtocolDialog(this)
        // A saved index of 1 restores the self tab; with no saved state the field default 0
        // (goods) is used.
        currentTabIndex = savedInstanceState?.getInt(BUNDLE_CURRENT_INDEX) ?: currentTabIndex
        bindTabClicks()
        selectTab(currentTabIndex)
        // The intent extra is applied only on a fresh start, so a recreated activity keeps its
        // restored tab.
        if (savedInstanceState == null) selectIndexTab(intent)
        // 悬浮提示位于底部栏上方、中间占位的右侧
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToTop = binding.llHomeBottom.id
            startToEnd = binding.spaceHomeCenter.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        PresentFloatTipModule(this, params, binding.rootHome)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        selectIndexTab(intent)
    }

    private fun selectIndexTab(intent: Intent) {
        /**
         * 直接通过index设置
         */
        when (intent.getStringExtra(BUNDLE_CURRENT_INDEX)) {
            GOODS_TAB -> selectTab(INDEX_GOODS)
            SELF_TAB -> selectTab(INDEX_SELF)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BUNDLE_CURRENT_INDEX, currentTabIndex)
    }
}
