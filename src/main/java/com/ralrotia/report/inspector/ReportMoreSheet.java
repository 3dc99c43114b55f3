/*
 * Action sheet with three options, a cancel item and a background area. Every click first removes
 * the sheet and then tells the listener which item was chosen; a background click only removes it.
 * dismiss removes the sheet through windowManager when one is set, otherwise through its parent
 * view group, and does nothing if neither is available.
 */
package com.ralrotia.report.inspector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotia.report.R;

public class ReportMoreSheet extends FrameLayout implements View.OnClickListener {

    /**
     * Option one, two and three map to the first, second and third action, and cancel maps to
     * onCancel.
     */
    public interface MoreSheetListener {

        void onFirstAction();
        void onSecondAction();
        void onThirdAction();
        void onCancel();
    }

    private MoreSheetListener listener;
    private ViewGroup backgroundView;
    private TextView optionThreeView;
    private TextView optionOneView;
    private TextView optionTwoView;
    private TextView cancelView;
    /**
     * Read only by dismiss; when it is null, the parent view group is used instead.
     */
    private ViewManager windowManager;

    public ReportMoreSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportMoreSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated straight into this frame, so its views are found with
        // findViewById on this view.
        inflate(context, R.layout.report_more_sheet, this);
        backgroundView = findViewById(R.id.more_sheet_background);
        // The background takes clicks too, so tapping it dismisses the sheet.
        backgroundView.setOnClickListener(this);
        optionThreeView = findViewById(R.id.more_sheet_option_three);
        optionThreeView.setOnClickListener(this);
        optionOneView = findViewById(R.id.more_sheet_option_one);
        optionOneView.setOnClickListener(this);
        optionTwoView = findViewById(R.id.more_sheet_option_two);
        optionTwoView.setOnClickListener(this);
        cancelView = findViewById(R.id.more_sheet_cancel);
        cancelView.setOnClickListener(this);
    }

    public void dismiss() {
        // Without a windowManager, the sheet is removed from its parent view group.
        ViewManager manager = windowManager;
        if (manager == null && getParent() instanceof ViewManager) {
            manager = (ViewManager) getParent();
        }
        if (manager != null) {
            manager.removeView(this);
        }
    }

    public void setListener(@Nullable MoreSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The sheet is detached before the listener runs, and with a null listener a click only
        // dismisses.
        dismiss();

        if (v == cancelView) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        else if (v == optionThreeView) {
            if (listener != null) {
                listener.onThirdAction();
            }
        }
        else if (v == optionOneView) {
            if (listener != null) {
                listener.onFirstAction();
            }
        }
        else if (v == optionTwoView) {
            if (listener != null) {
                listener.onSecondAction();
            }
        }
    }
}
