/*
 * Holds the observable fields and click listeners for the self profile header. setAddress keeps
 * the raw address for copying and shows a formatted version. setUid fills uidText from a string
 * resource using the current top activity.
 */
package com.ralrotia.bamboo.user.self

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.ralrotia.commonutils.AppContextHolder
import com.tencent.bamboo.R

class SelfProfileData(
    val header: ObservableField<String> = ObservableField(),
    val name: ObservableField<String> = ObservableField(),
    val walletAddress: ObservableField<String> = ObservableField(),
    slideRotation: ObservableField<Float> = ObservableField(),
    val showAddressMore: ObservableField<Boolean> = ObservableField(false),
    val idClick: View.OnClickListener,
    private val walletCopyClick: (String) -> Unit,
    val walletAddressClick: View.OnClickListener,
    val editClick: View.OnClickListener
) {
    /**
     * Raw, unformatted address. It starts empty, so calling onWalletCopyClick before setAddress
     * passes an empty string.
     */
    private var address: String = ""
    val uidText: ObservableField<String> = ObservableField()

    /** The form SelfViewModel builds it with: uid copy, address copy, more (wallet) and header clicks. */
    constructor(onUidClick: () -> Unit, onAddressClick: (String) -> Unit, onMoreClick: () -> Unit, qrScanOnClick: () -> Unit) : this(
        idClick = View.OnClickListener { onUidClick() },
        walletCopyClick = onAddressClick,
        walletAddressClick = View.OnClickListener { onMoreClick() },
        editClick = View.OnClickListener { qrScanOnClick() }
    )

    fun onWalletCopyClick() {
        walletCopyClick.invoke(address)
    }

    fun setAddress(address: String) {
        this.address = address
        // An empty address is shown as an empty string rather than the formatted label with
        // nothing in it.
        this.walletAddress.set(if (address.isEmpty()) "" else getFormattedString(R.string.self_wallet_addr, address))
    }

    fun setUid(uid: Long) {
        // Needs a top activity at call time. For example, uid 42 is passed into show_uid as the
        // text "42".
        uidText.set(AppContextHolder.getTopActivity().getString(R.string.show_uid, uid.toString()))
    }
}
