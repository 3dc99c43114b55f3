package com.ralrotia.bamboo.postimage;

import java.util.ArrayList;

/**
 * Keeps a list of upload tasks shared across threads. add ignores a task that is already present
 * by equals, and both add and remove run under one lock.
 */
public class TaskQueue {

    private final Object lock = new Object(); // 用于线程同步的锁对象

    private final ArrayList<PostImageTask> tasks = new ArrayList<>();

    public void add(PostImageTask task) {
        synchronized (lock) {
            if(!tasks.contains(task)){
                tasks.add(task);
            }
        }
    }

    public void remove(PostImageTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }


}
