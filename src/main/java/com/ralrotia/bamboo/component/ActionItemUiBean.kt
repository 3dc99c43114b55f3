/*
 * UI state for one action item; every setter is private, so outside code can only read these
 * values.
 */
package com.ralrotia.bamboo.component

import android.view.View

class ActionItemUiBean {
    var text: String? = null
        private set

    var iconRes: Int = 0
        private set

    var badgeCount: Int = 0
        private set

    var clickListener: View.OnClickListener? = null
        private set

    var bgColor: Int = 0
        private set

    var textColor: Int = 0
        private set
}
