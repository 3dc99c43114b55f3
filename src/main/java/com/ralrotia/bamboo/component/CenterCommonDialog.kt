/*
 * Shows a centered dialog with an optional title, optional content and up to two buttons,
 * configured through public properties that the companion's build function usually fills.
 * onCreateView reads these properties only once: it inflates the binding and pushes each value
 * into its view, so every property must be set before the dialog is shown. onViewCreated then
 * fixes the width and dismisses the dialog at once when neither title nor content has text. Each
 * button runs its listener through a throttled click and then dismisses the dialog.
 */
package com.ralrotia.bamboo.component

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ralrotia.bamboo.databinding.DialogCenterCommonBinding
import com.ralrotia.bamboo.util.ext.ClickInterval
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.getScreenHeight
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.setSharedClickListener
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.tencent.bamboo.R

class CenterCommonDialog : CoreBaseDialogFragment() {

    // 标题
    var title: String = ""

    // 内容
    var content: CharSequence = ""

    // 左文案
    var leftText: String? = null

    // 右文案
    var rightText: String? = null

    // 左侧点击事件
    var leftClickListener: OnClickListener? = null

    // 右侧点击事件
    var rightClickListener: OnClickListener? = null

    /**
     * When null, each button gets its own ClickInterval of 1000 ms.
     */
    var leftThrottle: ClickInterval? = null
    var rightThrottle: ClickInterval? = null

    /**
     * When false, the back key is consumed and the dialog stays open. The field defaults to false,
     * but build defaults it to true.
     */
    var backDismissible: Boolean = false

    /**
     * These are color resource ids, not color values, because ContextCompat resolves them when the
     * view is created.
     */
    @ColorRes
    var leftTextColor: Int = R.color.color_60_alpha_white

    @ColorRes
    var rightTextColor: Int = R.color.text_describe

    @ColorRes
    var contentTextColor: Int = R.color.color_50_alpha_white

    /**
     * Gravity flags for the content text; for example, Gravity.CENTER centers multi-line content.
     */
    var contentGravity: Int = Gravity.START

    /**
     * Drawable resource that setupDialog applies as the root background.
     */
    var backgroundRes: Int = R.drawable.shape_corner_toast_bg

    @ColorRes
    var titleTextColor: Int = R.color.white


    /**
     * Assigned in onCreateView, and every update method reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: DialogCenterCommonBinding

    private fun setupDialog() {
        // Consume the back key unless back dismissal is allowed
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && !backDismissible
        }
        binding.root.setBackgroundResource(backgroundRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(
            STYLE_NO_TITLE,
            R.style.dialogstyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCenterCommonBinding.inflate(inflater)
        // Runs here because DialogFragment has already created the dialog by the time onCreateView
        // is called.
        setupDialog()
        updateTitle(title)
        updateContent(content)
        updateLeftText(leftText)
        updateRightText(rightText)
        return binding.root
    }


    /**
     * 将此布局的宽度设置为了精确值255dp
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWidth()
        // isBlank treats whitespace-only text as empty. A title of spaces with empty content
        // therefore closes the dialog, even though updateTitle would have shown that title.
        if (title.isBlank() && content.isBlank()){
            // 标题和内容如果都为空,直接关闭弹框
            dismiss()
        }
    }

    /**
     * 设置宽度
     */
    private fun applyWidth() {
        binding.root.layoutParams.apply {
            width = 255.dpToPxInt()
        }.let {
            // Reassigning the params, rather than only mutating them, makes the view request a new
            // layout at the new width.
            binding.root.layoutParams = it
        }
    }

    /**
     * 内容
     */
    private fun updateContent(content: CharSequence) {
        // Caps the content at two thirds of the screen height, for example 1600 px on a 2400 px
        // screen.
        binding.tvContent.maxHeight = requireContext().getScreenHeight() * 2 / 3
        binding.tvContent.setTextColor(ContextCompat.getColor(requireContext(), contentTextColor))
        binding.tvContent.gravity = contentGravity
        // Lets the user tap ClickableSpan links inside spanned content.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        if (content.isEmpty()) binding.tvContent.visibility = View.GONE else {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = content
        }
    }

    /**
     * A null text hides this button and the divider between the buttons, so a one-button dialog
     * shows no divider. The click handler is still installed on the hidden view.
     */
    private fun updateLeftText(leftText: String?) {
        binding.tvLeftText.text = leftText
        binding.tvLeftText.setTextColor(ContextCompat.getColor(requireContext(), leftTextColor))
        if (leftText == null) {
            binding.tvLeftText.gone()
            binding.partingLineTextview.gone()
        }
        // The dialog closes after the click whether or not a listener was set. The state-loss
        // variant lets it close even after the host has saved its state.
        binding.tvLeftText.setSharedClickListener(leftThrottle ?: ClickInterval(1000L)) {
            leftClickListener?.onClick(this)
            dismissAllowingStateLoss()
        }

    }

    /**
     * Mirrors updateLeftText: a null right text also hides the shared divider.
     */
    private fun updateRightText(rightText: String?) {
        binding.tvRightText.text = rightText
        binding.tvRightText.setTextColor(ContextCompat.getColor(requireContext(), rightTextColor))
        if (rightText == null) {
            binding.tvRightText.gone()
            binding.partingLineTextview.gone()
        }
        binding.tvRightText.setSharedClickListener(rightThrottle ?: ClickInterval(1000L)) {
            rightClickListener?.onClick(this)
            dismissAllowingStateLoss()
        }
    }


    /**
     * The title color is applied only when the title is shown.
     */
    private fun updateTitle(title: String) {
        if (title.isEmpty()) binding.tvTitle.visibility = View.GONE else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), titleTextColor))
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
    }

    /**
     * builder returns the companion itself, so builder.build(...) and build(...) are the same
     * call.
     */
    companion object Builder {
        val builder: Builder get() = this

        /**
         * Each parameter defaults to its field's default except backDismissible, which defaults to
         * true here.
         */
        fun build(
            title: String = "",
            content: CharSequence = "",
            leftText: String? = null,
            rightText: String? = null,
            leftClickListener: OnClickListener? = null,
            rightClickListener: OnClickListener? = null,
            leftThrottle: ClickInterval? = null,
            rightThrottle: ClickInterval? = null,
            @ColorRes
            leftTextColor: Int = R.color.color_60_alpha_white,
            @ColorRes
            rightTextColor: Int = R.color.text_describe,
            backDismissible: Boolean = true,
            backgroundRes: Int = R.drawable.shape_corner_toast_bg,
            @ColorRes
            titleTextColor: Int = R.color.white,
            @ColorRes
            contentTextColor: Int = R.color.color_50_alpha_white,
            contentGravity: Int = Gravity.START
        ): CenterCommonDialog {
            return CenterCommonDialog().apply {
                this.title = title
                this.content = content
                this.leftText = leftText
                this.rightText = rightText
                this.leftClickListener = leftClickListener
                this.rightClickListener = rightClickListener
                this.leftThrottle = leftThrottle
                this.rightThrottle = rightThrottle
                this.leftTextColor = leftTextColor
                this.rightTextColor = rightTextColor
                this.backDismissible = backDismissible
                this.backgroundRes = backgroundRes
                this.titleTextColor = titleTextColor
                this.contentTextColor = contentTextColor
                this.contentGravity = contentGravity
            }
        }
    }
}
