/*
 * Shows a full-screen dialog after goods are exchanged. It plays a card-flip entrance with a
 * ribbon animation and lets the user jump either to a server-provided link or to the self tab of
 * the main page. onCreateView inflates the binding and caches the description text and hint group.
 * onViewCreated then sets the ribbon asset, dismisses when no goods data was given, reports an
 * impression, starts watching login state and builds the view. For pay-panel goods, panel info is
 * fetched first and overwrites the action text and preview image before binding.
 */
package com.ralrotia.bamboo.goods.exchange

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.anim.OvershootInterpolator
import com.ralrotia.bamboo.anim.PowerInInterpolator
import com.ralrotia.bamboo.databinding.DialogGoodsExchangeSuccessBinding
import com.ralrotia.bamboo.goods.deal.DealViewModel
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.router.RouterHelper
import com.ralrotia.bamboo.setting.PrivacyReqDialog
import com.ralrotia.bamboo.setting.isOpen
import com.ralrotia.bamboo.user.login.LoginInfoViewModel
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.ext.autoCancelSet
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.inVisible
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.util.ext.useBackgroundBlur
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.core_lib.coroutine.ext.launchUI
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import common.node.mvp.MvpZtNodeRelation
import dagger.hilt.android.AndroidEntryPoint
import org.libpag.PAGView

//兑换结果页
@AndroidEntryPoint
class GoodsExchangeSuccessDialog : Hilt_GoodsExchangeSuccessDialog() {

    /**
     * Assigned only by newInstance and later updated with pay-panel data in initView; when it is
     * null, onViewCreated dismisses the dialog.
     */
    private var goodsInfo: GoodsExchangeSuccessViewData? = null

    private val loginInfoViewModel: LoginInfoViewModel by viewModels()

    private val userViewModel: UserViewModel by viewModels()

    private val dealViewModel: DealViewModel by viewModels()

    private lateinit var binding: DialogGoodsExchangeSuccessBinding
    /**
     * Assigned from binding.descText in onCreateView; clicking it opens the privacy request
     * dialog.
     */
    private var settingsEntryView: View? = null
    /**
     * Assigned from binding.group in onCreateView; its visibility follows the purchase-record
     * setting.
     */
    private var hintView: View? = null

    companion object {
        fun newInstance(goodsInfo: GoodsExchangeSuccessViewData): GoodsExchangeSuccessDialog {
            val ret = GoodsExchangeSuccessDialog()
            ret.goodsInfo = goodsInfo
            return ret
        }
    }


    private fun initView() {
        useBackgroundBlur()

        // Both branches end in initViewImpl: on success with the panel's jumpUrl, and through
        // onError with no URL, which falls back to the default display.
        if (goodsInfo?.isConfigPayPanel == true) {
            //为用户获取购买面板，失败时使用默认展示
            launchUI(loadingContext, onError = { initViewImpl() }) {
                // A missing orderId or productType is sent as an empty string.
                val goodsBuyPanelInfo =
                    dealViewModel.getGoodsBuyPanelInfo(goodsInfo?.orderId ?: "", goodsInfo?.productType ?: "")
                goodsInfo?.actionStr = goodsBuyPanelInfo.jumpContent
                goodsInfo?.previewUrl = goodsBuyPanelInfo.coverImg

                // Passing jumpUrl makes the title click open that URL instead of the main page.
                initViewImpl(goodsBuyPanelInfo.jumpUrl)
            }
        } else {
            initViewImpl()
        }
    }

    private fun initViewImpl(jumpUrl: String? = null) {
        binding.exchangeInfo = goodsInfo
        launchUI {
            startFlipAnimation()
        }

        binding.iconView.setOnClickListener {
            dismiss()
        }

        binding.titleText.setOnClickListener {
            // Nothing happens without goods data. A null jumpUrl, from the default path or a
            // failed panel fetch, routes to "main" with index "self".
            if (goodsInfo != null) {
                ReportProxy.reportEvent("product_unbox_click", mapOf("product_type" to (goodsInfo?.productType ?: "")))
                if (jumpUrl == null) {
                    DMRouter.getInstance().build("main")
                        .withValue("index", "self")
                        .jump()
                } else {
                    RouterHelper.openUrl(jumpUrl)
                }
                dismiss()
            }
        }

        // Confirming the privacy dialog hides the hint group at once.
        settingsEntryView?.setTimeLimitClickListener {
            val dialog = PrivacyReqDialog().apply {
                onConfirm = {
                    updateHintVisibility(false)
                }
            }
            dialog.showSingle(childFragmentManager)
        }
    }

