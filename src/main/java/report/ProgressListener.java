/*
 * A callback for progress reported as a current value against a maximum.
 */
package report;

public interface ProgressListener {
    void onProgress(int progress, int max);
}
