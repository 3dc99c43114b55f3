/*
 * Holds the observable profile data shown in the settings header: avatar, name, wallet address and
 * a formatted uid, together with the id and edit click handlers. The secondary constructor
 * forwards only its two listeners and the two values that are discarded. Header, name, address and
 * uid therefore start empty and are filled in afterwards.
 */
package com.ralrotia.bamboo.setting

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.commonutils.AppContextHolder
import com.tencent.bamboo.R

// canEdit and viewType are accepted but not kept
class UserInfoBean(
    val header: ObservableField<String?> = ObservableField(),
    val name: ObservableField<String?> = ObservableField(),
    canEdit: ObservableField<Boolean> = ObservableField(false),
    val walletAddress: ObservableField<String?> = ObservableField(),
    viewType: Int,
    val idClick: View.OnClickListener,
    val editClick: View.OnClickListener
) {
    /**
     * Stays null until setUid stores the formatted text.
     */
    val uid: ObservableField<String?> = ObservableField()

    /** The form SettingSelfViewModel builds it with. */
    constructor(defaultHeaderVisibility: ObservableField<Boolean>, paddingTop: Int, copyUid: View.OnClickListener, editInfo: View.OnClickListener) :
        this(canEdit = defaultHeaderVisibility, viewType = paddingTop, idClick = copyUid, editClick = editInfo)

    /**
     * Converts the number to text and inserts it into the show_uid format string using the top
     * activity, so a uid of 42 passes "42" as the format argument.
     */
    fun setUid(uid: Long) {
        this.uid.set(
            AppContextHolder.getTopActivity().getString(
                R.string.show_uid,
                uid.toString()
            )
        )
    }
}
