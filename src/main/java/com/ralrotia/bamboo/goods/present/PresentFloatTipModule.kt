/*
 * Builds the floating present tip when constructed. It inflates the binding, adds it to root
 * hidden, and then mirrors the unread presents published by PresentFloatTipViewModel.
 */
package com.ralrotia.bamboo.goods.present

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ralrotia.bamboo.databinding.PresentFloatTipBinding
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.tencent.bamboo.R

/**
 * Adds the present float tip to the root with the given layout params; it shows while presents are
 * unread, and a tap opens the messages.
 */
class PresentFloatTipModule(activity: FragmentActivity, params: ViewGroup.LayoutParams, root: ViewGroup) {
    /**
     * Scoped to the activity, so the tip shares one PresentFloatTipViewModel with other users of
     * that activity.
     */
    private val viewModel = ViewModelProvider(activity)[PresentFloatTipViewModel::class.java]
    private val bean = PresentFloatTipBean()
    /**
     * attachToParent is false because root.addView below attaches the view with the given params.
     */
    private val binding = PresentFloatTipBinding.inflate(activity.layoutInflater, root, false)

    init {
        binding.setPresentInfo(bean)
        binding.lifecycleOwner = activity
        // Starts hidden, so nothing shows before the first unread value arrives.
        binding.root.visibility = View.GONE
        binding.root.setOnClickListener { viewModel.openMessages() }
        root.addView(binding.root, params)
        viewModel.unreadLiveData.observe(activity) { unread ->
            val count = unread?.unreadCount ?: 0L
            bean.presentImage.set(unread?.picUrl)
            bean.tipStr.set(getFormattedString(R.string.present_float_tip, count))
            // A null value (cleared) gives a count of 0 and hides the tip. A notice with
            // UnreadCount 3 shows the tip with 3 in its formatted text.
            bean.isVisitBg.set(count > 0)
            binding.root.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }
}
