/*
 * View binding for the operation list panel: bind looks up the list, the close icon and the title
 * inside a given root and wraps them, and getRoot returns that root.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.bamboo.R;

public final class OperationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView operationList;

    @NonNull
    public final ImageView shareClose;

    private OperationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView operationList, @NonNull ImageView shareClose,
            @NonNull TextView shareTitle) {
        this.rootView = rootView;
        this.operationList = operationList;
        this.shareClose = shareClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Views are checked in a fixed order: operation_list, then share_close, then share_title.
     */
    @NonNull
    public static OperationListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so after a break it names the first
        // missing view in the error.
        missingId: {
            id = R.id.operation_list;
            RecyclerView operationList = rootView.findViewById(id);
            if (operationList == null) {
                break missingId;
            }

            id = R.id.share_close;
            ImageView shareClose = rootView.findViewById(id);
            if (shareClose == null) {
                break missingId;
            }

            id = R.id.share_title;
            TextView shareTitle = rootView.findViewById(id);
            if (shareTitle == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws.
            return new OperationListBinding((ConstraintLayout) rootView, operationList, shareClose,
                    shareTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
