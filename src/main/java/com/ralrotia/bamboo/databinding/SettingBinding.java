/*
 * Holds a screen built from a scroll view, three cell-group containers and nine included item
 * bindings, and binds no data of its own. Its work is keeping the nine child bindings in step with
 * it. The constructor attaches each child with setContainedBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all nine. dirtyFlags
 * uses bits 0x1 to 0x100 for the nine local field ids in onFieldChange and 0x200 for full
 * invalidation, and executeBindings clears it without inspecting which bits were set.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.tencent.bamboo.R;

public class SettingBinding extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sSettingIncludes;
    @Nullable
    private static final SparseIntArray sSettingViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // binding
    @SuppressWarnings("unused")
    private long dirtyFlags = -1L;

    static {
        // 21 slots in all. Slots 0–4 are the scroll view, root layout and three containers, 5–13
        // are the included layouts, and 14–20 are views found by id.
        sSettingIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Each setIncludes call names the container slot, then the include tags, the slots they
        // fill and their layout resources. Here the single layout inside container 1 goes to slot
        // 5.
        sSettingIncludes.setIncludes(1, new String[]{"item_setting_self_header_info"}
                , new int[]{5} , new int[] {
                        R.layout.item_setting_self_header_info});
        // Container 2 holds four copies of the same item layout in slots 6–9. Only the slot number
        // tells them apart.
        sSettingIncludes.setIncludes(2, new String[]{"item_setting_comm"
                        , "item_setting_comm", "item_setting_comm", "item_setting_comm"}
                , new int[]{6, 7, 8, 9}, new int[] {R.layout.item_setting_comm,
                        R.layout.item_setting_comm, R.layout.item_setting_comm,
                        R.layout.item_setting_comm});

        // Container 3 fills slots 10–12 and container 4 fills slot 13, which closes the run of
        // include slots before the id-mapped views begin at 14.
        sSettingIncludes.setIncludes(3, new String[]{"item_setting_comm"
                        , "item_setting_comm", "item_setting_comm"}
                , new int[]{10, 11, 12}, new int[] {R.layout.item_setting_comm,
                        R.layout.item_setting_comm, R.layout.item_setting_comm});

        sSettingIncludes.setIncludes(4, new String[]{"item_setting_comm"}
                , new int[]{13}, new int[] {R.layout.item_setting_comm});

        // Ids come from several R classes. mapBindings only compares the id values against views
        // in the tree.
        sSettingViewsWithIds = new SparseIntArray();
        sSettingViewsWithIds.put(androidx.media.R.id.title, 14);
        sSettingViewsWithIds.put(com.ralrotia.push.R.id.bottom, 15);
        sSettingViewsWithIds.put(R.id.tv_setting_version, 16);
        sSettingViewsWithIds.put(R.id.userProtocol, 17);
        sSettingViewsWithIds.put(R.id.privacyPolicy, 18);
        sSettingViewsWithIds.put(R.id.third_info_shared, 19);
        sSettingViewsWithIds.put(R.id.collect_personal_info_list, 20);
    }

    public SettingBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sSettingIncludes, sSettingViewsWithIds));
    }

    private SettingBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, Object[] bindings) {
        // 9 equals the number of child bindings, one per local field id 0–8 in onFieldChange. The
        // arguments are cast by slot, so any change to the include table above must be matched
        // here.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[15], (android.widget.TextView) bindings[20]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[12]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[9]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[8]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[11]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[13]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[10]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding3) bindings[5]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[4],(android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.ralrotia.bamboo.databinding.SettingItemBinding) bindings[7]
                , (android.widget.TextView) bindings[18], (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[19], (SimpleTitleBar) bindings[14]
                ,    (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17]
        );

        // Attaching a child routes its own rebind requests through this binding, so one pass
        // covers parent and children.
        setContainedBinding(this.layoutFeedback);
        setContainedBinding(this.layoutWallet);
        setContainedBinding(this.layoutSelfInfo);
        setContainedBinding(this.layoutCode);
        setContainedBinding(this.layoutClearWebCache);
        setContainedBinding(this.layoutSelfHeader);
        setContainedBinding(this.layoutLogout);
        setContainedBinding(this.layoutSecurity);

        // Clears the binding tags on the three containers after mapping.
        this.cellGroupOne.setTag(null);
        this.cellGroupTwo.setTag(null);
        this.cellGroupThree.setTag(null);
        setContainedBinding(this.layoutContactUs);

        // Slot 1 holds the ConstraintLayout, which this class keeps itself rather than passing to
        // the superclass.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 sits just above the nine child bits 0x1–0x100.
            dirtyFlags = 0x200L;
        }
        // Each child is invalidated too, so on the next pass it rebinds all of its own views, not
        // just the changed ones.
        layoutLogout.invalidateAll();
        layoutSecurity.invalidateAll();
        layoutContactUs.invalidateAll();
        layoutSelfInfo.invalidateAll();
        layoutWallet.invalidateAll();
        layoutSelfHeader.invalidateAll();
        layoutCode.invalidateAll();
        layoutFeedback.invalidateAll();
        layoutClearWebCache.invalidateAll();

        // Schedules the pass in which executeBindings runs the children.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then each child in turn. The first child with pending
            // work ends the scan with true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLogout.hasPendingBindings()) {
            return true;
        }
        if (layoutSecurity.hasPendingBindings()) {
            return true;
        }
        if (layoutContactUs.hasPendingBindings()) {
            return true;
        }
        if (layoutSelfInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutWallet.hasPendingBindings()) {
            return true;
        }
        if (layoutSelfHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutCode.hasPendingBindings()) {
            return true;
        }
        if (layoutFeedback.hasPendingBindings()) {
            return true;
        }
        if (layoutClearWebCache.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to all nine children so they share one lifecycle owner with this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLogout.setLifecycleOwner(lifecycleOwner);
        layoutSecurity.setLifecycleOwner(lifecycleOwner);
        layoutContactUs.setLifecycleOwner(lifecycleOwner);
        layoutSelfInfo.setLifecycleOwner(lifecycleOwner);
        layoutWallet.setLifecycleOwner(lifecycleOwner);
        layoutSelfHeader.setLifecycleOwner(lifecycleOwner);
        layoutCode.setLifecycleOwner(lifecycleOwner);
        layoutFeedback.setLifecycleOwner(lifecycleOwner);
        layoutClearWebCache.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–8 map one-to-one onto bits 0x1 through 0x100. Id 7 is the SettingItemBinding3
        // child and the others are SettingItemBinding children.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel0((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
            case 1 :
                return onChangeItemModel1((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
            case 2 :
                return onChangeItemModel2((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
            case 3 :
                return onChangeItemModel3((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
            case 4 :
                return onChangeItemModel4((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
            case 5 :
                return onChangeItemModel5((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
            case 6 :
                return onChangeItemModel6((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
            case 7 :
                return onChangeItemModel7((com.ralrotia.bamboo.databinding.SettingItemBinding3) object, fieldId);
            case 8 :
                return onChangeItemModel8((com.ralrotia.bamboo.databinding.SettingItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModel0(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        // fieldId 0 is the whole-object change; any other id returns false and leaves the flags
        // untouched. For example, a whole change reported on local id 3 sets 0x8 through
        // onChangeItemModel3.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel1(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel2(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel3(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel4(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel5(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel6(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as its siblings but typed for the SettingItemBinding3 child, and it sets 0x80.
     */
    private boolean onChangeItemModel7(com.ralrotia.bamboo.databinding.SettingItemBinding3 ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last id, 8, takes the highest child bit, 0x100, just below the invalidation bit 0x200.
     */
    private boolean onChangeItemModel8(com.ralrotia.bamboo.databinding.SettingItemBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass runs all nine children
            // whatever bit caused it.
            this.dirtyFlags = 0L;
        }
        // the included layouts bind themselves
        ViewDataBinding.executeBindingsOn(layoutLogout);
        // executeBindingsOn runs each child's pending bindings inside this pass, in the fixed
        // order listed here, rather than leaving them for separate passes.
        ViewDataBinding.executeBindingsOn(layoutSecurity);
        ViewDataBinding.executeBindingsOn(layoutContactUs);
        ViewDataBinding.executeBindingsOn(layoutSelfInfo);
        ViewDataBinding.executeBindingsOn(layoutWallet);
        ViewDataBinding.executeBindingsOn(layoutSelfHeader);
        ViewDataBinding.executeBindingsOn(layoutCode);
        ViewDataBinding.executeBindingsOn(layoutFeedback);
        ViewDataBinding.executeBindingsOn(layoutClearWebCache);
    }
}
