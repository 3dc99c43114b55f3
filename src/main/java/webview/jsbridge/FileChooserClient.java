/*
 * Connects the WebView's file-upload requests to an external picker activity and returns the
 * chosen file to the page. onShowFileChooser (newer API) or openFileChooser (legacy API) resets
 * the temp compression path and stores the page's callback. It then asks the host's IntentLauncher
 * to start a picker with request code 1. The host must forward its activity result to
 * onActivityResult, which answers the stored callback once and clears it. If setLauncher was never
 * called, nothing is launched and the callback stays pending.
 */
package webview.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import webview.jsbridge.image.ImageCompressor;

/**
 * @desc: 处理上传文件
 */
public class FileChooserClient extends WebChromeClient {

    /**
     * Pending callback for the multi-Uri API; it is held until onActivityResult answers it or a
     * newer chooser request cancels it.
     */
    private ValueCallback<Uri[]> filesCallback;
    /**
     * Pending callback for the legacy single-Uri API, answered and cleared by the pre-Lollipop
     * branch of onActivityResult.
     */
    private ValueCallback<Uri> fileCallback;

    /**
     * Target file for the compressed image; prepareTempFile rebuilds it before every chooser
     * request.
     */
    private String compressedPath = "";
    private String cameraPath = "";
    private String sourcePath = "";

    // 压缩图片并返回压缩后文件的 Uri
    private Uri compressImage(String path, String compressPath) {
        File file = null;
        try {
            file = ImageCompressor.compress(path, compressPath, 1000, 92);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from compression is swallowed, so callers get null and pass a null result
        // on to the page.
        return file == null ? null : Uri.fromFile(file);
    }

    private void prepareTempFile() {

        // The directory is created on demand and the file name is fixed. Each request therefore
        // reuses one path, and a stale file from an earlier request is deleted first.
        compressedPath = Environment.getExternalStorageDirectory().getPath() + "/QWB/temp";
        File compressFile = new File(compressedPath);
        if (!compressFile.exists()) {
            compressFile.mkdirs();
        }
        // 压缩路径
        compressedPath = compressedPath + File.separator + "compress.png";
        File tempFile = new File(compressedPath);
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * Host-supplied hook that starts activities for this client, which holds no Activity itself;
     * the host later feeds the result back through onActivityResult.
     */
    public interface IntentLauncher {
        abstract public void launch(Intent intent, int requestCode);
    }

    private IntentLauncher launcher;

    public void setLauncher(IntentLauncher launcher) {
        this.launcher = launcher;
    }

    private void launchActivity(Intent intent, int requestCode) {
        IntentLauncher launcher = this.launcher;
        // With no launcher set the request is dropped, and the stored callback stays pending until
        // the next chooser request cancels it.
        if (launcher != null) {
            launcher.launch(intent, requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 is handled, the code both chooser methods launch with.
        if (requestCode != 1) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Uri[] results = null;
            //Check if response is positive
            if (resultCode == Activity.RESULT_OK) {

                if (requestCode == 1) {

                    if (null == filesCallback) {
                        return;
                    }

                    // When the picker returns no Intent, the reply is the compressed image; if
                    // compression yields null, results stays null.
                    if (data == null) {
                        // 没有返回数据时，返回压缩后的图片
                        if (cameraPath != null) {
                            Uri compressed = compressImage(sourcePath, compressedPath);
                            results = compressed == null ? null : new Uri[]{compressed};
                        }
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            // The picked content Uri is returned as a single-element array; a null
                            // data string leaves results null.
                            results = new Uri[]{Uri.parse(dataString)};

                            Log.d("tag", data.toString());
                        }
                    }
                }
            }
            // The callback is answered even on cancel or failure, with null meaning no file, and
            // then cleared so it is never answered twice.
            if (filesCallback != null) {
                filesCallback.onReceiveValue(results);
            }
            filesCallback = null;


        } else if (requestCode == 1) {

            if (null == fileCallback) {
                return;
            }

            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        prepareTempFile();

        // An earlier request still waiting is cancelled with null before being replaced, so it is
        // never left unanswered.
        if (filesCallback != null) {
            filesCallback.onReceiveValue(null);
        }
        filesCallback = filePathCallback;

        Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectIntent.addCategory(Intent.CATEGORY_OPENABLE);
        selectIntent.setType("image/*");

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.putExtra(Intent.EXTRA_TITLE, "选择上传的图片");

        // The MediaStore pick intent goes out with request code 1, matching the check in
        // onActivityResult.
        launchActivity(pickIntent, 1);

        // Returning true tells the WebView that this client takes charge of answering
        // filePathCallback.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        prepareTempFile();

        fileCallback = uploadMsg;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // The legacy path accepts any MIME type and shows a system chooser; it uses the same
        // request code 1.
        launchActivity(Intent.createChooser(i, "File Chooser"), 1);
    }
}
