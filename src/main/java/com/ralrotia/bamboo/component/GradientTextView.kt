/*
 * Text view painted with a horizontal two-color gradient across its width. setColors and each
 * measure pass queue a one-shot action, which onDraw runs before drawing the text, so the shader
 * is built from the width at draw time.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor = Color.WHITE
    private var endColor = Color.WHITE
    private var shaderAction: (() -> Unit)? = null

    private fun updateShader() {
        // The action clears itself after it runs, so the LinearGradient is rebuilt only after a
        // color change or a new measure pass, not on every frame.
        shaderAction = {
            paint.shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                startColor, endColor,
                Shader.TileMode.CLAMP
            )
            shaderAction = null
        }
    }

    fun setColors(startColor: Int, endColor: Int) {
        if (startColor == this.startColor && endColor == this.endColor) return
        this.startColor = startColor
        this.endColor = endColor
        updateShader()
    }

    override fun onDraw(canvas: Canvas?) {
        shaderAction?.invoke()
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateShader()
    }
}
