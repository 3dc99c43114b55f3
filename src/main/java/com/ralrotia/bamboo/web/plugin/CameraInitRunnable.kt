/*
 * Finishes opening the camera once the ProcessCameraProvider future is ready. It clears all
 * existing bindings, connects a new Preview to the view's surface provider and binds the back
 * camera to the module's activity lifecycle. On success it replies result true. If binding throws
 * IllegalStateException or IllegalArgumentException, it logs the error and hands the request to
 * respondCameraFailure.
 */
package com.ralrotia.bamboo.web.plugin

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.ralrotia.commonutils.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import org.json.JSONObject
import webview.jsbridge.JsRequest

internal class CameraInitRunnable(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val view: PreviewView,
    private val module: ARModule,
    private val request: JsRequest?
) : Runnable {
        override fun run() {
            // Does not block, because ARModule adds this runnable as a listener that runs only
            // after the future completes.
            val cameraProvider = future.get()
            // Removes any earlier binding so that only this preview stays attached.
            cameraProvider.unbindAll()
            val preview =
                Preview.Builder().build().apply {
                    setSurfaceProvider(view.surfaceProvider)
                }
            try {
                cameraProvider.bindToLifecycle(
                    module.activity,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview
                )
                module.sendSuccess(request, JSONObject().apply {
                    put("result", true)
                })
            } catch (e: IllegalStateException) {
                Logger.error("ARModule", "initCameraIfNeed err " + e.localizedMessage)
                module.respondCameraFailure(request)
            } catch (e: IllegalArgumentException) {
                Logger.error("ARModule", "initCameraIfNeed err " + e.localizedMessage)
                module.respondCameraFailure(request)
            }
        }
}
