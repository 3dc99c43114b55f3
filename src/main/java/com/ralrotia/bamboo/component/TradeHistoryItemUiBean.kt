/*
 * Data-binding state for one trade-history row: the user's id and status, a flag for hiding the
 * price, observable display texts and an optional click handler.
 */
package com.ralrotia.bamboo.component

import android.view.View
import androidx.databinding.ObservableField
import common.user.comm.CommZtBaseUser

data class TradeHistoryItemUiBean(
    val uid: Long,
    val userStatus: CommZtBaseUser.UserStatus,
    val hiddenPrice: Boolean,
    val avatar: ObservableField<String>,
    val name: ObservableField<String>,
    val tradePrice: ObservableField<String>,
    val tradeTime: ObservableField<String>,
    val onClick: View.OnClickListener?,
)
