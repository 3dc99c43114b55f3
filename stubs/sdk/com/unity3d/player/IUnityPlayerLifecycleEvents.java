/*
 * Stand-in for the Unity engine's host callbacks.
 */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();

    void useActivityAnimation();
}
