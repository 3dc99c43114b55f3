/*
 * Connects a web page to the device camera and motion sensors. JavaScript requests come into
 * handleJsRequest, which picks the work by action name. Camera actions create a PreviewView, place
 * it behind the WebView in the WebView's parent, bind it through CameraInitRunnable, and can
 * return the current frame as a Base64 JPEG. Sensor actions store the request and register a
 * listener, and each reading is sent back on that same request until the page turns it off.
 * previewView and the three stored requests are the shared state, and destroying the activity
 * clears the stored requests and listeners.
 */
package com.ralrotia.bamboo.web.plugin

import android.Manifest
import android.graphics.Bitmap
import android.hardware.Sensor
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.checkPermission
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.core_lib.util.coroutine.launch
import com.tencent.smtt.sdk.WebView
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import webview.jsbridge.JsRequest

/**
 * AR 相关能力插件
 */
class ARModule(
    internal val activity: CoreBaseActivity,
    private val webView: WebView,
    private val permissionHelper: PermissionHelper
) : JsApiModule("AR") {
    /**
     * Every acceleration reading goes to this stored request; while it is null, sendSensorValues
     * drops the readings.
     */
    private var accelerationCallback: JsRequest? = null
    /**
     * Built on first use; the first lambda forwards each reading and the second answers the stored
     * request with result false.
     */
    private val accelerationHelper by lazy {
        AccelerometerListener(activity,
            Sensor.TYPE_LINEAR_ACCELERATION, {
                sendSensorValues(accelerationCallback, it)
            }, {
                sendSuccess(accelerationCallback, JSONObject().apply {
                    put("result", false)
                })
            })
    }
    private var gravityCallback: JsRequest? = null
    private val gravityHelper by lazy {
        AccelerometerListener(activity, Sensor.TYPE_GRAVITY, {
            sendSensorValues(gravityCallback, it)
        }, {
            sendSuccess(gravityCallback, JSONObject().apply {
                put("result", false)
            })
        })
    }

    private var gyroscopeCallback: JsRequest? = null
    private val gyroscopeHelper by lazy {
        OrientationSensorModule(activity, Sensor.TYPE_ROTATION_VECTOR, {
            sendSensorValues(gyroscopeCallback, it)
        }, {
            sendSuccess(gyroscopeCallback, JSONObject().apply {
                put("result", false)
            })
        })
    }
    /**
     * Registered in the constructor so that destroying the activity drops the stored requests and
     * unregisters every sensor listener.
     */
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // 清理资源
                resetCallbacks()
            }
        })
    }

    /**
     * 发送传感器状态
     */
    private fun sendSensorValues(request: JsRequest?, value: FloatArray) {
        // Readings that arrive after a callback was cleared are ignored here.
        request ?: return
        sendSuccess(request, JSONObject().apply {
            // Needs at least three values, because a shorter array throws on these indexes.
            put("x", value[0])
            put("y", value[1])
            put("z", value[2])
        })
    }

    /**
     * 清掉所有的回调
     */
    private fun resetCallbacks() {
        gravityCallback = null
        accelerationCallback = null
        gyroscopeCallback = null
        // Reading these lazy properties builds any helper that does not exist yet, so all three
        // exist after this runs even if the page never used them.
        gravityHelper.unregisterListener()
        accelerationHelper.unregisterListener()
        gyroscopeHelper.unregisterListener()
    }

    /**
     * Null while no preview is open; it is set as soon as a view is created, before the camera is
     * bound, and cleared on close or failure.
     */
    private var previewView: PreviewView? = null

    override fun handleRequest(request: JsRequest?): Boolean {
        return handleJsRequest(request)
    }

    override fun handleJsRequest(request: JsRequest?): Boolean {
        super.handleJsRequest(request)
        val params = request?.params ?: emptyMap()
        // Returns false only for unknown actions; every known action returns true even when it
        // does nothing or sends no reply.
        when (request?.action) {
            "setWebCamera" -> {
                Logger.info("ARModule", "js set web camera")
                // Only the text true, in any case, opens the camera and any other value closes it;
                // a missing isOpen ends the action with no reply.
                val isOpen = params["isOpen"]?.toBoolean() ?: return true
                val parent = webView.parent
                // If the WebView's parent is not a ViewGroup there is nowhere to put the preview,
                // and the request gets no reply.
                if (parent is ViewGroup) {
                    if (isOpen) {
                        openCamera(request, parent)
                    } else {
                        // Unbinding is scheduled only while a preview exists, and clearing the
                        // field makes the next open build a new view and binding.
                        if (previewView != null) unbindCamera()
                        parent.removeView(previewView)
                        previewView = null
                    }
                }
            }

            "getCurrentCameraFrame" -> {
                Logger.info("ARModule", "js get web camera frame")
                // PreviewView.getBitmap returns null until the preview shows a frame, and that
                // leads to the result false reply below.
                val bitmap = previewView?.bitmap
                if (bitmap != null) {
                    // The bitmap is taken on the main thread, compressed on a background
                    // dispatcher, and the reply is sent on the main thread.
                    activity.launch(Dispatchers.Default) {
                        val result = JSONObject()
                        // A missing or non-numeric quality falls back to 75; Bitmap.compress takes
                        // values from 0 to 100.
                        val quality = params["quality"]?.toIntOrNull() ?: 75
                        result.put("imageBase64", encodeJpegBase64(bitmap, quality))
                        withContext(Dispatchers.Main) {
                            sendSuccess(request, result)
                            Logger.info("ARModule", "js get web camera frame callback finish")
                        }
                        // Recycled only after the reply is sent, once the encoded string no longer
                        // needs the pixels.
                        bitmap.recycle()
                    }
                } else {
                    sendSuccess(request, JSONObject().apply {
                        put("result", false)
                    })
                }
            }

            "setGravityCallback" -> {
                Logger.info("ARModule", "js want native to set gravity callback")
                // Turning this on replaces any earlier stored request, so only the newest one gets
                // readings; turning it off clears the request before unregistering.
                if (params["isOpen"]?.toBoolean() == true) {
                    gravityCallback = request
                    gravityHelper.registerListener()
                } else {
                    gravityCallback = null
                    gravityHelper.unregisterListener()
                }
            }

            "setUserAccelerationCallback" -> {
                Logger.info("ARModule", "js want native to set acceleration callback")
                //加速度传感器回调
                if (params["isOpen"]?.toBoolean() == true) {
                    accelerationCallback = request
                    accelerationHelper.registerListener()
                } else {
                    accelerationCallback = null
                    accelerationHelper.unregisterListener()
                }
            }

            "setGyroscopeCallback" -> {
                Logger.info("ARModule", "js want native to set gyroscope callback")
                // 陀螺仪回调，使用旋转矢量传感器
                if (params["isOpen"]?.toBoolean() == true) {
                    gyroscopeCallback = request
                    gyroscopeHelper.registerListener()
                } else {
                    gyroscopeCallback = null
                    gyroscopeHelper.unregisterListener()
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * For example, a frame at quality 75 becomes one JPEG byte array and then a Base64 string,
     * which Base64.DEFAULT breaks into lines of 76 characters.
     */
    private fun encodeJpegBase64(bitmap: Bitmap, quality: Int): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT) ?: ""
    }

    /**
     * Chooses by the type of the container passed in, not the preview; the preview takes the
     * WebView's current width and height and is pinned to the container's bottom.
     */
    private fun buildLayoutParams(view: View): ViewGroup.LayoutParams = when (view) {
        is ConstraintLayout -> {
            ConstraintLayout.LayoutParams(webView.width, webView.height).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        is FrameLayout -> {
            FrameLayout.LayoutParams(webView.width, webView.height).apply {
                gravity = Gravity.BOTTOM
            }
        }

        else -> ViewGroup.LayoutParams(webView.width, webView.height)
    }

    /**
     * 打开相机
     */
    private fun openCamera(request: JsRequest?, viewGroup: ViewGroup) {
        activity.launch {
            val hasPermission = permissionHelper.checkPermission(activity, activity.supportFragmentManager, permission = arrayOf(Manifest.permission.CAMERA))
            if (hasPermission) {
                initCamera(request)
                val preview = previewView
                // Index 0 puts the preview first among the parent's children, so it is drawn
                // beneath the WebView; the parent check keeps an attached view from being added
                // again, which addView would reject.
                if (preview != null && preview.parent == null) {
                    viewGroup.addView(
                        preview, 0, buildLayoutParams(viewGroup)
                    )
                }
            } else {
                // If permission is refused, the shared failure path removes any preview and
                // replies false.
                respondCameraFailure(request)
            }
        }
    }

    /**
     * 按需初始化相机预览
     */
    private fun initCamera(request: JsRequest?) {
        // A second open while a preview exists only replies true; otherwise CameraInitRunnable
        // sends the reply once the provider is ready.
        if (previewView == null) {
            val view = PreviewView(activity)
            val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
            cameraProviderFuture.addListener(
                CameraInitRunnable(
                    cameraProviderFuture,
                    view,
                    this,
                    request
                ), ContextCompat.getMainExecutor(activity)
            )
            // Set before binding finishes so openCamera can attach the view at once and later
            // requests see the camera as open.
            previewView = view
        } else {
            sendSuccess(request, JSONObject().apply {
                put("result", true)
            })
        }
    }

    /** Releases the camera that the closed preview showed, once any pending bind has run. */
    private fun unbindCamera() {
        val future = ProcessCameraProvider.getInstance(activity)
        // runCatching discards any failure from getting the provider or from unbinding.
        future.addListener({ runCatching { future.get().unbindAll() } }, ContextCompat.getMainExecutor(activity))
    }

    /**
     * Failure path shared by a refused permission and a failed bind in CameraInitRunnable; it
     * detaches the preview so the next open starts over.
     */
    internal fun respondCameraFailure(request: JsRequest?) {
        (webView.parent as? ViewGroup)?.removeView(previewView)
        previewView = null
        sendSuccess(request, JSONObject().apply {
            put("result", false)
        })
    }
}
