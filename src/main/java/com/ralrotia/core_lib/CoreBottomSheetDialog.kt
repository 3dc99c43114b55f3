/*
 * Bottom-sheet dialog that calls beforeCancel just before every cancel, then cancels as usual.
 */
package com.ralrotia.core_lib

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class CoreBottomSheetDialog(
        context: Context,
        themeId: Int,
        val beforeCancel: () -> Unit,
) : BottomSheetDialog(context, themeId) {
    override fun cancel() {
        beforeCancel.invoke()
        super.cancel()
    }
}
