/*
 * Data-binding adapters that let layout XML set a view's font from an asset, PAG playback and
 * source, background, images, text color, height and visibility. Each static method is tied by its
 * annotation to one or more attribute names, and generated binding code calls it whenever a bound
 * value changes, so each call simply writes the new state onto the view. The two theme adapters do
 * more work: they pick a pair of colors and a point list, then build a PolylineDrawable through
 * its builder and install it as the background.
 */
package com.ralrotia.bamboo.util

import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.ralrotia.bamboo.component.PolylineDrawable
import com.ralrotia.bamboo.util.ext.dpToPx
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.loadImageWithPlaceholders
import com.tencent.bamboo.R
import org.libpag.PAGView

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["frontStyle"])
    fun bindFrontStyle(tv: TextView, assetsPath: String) {
        // createFromAsset reads the font asset again on every bind, and a path that names no asset
        // throws at bind time.
        val typeface = Typeface.createFromAsset(tv.context.assets, assetsPath)
        tv.typeface = typeface
    }

    /**
     * 绑定PAG播放状态的方法
     * isChecked为true时调用play()，为false时调用stop()方法
     */
    @JvmStatic
    @BindingAdapter("pag_play")
    fun bindPagPlay(pagView: PAGView, isChecked: Boolean) {
        if (isChecked) {
            pagView.play()
        } else {
            pagView.stop()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["background"])
    fun bindBackground(view: View, src: Int) {
        // A resource id of 0 means no resource, so it clears the background instead of looking up
        // id 0.
        if (src != 0) {
            view.background = getDrawable(src)
        } else {
            view.background = null
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["drawableLeft"])
    fun bindDrawableLeft(view: TextView, src: Int) {
        // Only the left slot is set, and the zeros clear the top, right and bottom drawables;
        // passing src 0 also removes the left one.
        view.setCompoundDrawablesWithIntrinsicBounds(src, 0, 0, 0)
    }


    @JvmStatic
    @BindingAdapter("view_height")
    fun bindViewHeight(view: View, height: Int) {
        // layoutParams is null until the view has a parent, so the type check skips that case. The
        // height is applied as raw pixels with no dp conversion, and reassigning the params is
        // what makes the view lay out again.
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.LayoutParams) {
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imgRes"])
    fun bindImgRes(imageView: ImageView, src:Int) {
        imageView.setImageResource(src)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageSrc"])
    fun bindImageSrc(imageView: ImageView, imageUrl: String?) {
        // A null URL leaves the current image as it is, while the three-attribute adapter below
        // passes null through to the loader.
        imageUrl?.let {
            loadImageWithPlaceholders(imageUrl, imageView)
        }
    }

    /**
     * Since requireAll defaults to true, this variant is chosen only when all three attributes are
     * set; otherwise imageSrc alone goes to bindImageSrc. Note that placeholderResId is a
     * Drawable, not a resource id.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageSrc", "imagePlaceholder", "imageErr"])
    fun bindImageSrcWithPlaceholder(
        imageView: ImageView,
        imageUrl: String?,
        placeholderResId: Drawable?,
        errDrawable: Drawable?
    ) {
        loadImageWithPlaceholders(
            imageUrl,
            imageView,
            errorDrawable = errDrawable,
            placeholderDrawable = placeholderResId
        )
    }

    @JvmStatic
    @BindingAdapter("pag_path", "is_loop")
    fun bindPagPath(view: PAGView, path: String, loop: Boolean) {
        // Only the source and repeat count are set here, and playback start and stop come from
        // pag_play.
        view.setPath(path)
        if (loop) {
            view.setRepeatCount(-1)
        } else {
            view.setRepeatCount(1)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["textColor"])
    fun bindTextColor(view: TextView, color: Int) {
        // A 0 means no color was bound and falls back to text_main. Any other value goes to
        // getColor as a color resource id, not as an ARGB value.
        if (color == 0) {
            view.setTextColor(getColor(R.color.text_main))
        } else {
            view.setTextColor(getColor(color))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["theme_view_style"])
    fun bindThemeViewStyle(view: View, themeStyle: BackgroundStyle) {
        // Every branch adds exactly two colors, which are read by index below as the gradient's
        // start and end.
        val colorList: ArrayList<Int> = ArrayList(2)
        val points = ArrayList<PointF>()
        when (themeStyle) {
            BackgroundStyle.PINK_TO_LIGHT_GREEN -> {
                colorList.addAll(
                    arrayListOf(
                        ContextCompat.getColor(view.context, R.color.goods_action_start_color),
                        ContextCompat.getColor(view.context, R.color.goods_action_end_color),
                    )
                )
                // This is the rectangle list from WHITE_TO_LIGHT_GREEN, except that the corner (1,
                // 0) is replaced by (1, 0.38) and (0.92, 0). All coordinates lie in 0..1.
                points.addAll(
                    arrayListOf(
                        PointF(0f, 0f),
                        PointF(0f, 1f),
                        PointF(1f, 1f),
                        PointF(1f, 0.38f),
                        PointF(0.92f, 0f),
                    )
                )
            }
            BackgroundStyle.WHITE_TO_LIGHT_GREEN -> {
                colorList.addAll(
                    arrayListOf(
                        ContextCompat.getColor(view.context, R.color.color_C0FDFA),
                        ContextCompat.getColor(view.context, R.color.goods_action_end_color),
                    )
                )
                points.addAll(
                    arrayListOf(
                        PointF(0f, 0f),
                        PointF(0f, 1f),
                        PointF(1f, 1f),
                        PointF(1f, 0f),
                    )
                )
            }
            // This builds the same colors and the same four points as WHITE_TO_LIGHT_GREEN.
            BackgroundStyle.TRANSLUCENT_PARALLELOGRAM_BANNER -> {
                colorList.addAll(
                    arrayListOf(
                        ContextCompat.getColor(view.context, R.color.color_C0FDFA),
                        ContextCompat.getColor(view.context, R.color.goods_action_end_color),
                    )
                )
                points.addAll(
                    arrayListOf(
                        PointF(0f, 0f),
                        PointF(0f, 1f),
                        PointF(1f, 1f),
                        PointF(1f, 0f),
                    )
                )
            }
            BackgroundStyle.TRANSLUCENT_WHITE -> {
                // The start and end colors are the same resource, so the gradient has one uniform
                // color. The points match PINK_TO_LIGHT_GREEN_124.
                colorList.addAll(
                    arrayListOf(
                        ContextCompat.getColor(view.context, R.color.privacy_cancel_background),
                        ContextCompat.getColor(view.context, R.color.privacy_cancel_background),
                    )
                )
                points.addAll(
                    arrayListOf(
                        PointF(0f, 0f),
                        PointF(0f, 1f),
                        PointF(1f, 1f),
                        PointF(1f, 0.246f),
                        PointF(0.865f, 0f),
                    )
                )
            }
            // The colors match PINK_TO_LIGHT_GREEN, but the (1, 0) corner is replaced by (1,
            // 0.246) and (0.865, 0) instead.
            BackgroundStyle.PINK_TO_LIGHT_GREEN_124 -> {
                colorList.addAll(
                    arrayListOf(
                        ContextCompat.getColor(view.context, R.color.goods_action_start_color),
                        ContextCompat.getColor(view.context, R.color.goods_action_end_color),
                    )
                )
                points.addAll(
                    arrayListOf(
                        PointF(0f, 0f),
                        PointF(0f, 1f),
                        PointF(1f, 1f),
                        PointF(1f, 0.246f),
                        PointF(0.865f, 0f),
                    )
                )
            }
        }
        // This is fill mode: no stroke, and a gradient from colorList[0] to colorList[1] with a
        // 1dp corner radius. Every rebind replaces the whole background.
        val builder = PolylineDrawable.Builder()
        builder.setStroke(false)
        builder.setGradient(true)
        builder.setStartColor(colorList[0])
        builder.setEndColor(colorList[1])
        builder.setCornerRadius(1f.dpToPx())
        builder.setPoints(points)
        view.background = builder.build()
    }

    @JvmStatic
    @BindingAdapter(value = ["theme_stroke"])
    fun bindThemeStroke(view: View, radius:Float) {
        // This draws a 1dp outline in a fixed color around the four-corner rectangle, and its
        // corner radius is a fixed 1dp.
        val builder = PolylineDrawable.Builder()
        builder.setStroke(true)
        builder.setStrokeWidth(1f.dpToPx())
        builder.setStrokeColor(ContextCompat.getColor(view.context, R.color.color_15_alpha_white))
        builder.setCornerRadius(1f.dpToPx())
        builder.setPoints(
            arrayListOf(
                PointF(0f, 0f),
                PointF(0f, 1f),
                PointF(1f, 1f),
                PointF(1f, 0f),
            )
        )
        view.background = builder.build()
    }

    @JvmStatic
    @BindingAdapter(value = ["visibility"])
    fun bindVisibility(view: View, isVisible: Boolean?) {
        // Both null and false give GONE rather than INVISIBLE, so a hidden view takes up no layout
        // space.
        view.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }
}
