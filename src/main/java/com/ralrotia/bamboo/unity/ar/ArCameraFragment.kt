/*
 * Shows a back-camera preview as a guide screen and, from its start button, routes to a Unity AR
 * scene. Once the view exists, camera permission is requested; if granted, bindCamera fetches the
 * camera provider asynchronously and CameraBindTask binds the preview on the main thread. The
 * start button checks the permission again before routing to unity3dCard with the current user's
 * details. Each resume calls UnityPreloadCase.startPreload.
 */
package com.ralrotia.bamboo.unity.ar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.ralrotia.bamboo.databinding.FragmentArGuideBinding
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.checkPermission
import com.ralrotia.bamboo.unity.UnityPreloadCase
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.core_lib.ext.coroutine.launch
import com.ralrotia.groupx.user.manager.getUid
import com.ralrotia.groupx.user.manager.getUserInfo
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArCameraFragment : HiltARFragment() {
    private lateinit var binding: FragmentArGuideBinding
    /**
     * Built lazily with this fragment on first access; onViewCreated touches it before any
     * coroutine can use it.
     */
    private val permissionHelper: PermissionHelper by lazy { PermissionHelper(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentArGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        UnityPreloadCase.startPreload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create the permission helper while the view is being set up
        permissionHelper
        binding.backButton.setOnClickListener { requireActivity().finish() }
        // checkPermission suspends until the permission result is known, and the preview is bound
        // only when it returns true, so a refusal leaves the preview empty.
        launch {
            val result1 = permissionHelper.checkPermission(
                requireContext(),
                childFragmentManager,
                permissions = arrayOf(android.Manifest.permission.CAMERA)
            )
            if (result1) {
                bindCamera()
            }
        }

        // Start checks the permission again in openUnityAr, because the first prompt may have been
        // refused.
        binding.btnStart.setTimeLimitClickListener {
            openUnityAr()
        }
    }


    private fun bindCamera() {
        val viewFinder = binding.cameraPreview
        // getInstance returns a future; CameraBindTask runs on the main executor once the provider
        // is ready, since CameraX binding must happen on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            CameraBindTask(cameraProviderFuture, viewFinder, this),
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun openUnityAr() {
        launch {
            val result = permissionHelper.checkPermission(
                context = requireContext(),
                childFragmentManager,
                permissions = arrayOf(android.Manifest.permission.CAMERA)
            )
            if (result) {
                // The route extras pass the scene name plus the current user's uid, avatar URL and
                // nickname to the Unity card screen.
                DMRouter.getInstance().build("unity3dCard")
                    .withValue("scene_url", "ARShow_Android")
                    .withValue("to_userid", getUid())
                    .withValue("IsCustomState", false)
                    .withValue("UserHeader", getUserInfo().headerUrl)
                    .withValue(
                        "Nickname",
                        getUserInfo().nickName
                    )
                    .needFinishCaller(true)
                    .jump()
                // Zero enter and exit animations make the switch to the Unity screen show no
                // transition.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }
}
