/*
 * Stand-in for the SuperPlayer SDK's seamless scenes: a playing video moves, player and view, from
 * the page that jumps to the page that enters, and back when that page exits.
 */
package com.tencent.superplayer.seamless;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.superplayer.api.ISuperPlayer;
import com.tencent.superplayer.api.SuperPlayerFactory;

import java.util.HashMap;
import java.util.Map;

public class SPSeamlessHelper {

    public interface SeamlessCallback {
        /**
         * The page gave its player away; it must not use it until onSeamlessExitEnd.
         */
        void onSeamlessJump(String playerToken);

        void onSeamlessExitEnd(String fromScene, String toScene, Map<String, Object> extras);
    }

    private static final SPSeamlessHelper INSTANCE = new SPSeamlessHelper();
    private final Map<String, SeamlessCallback> jumped = new HashMap<>();
    private final Map<String, SeamlessCallback> entered = new HashMap<>();

    public static SPSeamlessHelper get() {
        return INSTANCE;
    }

    public void jumpScene(Activity activity, String playerToken, SeamlessCallback callback) {
        if (SuperPlayerFactory.obtainMediaPlayer(playerToken) == null) {
            return;
        }
        jumped.put(playerToken, callback);
        callback.onSeamlessJump(playerToken);
    }

    public void enterSceneWithAnim(Activity activity, String playerToken, ViewGroup container,
                                   SPSeamlessParam param, SeamlessCallback callback) {
        ISuperPlayer player = SuperPlayerFactory.obtainMediaPlayer(playerToken);
        if (player == null) {
            return;
        }
        entered.put(playerToken, callback);
        attachVideoView(container, (View) player.getVideoView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), param.viewIndex);
    }

    /**
     * The entered page lets go of the player, then the page that jumped takes it back.
     */
    public void exitScene(String fromScene, String toScene, SPSeamlessParam param, SeamlessCallback callback) {
        ISuperPlayer player = SuperPlayerFactory.obtainMediaPlayer(fromScene);
        if (player != null) {
            detach((View) player.getVideoView());
        }
        for (SeamlessCallback each : new SeamlessCallback[]{entered.remove(fromScene), jumped.remove(toScene), callback}) {
            if (each != null) {
                each.onSeamlessExitEnd(fromScene, toScene, new HashMap<>());
            }
        }
    }

    public void attachVideoView(ViewGroup container, View videoView, ViewGroup.LayoutParams params, int index) {
        if (videoView == null || videoView.getParent() == container) {
            return;
        }
        detach(videoView);
        container.addView(videoView, Math.min(index, container.getChildCount()), params);
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
