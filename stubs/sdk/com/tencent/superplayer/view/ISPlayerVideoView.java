/*
 * Stand-in for the SuperPlayer SDK's video view type; the views SuperPlayerFactory makes are
 * SPlayerVideoViews.
 */
package com.tencent.superplayer.view;

public interface ISPlayerVideoView {
}
