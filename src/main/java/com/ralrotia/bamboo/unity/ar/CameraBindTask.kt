/*
 * Finishes CameraX setup once the provider future completes: it clears earlier bindings, builds a
 * preview that feeds the given PreviewView, and binds it with the back camera. Binding errors are
 * only logged, which leaves the preview blank.
 */
package com.ralrotia.bamboo.unity.ar

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.ralrotia.commonutils.log.Logger
import com.google.common.util.concurrent.ListenableFuture

class CameraBindTask(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val cameraPreview: PreviewView,
    private val fragment: ArCameraFragment
) : Runnable {
    override fun run() {
        // get() returns without waiting because this task runs as the future's listener, after it
        // has completed.
        val cameraProvider: ProcessCameraProvider = future.get()
        cameraProvider.unbindAll()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(cameraPreview.surfaceProvider)
        try {
            // Binding to the view lifecycle stops the camera when the fragment's view is
            // destroyed, not only when the fragment itself is.
            cameraProvider.bindToLifecycle(
                fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview
            )
        } catch (e: IllegalStateException) {
            Logger.d("ARGuideFragment", "initCameraIfNeed err " + e.localizedMessage)
        } catch (e: IllegalArgumentException) {
            Logger.d("ARGuideFragment", "initCameraIfNeed err " + e.localizedMessage)
        }
    }

}
