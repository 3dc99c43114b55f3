/*
 * Stand-in for the Unity engine's player view (an engine, not rebuilt; its scenes are not written).
 * No engine runs: the view is a FrameLayout over an empty render surface, and the events the host
 * hands it have nothing to drive. What the host sends with UnitySendMessage is recorded;
 * callHost makes a call on the host activity the way the engine's scripts do, so tests and the
 * start command can play the engine's part (onUnityInitCompleted, onSceneLoaded, onSendMsgAndroid
 * with a JSON command).
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /**
     * The activity hosting the newest player, which the engine's scripts call.
     */
    public static Activity currentActivity;
    private static final List<String[]> sentMessages = new ArrayList<>();
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    /**
     * The engine's render surface; the host reads it by this name for screenshots.
     */
    private final SurfaceView mGlView;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        mGlView = new SurfaceView(context);
        addView(mGlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    /**
     * Sends a message to a method of a scene object; recorded as {gameObject, method, message}.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity delivers this to the named object in the running scene; no scene runs here, so the
        // message only waits in the list until takeSentMessages empties it.
        synchronized (sentMessages) {
            sentMessages.add(new String[]{gameObject, method, message});
        }
    }

    /**
     * The messages sent since the last call, oldest first.
     */
    public static List<String[]> takeSentMessages() {
        synchronized (sentMessages) {
            List<String[]> taken = new ArrayList<>(sentMessages);
            sentMessages.clear();
            return taken;
        }
    }

    /**
     * Calls the current host activity's public method of that name and argument count.
     */
    public static Object callHost(String method, Object... args) {
        Activity host = currentActivity;
        if (host == null) {
            throw new IllegalStateException("no activity hosts a player");
        }
        for (Method each : host.getClass().getMethods()) {
            if (each.getName().equals(method) && each.getParameterCount() == args.length) {
                try {
                    return each.invoke(host, args);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(host.getClass().getName() + " has no " + method);
    }

    /**
     * The engine takes every input event it is given.
     */
    public boolean injectEvent(InputEvent event) {
        // Unity feeds the event to the engine's input; here nothing reads it, so any non-null
        // event counts as taken and only null gives false.
        return event != null;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void newIntent(Intent intent) {
    }

    /**
     * Unity pauses the engine's loop here; like the other handlers around it, this body is empty
     * because no engine runs.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void lowMemory() {
    }

    /**
     * Quits the engine.
     */
    public void destroy() {
        removeAllViews();
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
        lifecycleEvents.onUnityPlayerQuitted();
    }
}
