/*
 * Round selection marker drawn as a text view. Unchecked, it shows the normal background and no
 * text. Checked, it shows the checked background with a check mark or, through setCount, the
 * item's number. setCheck is the one place where text and background change, and the other setters
 * go through it.
 */
package com.ralrotia.mediaPicker.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrotia.mediaPicker.R;

/**
 * 选择框：未选中显示 normalResId，选中显示序号(enableNum)或对勾
 */
public class ImageCheckView extends AppCompatTextView {

    private boolean checked;
    private boolean enableNum = true;
    private int normalResId = R.drawable.picker_check_normal;

    public ImageCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setCheck(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheck(boolean check) {
        checked = check;
        // Clearing the text on uncheck also removes any number left by setCount.
        setText(check ? "\u2713" : null);
        setBackgroundResource(check ? R.drawable.picker_check_checked : normalResId);
    }

    /**
     * Checks the view showing its number in the selection.
     */
    public void setCount(int count) {
        setCheck(true);
        if (enableNum) {
            // Overwrites the check mark that setCheck just set; with enableNum false the mark
            // stays. setEnableNum does not redraw, so a change takes effect on the next setCount.
            setText(String.valueOf(count));
        }
    }

    public void setEnableNum(boolean enableNum) {
        this.enableNum = enableNum;
    }

    public void setNormalResId(int normalResId) {
        this.normalResId = normalResId;
        // Reapplies the current state, so an unchecked view switches to the new background at
        // once.
        setCheck(checked);
    }
}
