/*
 * Hosts a UnityPlayer as the whole content view and forwards Android lifecycle, input,
 * configuration and memory events into it. initData reads the intent extras and uses scene_url to
 * pick one delegate: the card delegate, the AR show room delegate, or a no-op adapter. From then
 * on the delegate owns the extra views, key handling, orientation requests and analytics. Unity
 * reaches native code through onSceneLoaded, onUnityInitCompleted and onSendMsgAndroid. Native
 * code replies with UnitySendMessage to "NativeMsgReceiver", using either a fixed method name or a
 * callback name that Unity supplied. Unity finishing its init is what triggers the delegate's
 * scene load request.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.ralrotia.bamboo.databinding.LayoutCrossToastBinding
import com.ralrotia.bamboo.unity.ar.ArLoadingOverlay
import com.ralrotia.bamboo.unity.CollectNodes
import com.ralrotia.bamboo.unity.CollectShowRoomViewModel
import com.ralrotia.bamboo.unity.Position
import com.ralrotia.bamboo.unity.UnityData
import com.ralrotia.bamboo.unity.UnityListener
import com.ralrotia.bamboo.unity.UnityListenerAdapter
import com.ralrotia.bamboo.unity.UnityNotify
import com.ralrotia.bamboo.unity.UnityScene
import com.ralrotia.bamboo.unity.UnityShareBottomDialog
import com.ralrotia.bamboo.unity.UnityTrackData
import com.ralrotia.bamboo.unity.service.MainProcessUnityExt
import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.bamboo.util.ext.requestCurrentToBitmap
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.bamboo.util.ext.dpToPx
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.fromJsonErrorNull
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.getScreenWidth
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.spToPx
import com.ralrotia.bamboo.util.ext.toJsonErrorNull
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.boot.rqd.RqdProxyImpl
import com.ralrotia.core_lib.ext.coroutine.launchTask
import com.ralrotia.route.DMRouteUri
import com.tencent.bamboo.R
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

import dagger.hilt.android.AndroidEntryPoint

import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import com.google.gson.reflect.TypeToken
import com.ralrotia.bamboo.unity.cmd
import com.ralrotia.bamboo.unity.callback
import com.ralrotia.bamboo.unity.params
import com.ralrotia.bamboo.unity.eventName
import com.ralrotia.bamboo.unity.eventParams
import kotlinx.coroutines.delay

import org.json.JSONObject

/**
 * 承载Unity场景（3D卡片、AR展厅）的容器Activity
 */
@AndroidEntryPoint
@DMRouteUri(host = "unity3dCard")
class Collect3DCardActivity : Hilt_Collect3DCardActivity(), IUnityPlayerLifecycleEvents {

    companion object {

        /**
         * Log tag shared by every Logger call in the activity and in both delegates.
         */
        private const val TAG = "Collect3DCardActivity"

        /**
         * Together with DEVIATION_ANGLE this bounds the rotation hint window: readings above 360 -
         * 20 = 340 or below 20 degrees trigger it.
         */
        private const val FULL_ANGLE = 360

        private const val DEVIATION_ANGLE = 20

        /**
         * Holds the live activity from onCreate to onDestroy, and is null outside that span.
         */
        private var instance: Collect3DCardActivity? = null

    }

    /**
     * The fields from here to userNickname are filled once in initData from intent extras. A
     * missing extra becomes "", 0L or false, and onNewIntent does not refresh them.
     */
    private var resUrl = ""

    private var goodsKind = ""

    private var skuId = 0L

    private var spuId = 0L

    private var uid = 0L

    /**
     * Besides choosing the delegate in initData, this is sent to Unity as the "Url" of the scene
     * to load.
     */
    private var sceneUrl = ""

    /**
     * Decides the from_page label of the show room enter report. It is also passed to
     * queryCollectCount and sent in the show room load payload.
     */
    private var isCustom = false

    private var userHeader = ""

    private var userNickname = ""

    /**
     * 三维模型资源加载完成后，预览模型的视图
     */
    private lateinit var unityPlayer: UnityPlayer

    // 返回按钮
    private lateinit var ivBack: ImageView

