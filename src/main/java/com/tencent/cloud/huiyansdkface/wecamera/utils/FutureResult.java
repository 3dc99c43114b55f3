package com.tencent.cloud.huiyansdkface.wecamera.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

/**
 * A FutureTask container with callback function.
 *
 * @param <T> the result type
 */
public class FutureResult<T> {
    //the executor to execute futures
    private static ExecutorService mPictureProcessExecutor =
            Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setName("WeCamera-FutureResultThread");
                    return thread;
                }
            });
    //post the result back to the main thread
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private FutureTask<T> mFutureTask;

    /**
     * When false, whenAvailable queues mFutureTask on the executor itself.
     */
    private boolean taskHasRun;

    public FutureResult(FutureTask<T> mFutureTask, boolean taskHasRun) {
        this.mFutureTask = mFutureTask;
        this.taskHasRun = taskHasRun;
    }

    /**
     * Each call queues a new waiter. FutureTask runs its body at most once, so repeated calls
     * share one result.
     */
    public void whenAvailable(final WhenAvailable<T> callback) {
        if (! taskHasRun) {
            // The executor has a single thread, so the task must be queued before the waiter.
            // Otherwise the waiter's get() would hold that thread and the task would never run.
            mPictureProcessExecutor.submit(mFutureTask);
        }
        mPictureProcessExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // If the task throws or the wait is interrupted, the callback still runs, with
                // null.
                T result = null;
                try {
                    result = mFutureTask.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                final T finalResult = result;
                // The callback always runs on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAvailable(finalResult);
                    }
                });
            }
        });
    }

    /**
     * A callback to be executed when the future's value is available.
     */
    public interface WhenAvailable<T> {
        /**
         * When T is available, this method will be called.
         *
         * @param result the result of value
         */
        void onAvailable(T result);
    }
}
