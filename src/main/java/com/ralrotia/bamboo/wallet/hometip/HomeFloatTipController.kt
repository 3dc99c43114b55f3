/*
 * Shows a floating identity-verification tip above the home bottom bar, but only while the view
 * model reports it should show and the controller's own state is 0. Both the observed LiveData and
 * setFloatState feed into updateFloatView, which attaches or detaches the inflated tip view on the
 * container root. Tapping the tip's bold title routes to "identityverified".
 */
package com.ralrotia.bamboo.wallet.hometip

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ralrotia.bamboo.databinding.ContainerBinding
import com.ralrotia.bamboo.databinding.LayoutHomeIdentityVerifyBinding
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.route.DMRouter

class HomeFloatTipController(
    private val activity: CoreBaseActivity,
    private val binding: ContainerBinding,
) {
    /**
     * Only 0 lets the tip appear; any other value hides it, whatever floatStatus says.
     */
    private var floatState = 0
    private val viewModel = ViewModelUtils.getViewModel(activity, HomeIdentityVerifyViewModel::class.java)

    private val floatBinding: LayoutHomeIdentityVerifyBinding =
        LayoutHomeIdentityVerifyBinding.inflate(activity.layoutInflater).apply {
            boldTitleText.setOnClickListener(IdentityVerifiedClickListener)
        }

    init {
        // The observer follows the activity lifecycle, and each emitted value is passed as visible
        // while state keeps the current floatState.
        viewModel.floatStatus.observe(activity, Observer {
            updateFloatView(visible = it)
        })
    }

    fun setFloatState(state: Int) {
        floatState = state
        updateFloatView()
    }

    /**
     * The defaults read the latest LiveData value, with null treated as false, and the stored
     * floatState. For example, floatStatus true with floatState 2 removes the tip, and setting
     * floatState back to 0 adds it again.
     */
    private fun updateFloatView(
        visible: Boolean = (viewModel.floatStatus.value ?: false),
        state: Int = floatState,
    ) {
        // Hide takes priority: a non-zero state or a false flag always detaches the view.
        if (state != 0 || !visible) {
            (binding.root as? ViewGroup)?.removeView(floatBinding.root)
        } else if (floatBinding.root.parent == null) {
            (binding.root as? ConstraintLayout)?.let {
                it.addView(
                    floatBinding.root,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // Pins the tip's bottom to the top of llHomeBottom and spans the full
                        // parent width.
                        bottomToTop = binding.llHomeBottom.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    })
            }
        }
    }

    private object IdentityVerifiedClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            DMRouter.getInstance().build("identityverified").jump()
        }
    }
}
