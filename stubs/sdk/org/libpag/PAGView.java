/*
 * Stand-in for libpag's PAGView (not served): a plain view that draws nothing. A .pag file is not
 * rendered; play() runs it as a zero-length animation, so listeners see it start and, unless it
 * repeats forever (a repeat count of 0 or less), end.
 */
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private String path;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        // libpag's setPath loads the file and reports whether it could; this one only keeps the
        // string.
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    /**
     * Does nothing without a file or while playing. Listeners hear of it on the main thread, after
     * the caller has returned, so one added right after play() is told too.
     */
    public void play() {
        if (playing || path == null || path.isEmpty()) {
            return;
        }
        playing = true;
        // libpag plays the file's frames over its duration; here start and, for a finite repeat
        // count, end come in one task, and repeat is never sent.
        handler.post(() -> {
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationStart(this);
            }
            if (playing && repeatCount > 0) {
                playing = false;
                for (PAGViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd(this);
                }
            }
        });
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.post(() -> {
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCancel(this);
            }
        });
    }
}