    private fun observeViewModel() {
        // Runs on every login status emission; a false value returns early, so the hint keeps
        // whatever visibility it already had.
        loginInfoViewModel.loginStatusData.observe(viewLifecycleOwner) {
            launchUI {
                if (!it) return@launchUI
                val settingInfos =
                    userViewModel.getSettingList(MvpZtNodeRelation.NodeType.NFT_PURCHASE_RECORD)
                // Only the first setting of the NFT purchase record node is read, and an empty
                // list leaves the hint untouched. The hint is shown when that preference is not
                // open.
                val settingInfo = settingInfos.getOrNull(0)
                settingInfo?.let {
                    updateHintVisibility(!it.preference.isOpen)
                }
            }
        }

    }

    /**
     * Hiding uses gone(), so the hidden hint takes no layout space.
     */
    private fun updateHintVisibility(visible: Boolean) {
          if (visible) {
              hintView?.visible()
              return
          }
          hintView?.gone()
    }

    private fun playRibbon() {

        binding.ribbonAnim.play()
        // The ribbon view is shown on start and removed on end or cancel, so it occupies the
        // screen only while playing. This is called when the front flip starts.
        binding.ribbonAnim.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationEnd(view: PAGView?) {
                view?.gone()
            }

            override fun onAnimationCancel(view: PAGView?) {
                view?.gone()
            }

            override fun onAnimationStart(view: PAGView?) {
                view?.visible()
            }

        })
    }

    /**
     * 播放抽卡动画
     */
    private fun startFlipAnimation() {
        // The front and back faces each make one full turn in 1000 ms with an overshoot curve.
        val flipAnim1 = ObjectAnimator.ofFloat(binding.goodsImage, "rotationY", 0f, 360f)
        flipAnim1.duration = 1000
        flipAnim1.interpolator = OvershootInterpolator()

        val flipAnim2 = ObjectAnimator.ofFloat(binding.goodsBack, "rotationY", 0f, 360f)
        flipAnim2.duration = 1000
        flipAnim2.interpolator = OvershootInterpolator()

        val rootAnim =
            ObjectAnimator.ofFloat(
                binding.root,
                "alpha",
                0f,
                1f
            ).apply {
                duration = 333
                interpolator = PowerInInterpolator()
            }

        // Camera distance grows with screen density; for example, density 3 gives 15000. A large
        // distance reduces perspective stretching while a face is edge-on.
        val scale = (context?.resources?.displayMetrics?.density ?: 1f) * 5000.0f
        binding.goodsImage.cameraDistance = scale
        binding.goodsBack.cameraDistance = scale

        val animatorSet = AnimatorSet()
        // The root fades in for 333 ms, then both flips run together, about 1333 ms in all.
        animatorSet.play(flipAnim1)
            .with(flipAnim2).after(rootAnim)
        //根据旋转角度只显示朝向屏幕的一面
        flipAnim1.addUpdateListener {
            // The front face stays visible while facing the viewer. At 45° it is visible, at 180°
            // it is invisible but keeps its space, and at 300° it shows again. At 360 the modulo
            // gives 0, so it stays visible.
            val progressValue = (it.animatedValue as Float).toInt() % 360
            if ((progressValue in 0..90) || (progressValue in 270..360)) {
                binding.goodsImage.visible()
            } else {
                binding.goodsImage.inVisible()
            }
        }
        flipAnim2.addUpdateListener {
            // The back face is shown only between 90 and 270, the half-turn in which the front is
            // hidden.
            val progressValue = (it.animatedValue as Float).toInt()
            if ((progressValue in 90..270)) {
                binding.goodsBack.visible()
            } else {
                binding.goodsBack.gone()
            }
        }
        flipAnim1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
                // The ribbon begins together with the flip, after the fade-in has finished.
                playRibbon()
            }
        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // The final frame leaves only the front face showing, whatever the last update
                // values were.
                binding.goodsBack.gone()
                binding.goodsImage.visible()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.start()
        animatorSet.autoCancelSet(lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen dialog style without a title bar.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGoodsExchangeSuccessBinding.inflate(inflater)
        settingsEntryView = binding.descText
        hintView = binding.group
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ribbon asset is assigned before any code path can call playRibbon.
        setupRibbon()
        if (goodsInfo == null) {
            dismiss()
            return
        }

        ReportProxy.reportEvent("product_unbox_impression", mapOf("product_type" to (goodsInfo?.productType ?: "")))
        // Login observation is registered before the view is built, so the hint state and the
        // bound data are set up in the same pass.
        observeViewModel()
        initView()
    }

    private fun setupRibbon() {
        binding.ribbonAnim.path = "assets://pag/GetGoodsSuccess/coloured_ribbon.pag"
    }
}
