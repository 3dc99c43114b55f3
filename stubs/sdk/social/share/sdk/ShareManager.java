/*
 * Stand-in for the share SDK (not served), which hands a share to a messaging app's own SDK. Here
 * the share goes to the system's ACTION_SEND, for the app the user picks: a link as text, an
 * image (the data bytes) through the media store. The listener hears
 * onProgress(channel, status): 1 handed on, 3 no app takes it, 0 failed.
 */
package social.share.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import report.ProgressListener;
import report.ReportData;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * The messaging apps' ids register the app with their SDKs; the system share needs none.
     */
    public void setQqAppId(String appId) {
    }

    public void setWechatAppId(String appId) {
    }

    /**
     * @param data title (key), description (name), link (value) and, for an image, its bytes
     */
    public void share(Context context, ReportData data, int channel, ProgressListener listener) {
        int status;
        try {
            Intent send = new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (data.getData() != null) {
                String image = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        BitmapFactory.decodeByteArray(data.getData(), 0, data.getData().length),
                        data.getKey(), data.getName());
                send.setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
            } else {
                send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, data.getKey())
                        .putExtra(Intent.EXTRA_TEXT, data.getName() + "\n" + data.getValue());
            }
            context.startActivity(send);
            status = 1;
        } catch (ActivityNotFoundException e) {
            status = 3;
        } catch (RuntimeException e) {
            status = 0;
        }
        if (listener != null) {
            listener.onProgress(channel, status);
        }
    }
}
