/*
 * Full-page detail panel for one InspectorItem. show fills in the title, value, extras and time,
 * hides every child of the given parent and adds itself there. The close button or
 * removeFromParent takes it out again and makes every remaining child visible, so a child that was
 * hidden before show also comes back visible.
 */
package com.ralrotia.report.inspector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrotia.report.R;

import java.text.SimpleDateFormat;

public class InspectorDetailView extends FrameLayout {

    private Button closeButton;
    private TextView titleView;
    private TextView valueView;
    private TextView timeView;
    private TextView extrasView;
    private SimpleDateFormat timeFormat;

    public InspectorDetailView(Context context) {
        this(context, null);
    }

    public InspectorDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspectorDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no root, then added as this frame's only child.
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.inspector_detail_view, null);

        titleView = contentView.findViewById(R.id.detail_title);
        valueView = contentView.findViewById(R.id.detail_value);
        extrasView = contentView.findViewById(R.id.detail_extras);

        closeButton = contentView.findViewById(R.id.detail_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromParent();
            }
        });
        timeView = contentView.findViewById(R.id.detail_time);
        // Formats item.time down to milliseconds.
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        addView(contentView);
    }

    public void removeFromParent() {
        // Returns at once when not attached, so a second call does nothing.
        if (getParent() == null) {
            return;
        }
        ViewGroup group = (ViewGroup) getParent();
        group.removeView(this);

        // 恢复列表
        int count = group.getChildCount();
        for (int i=0;i<count;++i) {
            View child = group.getChildAt(i);
            child.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view must not be attached already, because ViewGroup.addView rejects a child that has a
     * parent.
     */
    public void show(ViewGroup parent, InspectorItem item) {
        titleView.setText(item.title + ":");
        valueView.setText(item.value);
        if (item.extras != null) {
            // An extras object whose text is empty shows EMPTY and a null one shows NULL, so the
            // two cases stay distinct.
            if (item.extras.toString().equals("")) {
                extrasView.setText("EMPTY");
            }
            else {
                extrasView.setText(item.extras.toString());
            }
        }
        else {
            extrasView.setText("NULL");
        }

        timeView.setText(timeFormat.format(item.time));

        // 隐藏列表
        int count = parent.getChildCount();
        // Children are hidden before this view is added, so the panel itself stays visible.
        for (int i=0;i<count;++i) {
            View child = parent.getChildAt(i);
            child.setVisibility(View.GONE);
        }

        parent.addView(this);
    }
}
