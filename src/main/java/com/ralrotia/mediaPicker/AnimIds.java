/*
 * Re-exports the picker's animation resource ids from R.anim as int constants, each equal to the R
 * field it names.
 */
package com.ralrotia.mediaPicker;

/**
 * 动画ID容器
 */
public final class AnimIds {
    public static final int topBarEnter = R.anim.picker_top_bar_enter;
    public static final int topBarExit = R.anim.picker_top_bar_exit;
    public static final int bottomBarEnter = R.anim.picker_bottom_bar_enter;
    public static final int bottomBarExit = R.anim.picker_bottom_bar_exit;
    public static final int picker_enter = R.anim.picker_enter;
    public static final int picker_exit = R.anim.picker_exit;
}
