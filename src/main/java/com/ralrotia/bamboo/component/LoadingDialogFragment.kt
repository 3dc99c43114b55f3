/*
 * Shows a full-screen, non-cancelable loading dialog with a rotating image and an optional
 * message. The companion show() stores the message under the "loading_message" argument and adds
 * the dialog under one fixed tag. It uses an activity's supportFragmentManager or, for a Hilt
 * fragment context wrapper, that fragment's childFragmentManager. dismiss() removes the dialog
 * from the same manager by the same tag. For any other kind of context, show() returns a dialog
 * that was never shown.
 */
package com.ralrotia.bamboo.component

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralrotia.bamboo.util.ext.autoCancelObject
import com.ralrotia.bamboo.util.ext.dismissDialogByTag
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.tencent.bamboo.R
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * 请求过程中加载loading
 */
class LoadingDialogFragment : CoreBaseDialogFragment() {

    private lateinit var messageTv: TextView
    private lateinit var loading: ImageView

    companion object {
        private const val TAG = "LoadingComponent"
        fun show(context: Context, message: String?): LoadingDialogFragment {
            val dialog = LoadingDialogFragment()
            if (context is FragmentActivity) {
                dialog.isCancelable = false
                val bundle = Bundle()
                bundle.putString("loading_message", message)
                dialog.arguments = bundle
                dialog.showSingle(context.supportFragmentManager, TAG)
            } else if (context is ViewComponentManager.FragmentContextWrapper) {
                dialog.isCancelable = false
                val bundle = Bundle()
                bundle.putString("loading_message", message)
                dialog.arguments = bundle
                dialog.showSingle(context.fragment.childFragmentManager, TAG)
            }
            return dialog
        }

        fun dismiss(context: Context) {
            if (context is FragmentActivity) {
                dismissDialogByTag(context.supportFragmentManager, TAG)
            } else if (context is ViewComponentManager.FragmentContextWrapper) {
                val fragment = context.fragment
                // childFragmentManager throws when the fragment is not attached, so a detached
                // fragment is skipped and nothing is dismissed.
                if (fragment.isAdded) {
                    dismissDialogByTag(fragment.childFragmentManager, TAG)
                }
            }
        }
    }

    // 启动loading动画
    private fun startLoadingAnimation() {
        // The image makes one full turn every 1200 ms and restarts from 0 without end. The
        // animator is handed to autoCancelObject with this fragment's lifecycle rather than kept
        // in a field.
        val mirrorAnimator = ObjectAnimator.ofFloat(loading, "rotation", 0f, 360f)
        mirrorAnimator.repeatCount = ValueAnimator.INFINITE
        mirrorAnimator.repeatMode = ValueAnimator.RESTART
        mirrorAnimator.duration = 1200L
        mirrorAnimator.autoCancelObject(this.lifecycle)
        mirrorAnimator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run in onCreate, before the dialog is created, for the full-screen style to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_loading, container, false)
        messageTv = view.findViewById(R.id.loading_message)
        loading = view.findViewById(R.id.iv_rotation)
        messageTv.text = arguments?.getString("loading_message")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has assigned loading and messageTv; calling it earlier
        // would touch uninitialized lateinit fields.
        startLoadingAnimation()
        val bundle  = arguments?.getString("loading_message")
        // A null or empty message hides the text view instead of leaving a blank line under the
        // spinner.
        if (bundle.isNullOrEmpty()) {
            messageTv.visibility = View.GONE
        } else {
            messageTv.text = bundle
        }
    }
}
