/*
 * Captures one photo with the system camera and reports it through an ACTION_TAKE_PICTURE
 * broadcast to this app's package. Camera permission leads to launchCamera, which points the
 * camera at a timestamped file. On RESULT_OK, storage permission is requested, the file is
 * media-scanned and loaded as AlbumMedia, then either cropped or broadcast with extra_code 1. The
 * file path survives recreation, so a restored instance waits for the camera result instead of
 * relaunching. Failures send extra_code 3 and a cancel sends 0.
 */
package com.ralrotia.mediaPicker.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ralrotia.mediaPicker.MediaPickerOptions;
import com.ralrotia.mediaPicker.croper.CropActivity;
import com.ralrotia.mediaPicker.data.loader.AlbumMediaLoaderFactory;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.PermissionRequester;
import com.ralrotia.mediaPicker.utils.FileProviderUtils;
import com.ralrotia.mediaPicker.utils.MediaScanHelper;
import com.ralrotia.mediaPicker.utils.MediaTypes;
import com.ralrotia.mediaPicker.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ImageTakeActivity extends AppCompatActivity {

    /**
     * Output file for the capture; restored from the take_path state key after recreation.
     */
    private File takenFile;
    private MediaPickerOptions options;

    @Override
    protected void onCreate(@Nullable Bundle inst) {
        super.onCreate(inst);
        options = getIntent().getParcelableExtra("extra_options");
        // A restored instance skips the permission request so the camera is not launched a second
        // time; the pending result still reaches onActivityResult.
        if (inst != null) {
            String path = inst.getString("take_path");
            if (!TextUtils.isEmpty(path)) {
                takenFile = new File(path);
                return;
            }
        }
        PermissionRequester.requestPermission(this,
                this::onCameraPermission, new String[]{Manifest.permission.CAMERA});
    }

    /**
     * A denial or a failed launch finishes without broadcasting anything.
     */
    private Unit onCameraPermission(Boolean result) {
        if (result) {
            boolean launched = launchCamera();
            if (!launched) {
                finish();
            }
        } else {
            finish();
        }
        return null;
    }

    /**
     * Returns true once the capture intent is started, or skipped because the activity is
     * finishing. Any exception is printed and yields false.
     */
    private boolean launchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (intent.resolveActivity(getPackageManager()) != null) {
                if (ScreenUtils.isExternalStorageMounted()) {
                    // Uses DCIM/camera on mounted external storage, otherwise the data directory,
                    // as the parent for an IMG_ file ending in .jpg.
                    takenFile = new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/");
                } else {
                    takenFile = Environment.getDataDirectory();
                }
                takenFile = ScreenUtils.createTimestampedFile(takenFile, "IMG_", ".jpg");
                Uri fileUri;
                // Up to API 23 a plain file Uri is passed. Newer versions need a FileProvider
                // content Uri, with read and write granted to every activity that resolves the
                // capture intent.
                if (Build.VERSION.SDK_INT <= 23) {
                    fileUri = Uri.fromFile(takenFile);
                } else {
                    fileUri = FileProvider.getUriForFile(this, FileProviderUtils.getFileProviderAuthority(this), takenFile);
                    List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo ri : infoList) {
                        grantUriPermission(ri.activityInfo.packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            }
            if (!isFinishing()) {
                startActivityForResult(intent, 1001);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Storage permission is asked only after a successful capture, before scanning the
            // file; result codes other than OK and CANCELED are ignored.
            if (resultCode == RESULT_OK) {
                PermissionRequester.requestPermission(this,
                        this::onCameraPermissionResult, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

            } else if (resultCode == RESULT_CANCELED) {
                Intent intent = new Intent("ACTION_TAKE_PICTURE");
                intent.setPackage(getPackageName());
                intent.putExtra("extra_code", 0);
                sendBroadcast(intent);
                finish();
            }
        } else if (requestCode == 99999) {
            // Crop result without data closes the screen silently.
            if (data == null) {
                finish(); //没有获取到裁切的返回数据
                return;
            }
            Uri path = data.getParcelableExtra("image_crop_source");
            returnCropped(path);
        }
    }

    /**
     * Denied storage permission broadcasts extra_code 3. Otherwise the file is scanned, and the
     * resulting Uri is loaded as media. A failed load also sends 3; a loaded photo is cropped when
     * enabled or broadcast alone with extra_code 1.
     */
    private Unit onCameraPermissionResult(Boolean permissionResult) {
        if (!permissionResult) {
            Intent intent = new Intent("ACTION_TAKE_PICTURE");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_code", 3);
            sendBroadcast(intent);
            finish();
            return null;
        }
        new MediaScanHelper(this, takenFile.getAbsolutePath(), (path, uri) -> {
            AlbumMedia taken = AlbumMediaLoaderFactory.loadMedia(ImageTakeActivity.this, uri, true);
            if (taken == null) {
                Intent intent = new Intent("ACTION_TAKE_PICTURE");
                intent.setPackage(getPackageName());
                intent.putExtra("extra_code", 3);
                sendBroadcast(intent);
                finish();
                return;
            }
            if (options.enableCrop) {
                //进入裁切页面
                openCrop(taken);
            } else {
                Intent intent = new Intent("ACTION_TAKE_PICTURE");
                intent.setPackage(getPackageName());
                intent.putExtra("extra_code", 1);
                ArrayList<AlbumMedia> selected = new ArrayList<>();
                selected.add(taken);
                intent.putExtra("extra_image_items", selected);
                sendBroadcast(intent);
                finish();
            }
        });
        return null;
    }

    /**
     * Stores the source Uri in the launching intent's extra bundle under image_crop_source before
     * starting the crop, so that bundle must be present.
     */
    private void openCrop(AlbumMedia source) {
        Intent sourceIntent = getIntent();
        Uri sourceUri = Uri.fromFile(new File(source.path));
        Bundle externalBundle = sourceIntent.getBundleExtra("extra_ext_bundle");
        externalBundle.putParcelable("image_crop_source", sourceUri);//图片界面进入
        CropActivity.Companion.start(this, externalBundle, sourceUri);
    }

    /**
     * The cropped Uri is wrapped as a JPEG item marked selected and broadcast alone with
     * extra_code 1.
     */
    private void returnCropped(Uri path) {
        AlbumMedia taken = AlbumMedia.fromUri(path, MediaTypes.JPEG.name());
        taken.setSelected(true);
        ArrayList<AlbumMedia> arrayList = new ArrayList<>();
        arrayList.add(taken);
        Intent intent = new Intent("ACTION_TAKE_PICTURE");
        intent.setPackage(getPackageName());
        intent.putExtra("extra_code", 1);
        intent.putExtra("extra_image_items", arrayList);
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the path lets onCreate restore takenFile and skip relaunching the camera.
        if (takenFile != null) {
            outState.putString("take_path", takenFile.getAbsolutePath());
        }
    }
}