    /**
     * 用户需要执行的操作Toast提示
     */
    private val toastOffsetX = 20.dpToPxInt()
    /**
     * Both offsets go to ToastUtils.showView together with START|CENTER_VERTICAL gravity when the
     * rotation hint appears.
     */
    private val toastOffsetY = (-15).dpToPxInt()

    /**
     * 造型还原按钮
     */
    private lateinit var resetButton: LinearLayout

    /**
     * Becomes true only when Unity reports the show room scene as loaded, so the rotation hint
     * stays silent until then.
     */
    private var showRoomLoaded = false

    /**
     * Starts as the no-op adapter so it is never uninitialized. initData replaces it before any
     * lifecycle callback forwards to it.
     */
    private var delegate: UnityListener = UnityListenerAdapter()

    /**
     * 集合界面三维展示视图Model
     */
    private val collectNodeViewModel: CollectShowRoomViewModel by viewModels()

    /**
     * Created on first access. That is either show room onStart calling enable() or, for other
     * scenes, onDestroy calling disable().
     */
    private val orientationEventListener: OrientationEventListener by lazy {
        object : OrientationEventListener(this) {

            override fun onOrientationChanged(angle: Int) {
                // Ignores readings the sensor cannot resolve, readings that arrive before the show
                // room is loaded, and readings that arrive once the activity's mainScope is no
                // longer active.
                if (angle == OrientationEventListener.ORIENTATION_UNKNOWN || !showRoomLoaded || !mainScope.isActive) {
                    return
                }
                // For example, 345 and 10 trigger the hint, while exactly 20 or 340 do not,
                // because both comparisons are strict.
                if (angle > FULL_ANGLE - DEVIATION_ANGLE || angle < DEVIATION_ANGLE) {
                    // The toast view is inflated against unityPlayer for its layout params but is
                    // not attached to it; ToastUtils displays the root.
                    LayoutCrossToastBinding.inflate(
                        layoutInflater, unityPlayer, false
                    ).apply {
                        toastText.text = R.string.please_rotate_the_phone.getString()
                        ToastUtils.showView(
                            root,
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL,
                            xOffset = toastOffsetX,
                            yOffset = toastOffsetY
                        )
                        // Inside this apply block, disable() resolves to the listener rather than
                        // the binding. The hint therefore shows once, and the listener stays off
                        // until something enables it again; in this class only show room onStart
                        // does that.
                        disable()
                    }
                }
            }

        }
    }

    /**
     * Must run before UnityPlayer is created and before delegate.onStart, because the delegate is
     * chosen here.
     */
    private fun initData() {

        resUrl = intent.getStringExtra("resUrl").orEmpty()
        goodsKind = intent.getStringExtra("GoodsKind").orEmpty()
        spuId = intent.getLongExtra("spu_id", 0L)
        skuId = intent.getLongExtra("sku_id", 0L)
        uid = intent.getLongExtra("to_userid", 0L)
        sceneUrl = intent.getStringExtra("scene_url").orEmpty()
        isCustom = intent.getBooleanExtra("IsCustomState", false)
        userHeader = intent.getStringExtra("UserHeader").orEmpty()
        userNickname = intent.getStringExtra("Nickname").orEmpty()

        // Any other scene_url, including a missing extra, gets the no-op adapter.
        delegate = when (sceneUrl) {
            "ARShow_Android" -> UnityShowRoomDelegate()
            "Card" -> UnityCardDelegate()
            else -> UnityListenerAdapter()
        }
    }

