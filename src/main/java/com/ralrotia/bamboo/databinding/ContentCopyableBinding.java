/*
 * Binds the copyable-content row by finding its title, guideline, explanation and content views by
 * id and handing them to TextTripleBinding. There are no binding expressions, so the only state is
 * a dirty flag that invalidateAll sets and executeBindings clears. No observable is ever
 * registered.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public class ContentCopyableBinding extends TextTripleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the bindings array, and slot 0 holds the root, hence five
        // slots in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(androidx.media.R.id.title, 1);
        sViewsWithIds.put(R.id.half_divider, 2);
        sViewsWithIds.put(R.id.explanation, 3);
        sViewsWithIds.put(com.ralrotia.route.R.id.content, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ContentCopyableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentCopyableBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was needed only by mapBindings to find it, so it is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses. Any non-zero value keeps hasPendingBindings
            // true until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
        // Id 1 goes to bindContent. A value of another type throws ClassCastException, and other
        // ids return false.
        case 1:
            bindContent((com.ralrotia.bamboo.goods.detail.ContentCopyableUiBean) variable);
        break;
        default:
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void bindContent(@Nullable com.ralrotia.bamboo.goods.detail.ContentCopyableUiBean content) {
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound; only clear the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
