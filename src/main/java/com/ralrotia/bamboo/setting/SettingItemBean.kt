/*
 * Describes one settings row. The title, view type, enabled flag and click handler are fixed. The
 * title colour, tip text and tip colour are observable, default to resource colour ids and an
 * empty tip, and can change later.
 */
package com.ralrotia.bamboo.setting

import android.view.View
import androidx.databinding.ObservableField
import com.tencent.bamboo.R

class SettingItemBean(
    val title: String,
    val viewType: Int,
    val enable: Boolean,
    val titleTextColor: ObservableField<Int> = ObservableField(R.color.text_setting_main),
    val tip: ObservableField<String?> = ObservableField(),
    val tipTextColor: ObservableField<Int> = ObservableField(R.color.self_comm_tip),
    val click: View.OnClickListener

)