    /**
     * ACTION_MULTIPLE key events go straight to Unity. Every other key event takes normal dispatch
     * and ends in onKeyDown or onKeyUp, where the delegate decides.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_MULTIPLE) {
            return unityPlayer.injectEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        unityPlayer.configurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MainProcessUnityExt.startPreload(this)
        // The title feature must be requested before setContentView. The fullscreen flag is set
        // before super.onCreate so the first layout is already fullscreen; the card delegate
        // clears it again in onStart.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.decorView.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)

        // Set before initData so the static reference is present for the rest of creation.
        instance = this

        initData()

        val cmdLineArgs =
            updateUnityCommandLineArguments(intent.getStringExtra("unity"))

        // updateUnityCommandLineArguments returns its input unchanged, so this writes the same
        // "unity" extra back, null included.
        intent.putExtra("unity", cmdLineArgs)

        // Passing this activity as the lifecycle listener is what routes onUnityPlayerUnloaded and
        // onUnityPlayerQuitted to it.
        unityPlayer = UnityPlayer(this, this)
        setContentView(unityPlayer)

        // Must follow setContentView, because both delegates' onStart add views to unityPlayer or
        // attach overlays to the activity.
        delegate.onStart()

        unityPlayer.requestFocus()
    }

    override fun onDestroy() {
        MainProcessUnityExt.stopPreload()
        // The player is destroyed before super.onDestroy. Touching orientationEventListener here
        // creates the lazy listener if nothing used it before.
        unityPlayer.destroy()
        super.onDestroy()
        orientationEventListener.disable()
        instance = null
    }

    /**
     * Generic motion events are handed to Unity, and its result is returned as the consumed flag.
     */
    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return unityPlayer.injectEvent(event)
    }

    /**
     * Key handling is fully delegated: the card delegate keeps the back key for the activity,
     * while the show room sends every key to Unity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return delegate.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return delegate.onKeyUp(keyCode, event)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        unityPlayer.lowMemory()
    }

    /**
     * setIntent makes later getIntent calls return the new intent, but the fields initData read
     * keep their first values.
     */
    override fun onNewIntent(intent: Intent?) {
        setIntent(intent)
        unityPlayer.newIntent(intent)
    }

    /**
     * The delegate's onClose runs before Unity pauses. In the show room it sends the exit report
     * with the visit duration.
     */
    override fun onPause() {
        super.onPause()
        delegate.onClose()
        unityPlayer.pause()
    }

    /**
     * Only logs the preload progress value; nothing else reacts to it.
     */
    fun onPreloadAsset(percent: Float) {
        Logger.info(
            TAG, "onPreloadAsset, percent is $percent"
        )
    }

    /**
     * After Unity resumes, the delegate's onPause2 runs. In the show room it stamps the start time
     * and reports entry, so each resume/pause pair yields one enter report and one exit report.
     */
    override fun onResume() {
        super.onResume()
        unityPlayer.resume()
        delegate.onPause2()
    }

    /**
     * Compares the index with each UnityScene value in turn. An index matching none of them is
     * ignored, as is the empty scene.
     */
    fun onSceneLoaded(sceneIndex: Int) {

        Logger.info(
            TAG, "onSceneLoaded, sceneIndex is $sceneIndex"
        )

        if (sceneIndex == UnityScene.EmptyScene.value) {
            // 空场景无需处理
        } else if (sceneIndex == UnityScene.Unity3DCard.value) {
            // The card scene receives the resource URL and goods kind. JSONObject serializes the
            // map, so both go out as JSON strings.
            val map = mapOf(
                "Url" to resUrl, "GoodsKind" to goodsKind
            )
            val jsonObj = JSONObject(map)
            UnityPlayer.UnitySendMessage(
                "NativeMsgReceiver", "Prase3DCardRomoteOriginalResource", jsonObj.toString()
            )
        } else if (sceneIndex == UnityScene.UnityShowRoom.value) {
            // Opens the gate checked in orientationEventListener.
            showRoomLoaded = true
        } else if (sceneIndex == UnityScene.UnityShowAR.value) {
            // Loading of the AR scene ends the delegate's loading phase; in the show room this
            // dismisses the ArLoadingOverlay.
            delegate.onDestroy2()
        }
    }

    fun onSendMsgAndroid(msg: String?) {

        Logger.info(
            TAG, "onSendMsgAndroid, msg is $msg"
        )

        if (msg == null) return

        // TypeToken carries the UnityData type to Gson.
        val type = object : TypeToken<UnityData>() {}.type
        val data = defaultGson().fromJsonErrorNull<UnityData>(msg, type)
        // A message that yields null is only logged above. Otherwise the delegate branches on the
        // runtime subtype, UnityNotify or UnityTrackData.
        data?.let {
            Logger.info(TAG, "data command is ${it.command}")
            delegate.onNotifyData(it)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return unityPlayer.injectEvent(event)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the critical running level maps to Unity's lowMemory; other levels go only to
        // super.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory()
        }
    }

    fun onUnityCrash(log: String?, track: String?, type: Int) {

        Logger.info(
            TAG, "onUnityCrash, log is $log, track is $track, type is $type"
        )

        // The crash log becomes the Exception message, and Unity's stack text is passed
        // separately. The thread reported is whichever one calls this method.
        RqdProxyImpl().handleCatchException(
            Thread.currentThread(),
            Exception(log),
            track,
            null
        )
    }

    fun onUnityInitCompleted() {
        Logger.info(
            TAG, "onUnityInitCompleted, uid is $uid"
        )

        // Once the player is ready, the delegate asks Unity to load its scene.
        delegate.onResume2()
    }

    override fun onUnityPlayerQuitted() {
    }

    override fun onUnityPlayerUnloaded() {
        // Sends the task to the background instead of finishing, so the activity stays alive after
        // Unity unloads.
        moveTaskToBack(true)
    }

    override fun useActivityAnimation() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        unityPlayer.windowFocusChanged(hasFocus)
    }

    /**
     * Every orientation request goes through the delegate, including the requestedOrientation
     * assignment in enterImmersiveMode. The crossfade rotation animation is applied even when the
     * delegate drops the request.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        delegate.onStateChanged(requestedOrientation)
        val attributes = window.attributes
        attributes.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_CROSSFADE
        window.attributes = attributes
    }

    /**
     * Returns the argument as given.
     */
    private fun updateUnityCommandLineArguments(cmdLine: String?): String? {
        return cmdLine
    }

    /**
     * Delegate for the single 3D card scene. It shows the status bar and overlays a back button
     * and a reset button on the player.
     */
    inner class UnityCardDelegate : UnityListener {

        /**
         * Only UnityNotify messages are acted on; track data is not reported by this delegate.
         */
        override fun onNotifyData(notifyData: UnityData) {
            if (notifyData is UnityNotify) {
                handleNotifyEvent(notifyData)
            } else if (notifyData is UnityTrackData) {
            }
        }

        /**
         * Clears the fullscreen flag set in onCreate. The reset button is added before the back
         * button, so FrameLayout draws the back button above it wherever they overlap.
         */
        override fun onStart() {
            clearFullscreenFlag()
            initResetButton()
            initBackButton()
        }

        override fun onResume2() {
            // Requests the card scene with "Save" as "0", where the show room sends "1". Uid is a
            // Long, so it goes out as a JSON number.
            val map = mapOf(
                "Url" to sceneUrl,
                "Save" to "0",
                "Model" to "1",
                "Uid" to uid,
            )
            val jsonObj = JSONObject(map)
            UnityPlayer.UnitySendMessage(
                "NativeMsgReceiver", "LoadLocalBuildScene", jsonObj.toString()
            )
        }

        /**
         * Back goes to the activity's inherited key handling, so it behaves as a normal back
         * press. All other keys go to Unity.
         */
        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super@Collect3DCardActivity.onKeyDown(keyCode, event)
            }
            return unityPlayer.injectEvent(event)
        }

        override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super@Collect3DCardActivity.onKeyUp(keyCode, event)
            }
            return unityPlayer.injectEvent(event)
        }

        private fun clearFullscreenFlag() {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        /**
         * Builds a 24dp square close icon at the top-start corner with 15dp and 25dp margins.
         * Tapping it takes the same path as a back press.
         */
        private fun initBackButton() {
            val lp = FrameLayout.LayoutParams(24.dpToPxInt(), 24.dpToPxInt()).also {
                it.marginStart = 15.dpToPxInt()
                it.topMargin = 25.dpToPxInt()
                it.gravity = Gravity.START or Gravity.TOP
            }
            ivBack = ImageView(this@Collect3DCardActivity).apply {
                setImageResource(R.drawable.ic_icon_close)
            }
            unityPlayer.addView(ivBack, lp)
            ivBack.setTimeLimitClickListener {
                this@Collect3DCardActivity.onBackPressed()
            }
        }

        /**
         * The button starts hidden and only appears when Unity sends SendResetBtnCmd with visible
         * set to 1.
         */
        private fun initResetButton() {
            resetButton = LinearLayout(this@Collect3DCardActivity).apply {
                gone()
                setTimeLimitClickListener {
                    sendResetClickToUnity()
                }
            }
            resetButton.apply {
                setBackgroundResource(R.drawable.bg_button_reset_card)
                orientation = LinearLayout.HORIZONTAL
                setPaddingRelative(
                    18.dpToPxInt(), 5.dpToPxInt(), 18.dpToPxInt(), 5.dpToPxInt()
                )
                val ivReset = ImageView(this@Collect3DCardActivity).apply {
                    setImageResource(R.drawable.ic_reset)
                }
                addView(ivReset, LinearLayout.LayoutParams(
                    30.dpToPxInt(), 30.dpToPxInt()
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                })

                val tvText = TextView(this@Collect3DCardActivity).apply {
                    text = R.string.reset_3d_card.getString()
                    setTextColor(Color.WHITE)
                }
                addView(tvText, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = 5.dpToPxInt()
                })
            }
            // FrameLayout params are required here, because applyRotationToResetButton casts the
            // button's layoutParams to that type.
            unityPlayer.addView(
                resetButton, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }

        /**
         * Acts on reset-button placement and three gesture commands. Any other cmd value falls
         * through without effect.
         */
        private fun handleNotifyEvent(data: UnityNotify) {

            val cmd = data.notifyData.cmd
            Logger.info(TAG, "handleNotifyEvent, cmd is $cmd")

            when (cmd) {

                "SendResetBtnCmd" -> {
                    val position = data.notifyData.params?.position
                    val visible = data.notifyData.params?.visible
                    // A missing canvasScale defaults to 1.0, so position.y is then used directly
                    // as pixels.
                    val canvasScale = data.notifyData.params?.canvasScale ?: 1.0
                    applyRotationToResetButton(visible, position, canvasScale)
                }

                "SendLoadRemoteAssetSuccessCmd" -> {
                }

                "SendGestureClickCmd" -> {
                    Logger.info(TAG, "手势操作")
                    // Click, rotate and zoom gestures all send the same interaction report.
                    reportInteraction()
                }

                "SendGestureRotateCmd" -> {
                    Logger.info(TAG, "手势操作")
                    reportInteraction()
                }

                "SendGestureZoomCmd" -> {
                    Logger.info(TAG, "手势操作")
                    reportInteraction()
                }
            }
        }

        /**
         * Tells Unity the reset button was tapped. The payload is empty, because only the method
         * name matters to the receiver.
         */
        private fun sendResetClickToUnity() {
            UnityPlayer.UnitySendMessage(
                "NativeMsgReceiver", "OnResetBtnClick", ""
            )
        }

        /**
         * The ids are sent as decimal strings, and they stay "0" when the intent lacked them.
         */
        private fun reportInteraction() {
            dispatchReportToMainProcess(
                "my_collection_detail_page_interact", mapOf(
                    "spu_id" to spuId.toString(), "sku_id" to skuId.toString(),
                    "to_userid" to uid.toString()
                )
            )
        }

        /**
         * A visible value of 0 hides the button, 1 shows it, and any other value leaves it
         * unchanged. For example, y = -121.3 with scale 1.5 gives 181.95, which toInt truncates to
         * a top margin of 181.
         */
        private fun applyRotationToResetButton(visible: Int?, position: Position?, canvasScale: Double) {
            if (visible != null) {
                when (visible) {
                    0 -> hideResetButton()
                    1 -> showResetButton()
                }
            }
            if (position != null) {
                // The change is posted so it runs on the UI thread after the current message.
                resetButton.post {
                    val lp = resetButton.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = (kotlin.math.abs(position.y) * canvasScale).toInt()
                    // With CENTER gravity, FrameLayout centers the child first and then adds
                    // topMargin, so the button sits that many pixels below the vertical middle.
                    lp.gravity = Gravity.CENTER
                    resetButton.layoutParams = lp
                }
            }
        }

        private fun showResetButton() {
            // The isInitialized check protects a call that arrives before onStart has built the
            // button. The visibility check skips posting when the button is already shown.
            if (this@Collect3DCardActivity::resetButton.isInitialized && resetButton.visibility == View.GONE) {
                resetButton.post {
                    resetButton.visible()
                }
            }
        }

        private fun hideResetButton() {
            if (this@Collect3DCardActivity::resetButton.isInitialized && resetButton.visibility == View.VISIBLE) {
                resetButton.post {
                    resetButton.gone()
                }
            }
        }

        /**
         * The card scene accepts every orientation Unity requests.
         */
        override fun onStateChanged(newState: Int) {
            super@Collect3DCardActivity.setRequestedOrientation(newState)
        }

        override fun onPause2() {
        }

        override fun onClose() {
        }

    }

    /**
     * Delegate for the AR show room. It handles screenshots, collected-item paging, archive saving
     * and visit analytics, and keeps the screen in immersive portrait.
     */
    inner class UnityShowRoomDelegate : UnityListener {

        /**
         * Created along with the delegate in initData, before the activity has its content view.
         */
        private val arController = ArLoadingOverlay(this@Collect3DCardActivity)

        /**
         * Elapsed-realtime stamp set in onPause2 and read in onClose. It stays 0 until the first
         * stamp.
         */
        private var enterTimeMillis = 0L

        override fun onNotifyData(notifyData: UnityData) {
            when (notifyData) {
                is UnityNotify -> handleNotifyEvent(notifyData)
                is UnityTrackData -> {
                    // Track events are forwarded to the main process under Unity's own event name
                    // and params.
                    val action = notifyData.trackData.eventName
                    dispatchReportToMainProcess(action, notifyData.trackData.eventParams)
                }
            }
        }

        /**
         * Enters immersive portrait mode, shows the loading overlay until onDestroy2, and arms the
         * rotation hint.
         */
        override fun onStart() {
            enterImmersiveMode()
            arController.show()
            orientationEventListener.enable()
        }

        /**
         * Queries the collection count first and sends the scene load request from onComplete, so
         * the count travels in the payload.
         */
        override fun onResume2() {
            var sceneInfo = ""
            var collectCount = 0L
            launchTask(
                onComplete = {
                    UnityPlayer.UnitySendMessage(
                        "NativeMsgReceiver", "LoadLocalBuildScene", JSONObject(
                            mapOf(
                                "Url" to sceneUrl,
                                "Save" to "1",
                                "Model" to "1",
                                "Uid" to uid,
                                "IsCustomState" to isCustom,
                                "SceneInfo" to sceneInfo,
                                "Count" to collectCount,
                                "UserHeader" to userHeader,
                                "Nickname" to userNickname,
                            )
                        ).toString()
                    )
                },
                onError = {
                    sceneInfo = ""
                }
            ) {
                // If the query fails before returning, collectCount keeps its initial 0.
                collectCount = queryCollectCount()
            }
        }

        override fun onPause2() {
            // For example, a resume at 10,000 ms since boot stores 10000 here.
            enterTimeMillis = SystemClock.elapsedRealtime()
            val track = mapOf(
                "from_page" to if (isCustom) "other_page" else "my_page",
                "to_userid" to uid.toString()
            )
            dispatchReportToMainProcess("AR_platform_page_enter", track)
        }

        override fun onClose() {
            val duration =
                SystemClock.elapsedRealtime() - enterTimeMillis
            val track = mapOf(
                "duration" to duration.toString(), "to_userid" to uid.toString()
            )
            dispatchReportToMainProcess("AR_platform_page_exit", track)
        }

        override fun onDestroy2() {
            super.onDestroy2()
            arController.endLoading()
        }

        /**
         * Every key, back included, goes to Unity. The activity's default back handling is never
         * reached here; Unity ends the scene with SendSceneExitCmd, which finishes the activity.
         */
        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            return unityPlayer.injectEvent(event)
        }

        override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
            return unityPlayer.injectEvent(event)
        }

        /**
         * Every value but ActivityInfo.SCREEN_ORIENTATION_PORTRAIT is dropped here, so Unity
         * cannot rotate the show room.
         */
        override fun onStateChanged(newState: Int) {
            // 展厅只允许竖屏
            if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != newState) {
                return
            }
            super@Collect3DCardActivity.setRequestedOrientation(newState)
        }

        private fun enterImmersiveMode() {
            // This property assignment goes through the overridden setRequestedOrientation, and
            // the portrait value passes onStateChanged.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val decorView = window.decorView
            val uiOptions = (// Hide the nav bar and status bar
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                            // Keep the app content behind the bars even if user swipes them up.
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = uiOptions
        }

        /**
         * The callback string is a Unity method name, used later for the reply. Unknown cmd values
         * are ignored.
         */
        private fun handleNotifyEvent(data: UnityNotify) {

            val cmd = data.notifyData.cmd
            val callback = data.notifyData.callback
            Logger.info(TAG, "handleNotifyEvent, cmd is $cmd")

            when (cmd) {

                "SendScreenShotCmd" -> {
                    takeScreenShot(callback)
                }

                "SendSceneExitCmd" -> {
                    this@Collect3DCardActivity.finish()
                }

                "SendCollectedDataCmd" -> {
                    // A missing cursor becomes 0L.
                    val cursor = data.notifyData.params?.cursor ?: 0L
                    retrieveCollectedData(callback, cursor)
                }

                "SendScreenShotSkuSpuDataCmd" -> {
                    // These local String ids shadow the activity's Long fields, so the report
                    // carries the ids Unity sent, or "" when they are absent.
                    val skuId = data.notifyData.params?.skuId ?: ""
                    val spuId = data.notifyData.params?.spuId ?: ""
                    reportSavePic(spuId, skuId)
                }

                "SendSceneExitSkuSpuDataCmd" -> {
                    val skuId = data.notifyData.params?.skuId ?: ""
                    val spuId = data.notifyData.params?.spuId ?: ""
                    reportEditSuccess(spuId, skuId)
                }

                "SendSaveSceneJsonCmd" -> {
                    // Serializes the scene description to JSON. A null result from serialization
                    // becomes "".
                    val archives = defaultGson().toJsonErrorNull(
                        data.notifyData.params?.sceneDescriptionInfo ?: ""
                    ) ?: ""
                    Logger.info(
                        TAG, "uid is $uid, save archives to server is $archives"
                    )
                    saveArchives2Server(archives)
                }
            }
        }

        /**
         * Always tries to answer Unity. On failure it sends an empty CollectNodes carrying the
         * same cursor in place of the real page.
         */
        private fun retrieveCollectedData(callback: String?, cursor: Long) {
            launchTask(
                context = toastContext,
                onError = {
                    val collectNodes = CollectNodes(emptyList(), false, true, cursor)
                    defaultGson().toJsonErrorNull(collectNodes)?.let {
                        if (!TextUtils.isEmpty(callback)) {
                            UnityPlayer.UnitySendMessage(
                                "NativeMsgReceiver", callback, it
                            )
                        }
                    }
                }
            ) {
                // Fetches one page of nodes for this uid, starting at cursor.
                val collectNodes = collectNodeViewModel.queryCollectNodes(uid, cursor)
                defaultGson().toJsonErrorNull(collectNodes)?.let {
                    Logger.info(
                        TAG, "onSendMsgAndroid, json string is $it"
                    )
                    // With a null or empty callback the result is logged but no reply is sent.
                    if (!TextUtils.isEmpty(callback)) {
                        UnityPlayer.UnitySendMessage(
                            "NativeMsgReceiver", callback, it
                        )
                    }
                }
            }
        }

        /**
         * The count depends on both uid and isCustom.
         */
        private suspend fun queryCollectCount() = collectNodeViewModel.queryCollectCount(
            uid, isCustom
        )

        /**
         * 将档案信息保存到后台
         */
        private fun saveArchives2Server(archives: String) {
            // Base64.DEFAULT wraps its output and ends it with a newline; for example, "{}"
            // encodes as "e30=" plus a trailing newline.
            val sceneDescription = archives.toByteArray(StandardCharsets.UTF_8)
            val sceneInfoJson = Base64.encodeToString(sceneDescription, Base64.DEFAULT)
            // The update result is not read.
            launchTask {
                collectNodeViewModel.updateNode(uid, sceneInfoJson)
            }
        }

        /**
         * 截屏并弹出分享面板
         */
        private fun takeScreenShot(callback: String?) {
            // Waits 150 ms before capturing, then reads the player's "mGlView" field to get the
            // surface to copy.
            launchTask(context = loadingContext) {
                delay(150)
                // getDeclaredField only searches fields declared directly on the player's runtime
                // class and throws NoSuchFieldException when the field is absent.
                val mGlViewField = unityPlayer.javaClass.getDeclaredField("mGlView")
                mGlViewField.isAccessible = true
                (mGlViewField.get(unityPlayer) as? SurfaceView)?.requestCurrentToBitmap { bitmap ->
                    launchTask(context = Dispatchers.IO) {
                        // The watermark is drawn on the IO dispatcher into the captured bitmap
                        // itself. The share dialog is then posted to the UI thread, and the
                        // callback is sent with an empty payload. None of this runs if the field
                        // value is not a SurfaceView.
                        applyWatermark(bitmap)
                        unityPlayer.post {
                            UnityShareBottomDialog.show(
                                supportFragmentManager, bitmap, "AR_platform_share_click"
                            )
                        }
                        if (!TextUtils.isEmpty(callback)) {
                            UnityPlayer.UnitySendMessage(
                                "NativeMsgReceiver", callback, ""
                            )
                        }
                    }
                }
            }
        }

        /**
         * 在截图上绘制logo水印
         */
        private fun applyWatermark(bitmap: Bitmap): Bitmap {
            // A Canvas can only wrap a mutable bitmap; for an immutable one the constructor throws
            // IllegalStateException.
            val canvas = Canvas(bitmap)
            val paint = Paint().apply {
                color = R.color.white.getColor()
                isAntiAlias = true
                isDither = true
                textSize = 12f.spToPx()
            }
            //画logo
            val drawable = R.drawable.icon_home_logo.getDrawable()
            // The logo drawable is rasterized at 16 by 13 dp, and rect selects that whole bitmap
            // as the source.
            val logoBmp =
                drawable.toBitmap(16.dpToPxInt(), 13.dpToPxInt(), Bitmap.Config.ARGB_8888)
            val rect = Rect(0, 0, 16.dpToPxInt(), 13.dpToPxInt())
            // Positions are measured from the screen width, not the bitmap width. On a 1080 px
            // screen at density 3, x is 1080 - 270 = 810: the logo spans 810 to 858 horizontally
            // and starts 30 px from the top, and the text starts at 870 with its baseline at 60.
            val screenWidth = (getScreenWidth(this@Collect3DCardActivity) - 90f.dpToPx())
            canvas.drawBitmap(
                logoBmp, rect, RectF(
                    screenWidth, 10f.dpToPx(), screenWidth + 16f.dpToPx(), logoBmp.height + 10f.dpToPx()
                ), paint
            )
            //画logo的厂牌
            canvas.drawText(
                R.string.come_from_bamboo.getString(), screenWidth + 20f.dpToPx(), 20f.dpToPx(), paint
            )
            // Returns the same object it drew on; takeScreenShot ignores the return value and
            // shares the original reference.
            return bitmap
        }

        private fun reportSavePic(spuId: String, skuId: String) {
            dispatchReportToMainProcess(
                "exhibition_3d_pic_save", mapOf(
                    "spu_id" to spuId, "sku_id" to skuId
                )
            )
        }

        private fun reportEditSuccess(spuId: String, skuId: String) {
            dispatchReportToMainProcess(
                "exhibition_3d_edit_success", mapOf(
                    "spu_id" to spuId, "sku_id" to skuId
                )
            )
        }


    }

    /**
     * Runs on Dispatchers.Default. The map is sent as Gson JSON under "report_params", for example
     * {"spu_id":"12","sku_id":"34"}, with command code 1.
     */
    private fun dispatchReportToMainProcess(
        name: String,
        data: Map<String, String>,
    ) {
        launchTask(context = Dispatchers.Default) {
            MainProcessUnityExt.sendCmd(
                this@Collect3DCardActivity, 1, name, Bundle().apply {
                    putString("report_params", defaultGson().toJson(data))
                }
            )
        }
    }

}
