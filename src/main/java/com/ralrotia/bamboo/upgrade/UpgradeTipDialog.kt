/*
 * Shows an upgrade prompt with a title, content text and buttons whose layout depends on isForce.
 * newInstance writes the three fields straight onto the fragment, and onSaveInstanceState writes
 * them into the saved bundle. onViewCreated reads them back from that bundle, then sizes the root
 * and fills the views. One branch offers both "later" and "upgrade now", and either button
 * dismisses the dialog. The other branch keeps only the upgrade button, which leaves the dialog
 * open and shows a progress label.
 */
package com.ralrotia.bamboo.upgrade

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ralrotia.bamboo.databinding.DialogUpgradeTipBinding
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.tencent.bamboo.R
import com.tencent.upgrade.core.UpgradeManager

class UpgradeTipDialog : CoreBaseDialogFragment() {

    /**
     * Assigned in onCreateView, so the helpers called from onViewCreated can rely on it.
     */
    private lateinit var binding: DialogUpgradeTipBinding
    private var title = ""
    private var content = ""
    //是否为强制更新
    private var isForce = false

    private fun adjustWidth() {
        val params = binding.root.layoutParams
        // Pins the dialog content to a fixed 255 dp width.
        params.width = 255.dpToPxInt()
        binding.root.layoutParams = params
    }

    /**
     * Does nothing on first creation, when the fields still hold what newInstance set; after
     * recreation it restores them from the keys written in onSaveInstanceState.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            isForce = bundle.getBoolean("isForce")
            title = bundle.getString("title","")
            content = bundle.getString("content","")
        }
    }

    private fun populateViews() {
        binding.tvContent.text = content
        binding.tvTitle.text = title
        binding.later.text = getString(R.string.later_remind)
        binding.upgradeNow.text = getString(R.string.upgrade_now)
        if (isForce) {
            binding.later.visible()
            binding.separate.visible()
            binding.later.setTimeLimitClickListener {
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
                // after state has been saved.
                dismissAllowingStateLoss()
            }
            binding.upgradeNow.setTimeLimitClickListener {
                UpgradeManager.getInstance().startDownload()
                dismissAllowingStateLoss()
            }
        } else { //不是强更
            binding.later.gone()
            binding.separate.gone()
            // With the later button and separator gone, upgrade_now's start edge is re-anchored to
            // the parent's start so it takes over the freed space.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root as? ConstraintLayout)
            constraintSet.connect(R.id.upgrade_now, ConstraintSet.START,
                ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.START
            )
            constraintSet.applyTo(binding.root as? ConstraintLayout)

            binding.upgradeNow.setTimeLimitClickListener {
                UpgradeManager.getInstance().startDownload()
                // The dialog stays open: the button turns unclickable and switches to the
                // upgrading label while the download runs.
                isClickable = false
                binding.upgradeNow.text = getString(R.string.upgrading)
            }
        }
    }

    override fun isCancelable(): Boolean {
        return isForce
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialogstyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpgradeTipBinding.inflate(inflater)
        // Returning true consumes the key, so back presses are swallowed when isForce is false.
        this.dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && !isForce
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("content", content)
        // These keys must match the ones read in readArguments.
        outState.putBoolean("isForce", isForce)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustWidth()
        readArguments(savedInstanceState)
        populateViews()
    }

    companion object {
        fun newInstance(title: String, content: String, cancelable: Boolean): UpgradeTipDialog {
            return UpgradeTipDialog().let {
                it.title = title
                it.content = content
                // The flag is the inverse of the argument: cancelable = false gives isForce =
                // true, which takes the two-button branch.
                it.isForce = !cancelable
                it
            }
        }
    }
}
