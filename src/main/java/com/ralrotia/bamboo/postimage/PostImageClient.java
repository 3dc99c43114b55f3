/*
 * Uploads image files through PostImageTask and remembers, for each file path, the CDN address of
 * its last successful upload. upload answers at once when the path is empty or already cached.
 * Otherwise it starts a task with this client as its completion observer. The task reports back
 * through onTaskComplete, which drops it from the queue, caches a success and passes the outcome
 * to the caller's PostImageListener. The cache is guarded by lock because completions can arrive
 * on network callback threads while upload runs on another thread.
 */
package com.ralrotia.bamboo.postimage;

import android.text.TextUtils;

import com.ralrotia.commonutils.log.Logger;

import java.util.HashMap;

public class PostImageClient implements PostImageTask.PostImageTaskListener {

    private final Object lock = new Object(); // 用于线程同步的锁对象
    private final HashMap<String, String> cache = new HashMap<>(); // 用于存储已经上传成功的图片的缓存
    private final TaskQueue taskQueue = new TaskQueue();


    @Override
    public void onTaskComplete(PostImageTask task, boolean result, String cdnUrl) {
        // The map is keyed by the task's image path, so a later upload of the same path hits the
        // cache. A failure leaves any older entry for that path in place.
        taskQueue.remove(task);
        if (result) { // 如果任务成功完成，则将图片路径和cdn地址存入缓存中
            synchronized (lock) {
                cache.put(task.getImagePath(), cdnUrl);
            }
        }
        // 检查任务是否有对应的PostImageListener，并且如果有，则调用其回调方法
        if (task.getListener() != null) {
            Logger.info("PostImageClient", "task.getListener() is not null");
            task.getListener().onPostImageResult(task.getImagePath(), result, cdnUrl);
        } else {
            Logger.info("PostImageClient", "task.getListener() is null");
        }
    }

    /**
     * 上传一个图片到服务器，并在上传成功或失败时调用对应的回调方法。
     * 如果已经上传成功过，则直接返回已经上传成功的cdn地址。
     *
     * @param filePath 图片文件路径
     * @param isFaceIcon 是否将该图片作为人脸图标上传
     * @param listener  上传结果回调接口
     */
    public void upload(String filePath, String displayName, boolean isFaceIcon, PostImageListener listener) {
        // A null or empty path fails immediately with an empty cdn address, and no request is
        // made.
        if(TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onPostImageResult(filePath,false,"");
            }
            return;
        }

        String cdnUrl = null;
        // 检查缓存中是否已经存在该图片的cdn地址
        synchronized (lock) {
            cdnUrl = cache.get(filePath);
        }

        // 如果缓存中已存在，则直接回调结果，否则开始上传图片
        if (!TextUtils.isEmpty(cdnUrl)) {
            if (listener != null) {
                listener.onPostImageResult(filePath,true, cdnUrl);
            }
            return;
        }
        PostImageTask task = new PostImageTask(filePath, displayName, listener, isFaceIcon); // 构造上传任务对象
        task.setTaskListener(this); // 设置任务的完成监听器
        task.start(); // 启动上传任务
        taskQueue.add(task);
    }


}
