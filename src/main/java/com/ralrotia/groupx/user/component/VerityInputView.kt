/*
 * Builds a row of single-character cells fed by one 1x1 EditText that receives the typing. setup
 * adds that EditText, then after layout inflates maxLength bound cells, each backed by a
 * VerityInputBean. Every text change is spread across the beans, which enable cells up to the
 * first empty one and fire onFinishCallback or notFinishCallback. Touches on the row are
 * intercepted to refocus the EditText and raise the soft keyboard.
 */
package com.ralrotia.groupx.user.component

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralrotia.groupx.usermodule.LayoutIds
import com.ralrotia.groupx.usermodule.ViewIds
import com.google.android.material.internal.TextWatcherAdapter

class VerityInputView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {
    init {
        isClickable = true
    }

    /**
     * Receives the full code, posted after the last character fills the final cell.
     */
    var onFinishCallback: ((String) -> Unit)? = null
    /**
     * Called synchronously on every text change that leaves the code shorter than maxLength,
     * including clearing.
     */
    var notFinishCallback: (() -> Unit)? = null

    private var maxLength = 6

    private val inputBeans = ArrayList<VerityInputBean>()
    private val textViews = ArrayList<TextView>()

    private var hiddenEditText: EditText? = null

    /**
     * Clears one cell and sets its enabled flag; an index past the created cells is ignored.
     */
    private fun resetItem(index: Int, isEnable: Boolean) {
        val item = inputBeans.getOrNull(index)
        item?.apply {
            this.isEnable.set(isEnable)
            this.str.set("")
        }
    }

    private fun notifyFinish() {
        // Posting lets the text watcher return before the callback reads inputStr.
        post {
            onFinishCallback?.invoke(inputStr)
        }
    }

    /**
     * 同步更新 已通过 EditText 输入的文本内容到验证码输入框：
     *
     * @param editText 已输入的文本内容
     */
    private fun applyInputText(editText: String) {
        val chars = editText

        // 前一位为空时，当前位不可用
        var beforeEmpty = false
        // Example with six cells and text "12": cells 0 to 2 stay enabled, with cell 2 empty as
        // the next slot, and cells 3 to 5 are disabled.
        inputBeans.forEachIndexed { index, bean ->
            val current = chars.getOrNull(index)?.toString()
            bean.str.set(current ?: "")
            bean.isEnable.set(!beforeEmpty)
            beforeEmpty = current == null
        }

        //完成
        if (chars.length == maxLength) {
            notifyFinish()
        } else {
            notFinishCallback?.invoke()

        }

    }

    fun showKeyboard() {
        val editText = hiddenEditText ?: return
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Rebuilt from the beans, not the EditText, so it is empty until setup's posted block has
     * created the cells.
     */
    val inputStr: String
        get() = StringBuilder().apply {
            inputBeans.forEach {
                append(it.str.get() ?: "")
            }
        }.toString()

    fun clearInput() {
        hiddenEditText?.apply {
            // Triggers the text watcher, which empties all cells, enables only the first and calls
            // notFinishCallback.
            setText("")
        }
        showKeyboard()
    }

    fun setup(
        bindingLayoutId: Int = LayoutIds.layoutLoginVerity,
        tvId: Int = ViewIds.loginVerityView,
        dataBindingVariableId: Int,
        maxLength: Int = 6
    ) {
        this.maxLength = maxLength
        inputBeans.clear()
        textViews.clear()
        removeAllViews()

        //添加不可见 的 editText
        EditText(context).apply {
            setMaxEms(maxLength)
            setMaxLines(1)
            isFocusable = true
            isFocusableInTouchMode = true
            inputType = EditorInfo.TYPE_CLASS_NUMBER
            val filters = arrayOfNulls<InputFilter>(1)
            // Stops typing beyond maxLength, so the text never outgrows the cell count.
            filters[0] = InputFilter.LengthFilter(maxLength)

            setFilters(filters)
            background = null
            requestFocus()
            addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    applyInputText(s.toString())
                }
            })
            hiddenEditText = this
            // Added first and one pixel square, so it takes focus and input without being seen.
            addView(this, LayoutParams(1, 1))
        }

        // Deferred until layout gives a width; for example, 600 px over six cells makes each cell
        // 100 px wide.
        post {
            val eachWidth = width / maxLength
            repeat(maxLength) {
                val bean = VerityInputBean()
                //创建view
                //通过binding来创建
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        bindingLayoutId,
                        this@VerityInputView,
                        false
                    )
                val view = binding.root
                val tv = view.findViewById<TextView>(tvId)

                inputBeans.add(bean)
                textViews.add(tv)
                // Only the first cell starts enabled.
                resetItem(it, it == 0)
                binding.setVariable(dataBindingVariableId, bean)


                addView(view, ViewGroup.LayoutParams(eachWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            showKeyboard()
        }
        // Returning true keeps every touch from reaching the cells or the EditText.
        return true
    }
}
