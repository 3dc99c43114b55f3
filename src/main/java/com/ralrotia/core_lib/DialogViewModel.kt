/*
 * View model holding an optional dialog callback that is invoked with the dialog and a which
 * value.
 */
package com.ralrotia.core_lib

class DialogViewModel : BaseViewModel() {
    private var dialogCallback: ((CoreBaseDialogFragment, Int) -> Unit)? = null


    fun invokeDialogCallback(dialog: CoreBaseDialogFragment, which: Int) {
        dialogCallback?.invoke(dialog, which)
    }

}
