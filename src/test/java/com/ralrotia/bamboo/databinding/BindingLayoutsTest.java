/*
 * Inflates real layouts under Robolectric and hands each root to a binding class. Each test checks
 * that the root tag names the layout and its resource folder, and that tagged views, views with
 * ids and a plain include reach the binding's fields. One test also checks that a data-bound input
 * follows its bean. The portrait and landscape variants of one layout go to two different
 * subclasses of one binding type, so each test pins which fields that variant fills and which it
 * leaves null.
 */
package com.ralrotia.bamboo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.ralrotia.groupx.user.component.VerityInputBean;
import com.tencent.bamboo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The processed layouts and the hand-written binding classes meet: root tags, binding_N tags, ids
 * and plain includes land in the slots the classes read.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Inflates with no parent and without attaching, so the returned view is the layout's own
     * root, and the test can read that root's tag directly.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false);
    }

    @Test
    public void shareGoodsBindsTaggedFrameAndPlainInclude() {
        View root = inflate(R.layout.fragment_share_goods);
        // The root tag has the form folder/name_0, and the binding class reads it; the landscape
        // test expects the layout-land folder in its place.
        assertEquals("layout/fragment_share_goods_0", root.getTag());

        SharePreviewBinding binding = new SharePreviewBinding(null, root);

        assertSame(root, binding.getRoot());
        // The test requires frameLayout to carry no tag once the binding holds it.
        assertNull(binding.frameLayout.getTag());
        assertNotNull(binding.preview);
        // The plain include is found by its id in the root and wrapped as its own binding, whose
        // root must be that very view and whose operationList must be filled.
        assertSame(root.findViewById(R.id.share_component), binding.shareComponent.getRoot());
        assertNotNull(binding.shareComponent.operationList);
    }

    @Test
    public void share3dRoomPortraitHasTheIncludedList() {
        View root = inflate(R.layout.dialog_share_3d_room);
        assertEquals("layout/dialog_share_3d_room_0", root.getTag());

        // Portrait is bound through OperationAreaBinding, held as DialogShare3dRoomBinding: its
        // list lives inside the included operation layout, so the top-level recyclerView stays
        // null.
        DialogShare3dRoomBinding binding = new OperationAreaBinding(null, root);

        assertNull(binding.recyclerView);
        assertNotNull(binding.operationBinding.operationList);
        assertNotNull(binding.ratioView);
    }

    @Test
    @Config(qualifiers = "land")
    public void share3dRoomLandscapeHasItsOwnListAndClose() {
        View root = inflate(R.layout.dialog_share_3d_room);
        assertEquals("layout-land/dialog_share_3d_room_0", root.getTag());

        // Landscape goes through ShareDialogBinding, the mirror case: it has its own recyclerView
        // and close view, and operationBinding stays null.
        DialogShare3dRoomBinding binding = new ShareDialogBinding(null, root);

        assertNull(binding.operationBinding);
        assertNotNull(binding.recyclerView);
        assertNotNull(binding.closeView);
        assertNotNull(binding.image);
    }

    @Test
    public void passwordInputFollowsItsObservedBean() {
        InputFieldBinding binding = new InputFieldBinding(null, inflate(R.layout.layout_password_input));
        VerityInputBean bean = new VerityInputBean();

        // Variable id 1 must be accepted for the bean, and executePendingBindings pushes the
        // bean's values to the views before any assert; a fresh bean leaves the input disabled and
        // content_view gone.
        assertTrue(binding.setVariable(1, bean));
        binding.executePendingBindings();
        assertFalse(binding.input.isEnabled());
        assertEquals(View.GONE, binding.getRoot().findViewById(R.id.content_view).getVisibility());

        // Setting the bean's observable fields is followed by another executePendingBindings,
        // after which the input must be enabled and content_view visible.
        bean.getStr().set("12");
        bean.getIsEnable().set(true);
        binding.executePendingBindings();
        assertTrue(binding.input.isEnabled());
        assertEquals(View.VISIBLE, binding.getRoot().findViewById(R.id.content_view).getVisibility());
    }
}
