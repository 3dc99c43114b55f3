/*
 * Bottom-sheet dialog fragment whose dialog is a CoreBottomSheetDialog, built with layoutId as its
 * theme and wired so that cancelling first calls onBeforeCancel. On start it can expand the sheet.
 * Once the view exists, it clears the outside-touch background and, for a positive dialogHeight,
 * sets the sheet container's height.
 */
package com.ralrotia.core_lib

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class CoreBaseBottomSheetDialog : CoreBaseDialogFragment() {
    /**
     * Passed as the dialog's theme id, so overrides must return a style resource.
     */
    open val layoutId: Int
        get() = R.style.CoreBottomSheetTheme

    // 默认初始0为 wrap_content
    open val dialogHeight: Int
        get() = 0

    // 是否默认最大化显示
    open val shouldExpandOnStart: Boolean
        get() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CoreBottomSheetDialog(
                requireContext(),
                layoutId,
        ) {
            onBeforeCancel()
        }
    }

    override fun onStart() {
        super.onStart()
        if (shouldExpandOnStart) {
            // The lookup runs in a coroutine; a missing dialog, window or bottom-sheet view, or
            // one that is not a FrameLayout, skips the change.
            launch {
                val d = dialog
                val bottomSheet = d?.window?.decorView
                        ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = 3
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        dialog?.window?.findViewById<View>(R.id.touch_outside)
                ?.setBackgroundResource(android.R.color.transparent)
        // For example, 600 sets the container to 600 pixels; zero or below keeps the layout's own
        // height.
        if (dialogHeight > 0) {
            val parent = view.parent as View
            val params = parent.layoutParams
            params.height = dialogHeight
            parent.layoutParams = params
        }
    }

    /**
     * Called from the dialog's cancel before cancellation proceeds.
     */
    open fun onBeforeCancel() {
    }

    /** This dialog always shows as a bottom sheet. */
    fun isBottomSheet(): Boolean = true
}
