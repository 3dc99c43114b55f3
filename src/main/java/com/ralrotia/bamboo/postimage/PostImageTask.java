/*
 * Uploads one image in two asynchronous steps. First a gateway request through NetClient asks for
 * a CDN address and a signed upload URL. Then an OkHttp PUT sends the file to that URL. start
 * begins the chain, handleUploadRsp checks the gateway reply and starts the PUT, and the OkHttp
 * callbacks end in notifyResult, which hands the outcome and stored CDN address to the
 * PostImageTaskListener. The CDN address is written and read on different callback threads, so
 * both sides go through cdnLock.
 */
package com.ralrotia.bamboo.postimage;

import android.text.TextUtils;

import com.ralrotia.commonutils.log.Logger;
import com.ralrotia.report.ExceptionReporter;

import deviceinfo.DeviceInfoManager;
import app.net.model.ErrorResponse;
import app.net.model.NetClient;
import app.net.model.Request;
import app.net.model.RequestCallback;
import app.net.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import xplan.FcgiGw;

public class PostImageTask {

    /**
     * Each task builds its own OkHttpClient, which carries only the PUT of the image body.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    private final String imagePath;
    private String displayName;
    private final PostImageListener listener;
    private byte[] imageBytes;
    private boolean isFaceIcon = false;//如果是头像会走头像cdn逻辑

    private boolean isFilePath = false;
    private PostImageTaskListener taskListener = null;
    /**
     * Stays null until handleUploadRsp accepts a gateway reply, so a failure in the gateway step
     * reports no address.
     */
    private String cdnUrl = null;
    private final Object cdnLock = new Object(); // 用于线程同步的锁对象

    public PostImageTask(String filePath, String displayName,PostImageListener listener, boolean isFaceIcon) {
        imagePath = filePath;
        this.displayName = displayName;
        this.listener = listener;
        this.isFilePath = true;
        this.isFaceIcon = isFaceIcon;
    }

    private void requestUploadUrl() {
        int key =0;
        String suffix = ".png";
        if(isFilePath) {
            // Equal paths always give the same upload name, made of the path's String hashCode and
            // the suffix; for example, a path hashing to -42 that ends in ".jpg" sends "-42.jpg",
            // since the hash can be negative.
            key = imagePath.hashCode();
            // 获取文件路径中最后一个"."的位置
            int lastDotIndex = imagePath.lastIndexOf(".");

            // 如果存在"."字符，则取扩展名作为后缀，否则使用默认的".png"
            if (lastDotIndex != -1) {
                // The dot is searched in the whole path, so "/a.b/img" yields the suffix ".b/img".
                suffix = imagePath.substring(lastDotIndex);
            }
        } else {
            key = new Date().hashCode();
        }

        // 构造上传头像请求参数
        FcgiGw.UploadFaceIconReq.Builder builder = FcgiGw.UploadFaceIconReq.newBuilder();
        builder.setFile(key + suffix);
        builder.setBIZID(DeviceInfoManager.getInstance().getAppKey());
        // 根据是否为头像确定上传路径
        String uploadPath = isFaceIcon ? "gw/uploadfaceicon" : "gw/uploadpic";
        Request fcgiClient = new Request(uploadPath);
        fcgiClient.setBody(builder.build());
        Logger.info("PostImageTask", "getPostUrlFromCos, Image=" + imagePath);
        fcgiClient.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Request req, Response rsp) {
                FcgiGw.UploadFaceIconRsp uploadPhotoRsp = (FcgiGw.UploadFaceIconRsp) rsp.parse(FcgiGw.UploadFaceIconRsp.getDefaultInstance());
                Logger.info("PostImageTask", "getPostUrlFromCos Success, Image=" + imagePath + ", rsp=" + uploadPhotoRsp.toString());
                handleUploadRsp(uploadPhotoRsp);
            }

            @Override
            public void onFailure(Request req, ErrorResponse error) {
                Logger.error("PostImageTask", "getPostUrlFromCos fail, Image=" + imagePath);
                // A gateway failure goes through the same check as an empty reply, so both end the
                // task as failed with a null address.
                handleUploadRsp(null);
            }
        });
        NetClient.send(fcgiClient);
    }

    private void handleUploadRsp(FcgiGw.UploadFaceIconRsp rsp) {
        // Both the CDN address and the signature must be non-empty, because the signature field is
        // used as the PUT target URL.
        if (rsp == null || TextUtils.isEmpty(rsp.getCDNUrl()) || TextUtils.isEmpty(rsp.getSign())) {
            // 没有获取到post url，上传失败
            if(taskListener != null) {
                taskListener.onTaskComplete(this, false, null);
            }
        } else {
            // Stored before the PUT starts, so notifyResult, which runs later on an OkHttp thread,
            // reports the address this reply gave.
            synchronized (cdnLock) {
                this.cdnUrl = rsp.getCDNUrl();
            }
            Logger.info("PostImageTask", "sendFromDataPostRequest, Image=" + imagePath + ", url=" + rsp.getSign());
            if(!isFilePath) {
                postBytes(rsp.getSign(), imageBytes);
            } else {
                File imageFile = new File(imagePath);
                postFile(rsp.getSign(), imageFile);
            }

        }
    }

    private void postFile(String url, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/"), file);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(url);
        requestBuilder.put(requestBody);
        okhttp3.Request request = requestBuilder.build();
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Failure logs and reports name the file by displayName when one was given, and by
                // its path otherwise.
                String identify = (displayName != null) ? displayName : imagePath;
                Logger.error("PostImageTask", "sendFromDataPostRequest Fail, Image=" + identify + "e=" + e.toString());
                // Each transport failure is reported together with the signed URL before the task
                // completes as failed.
                ExceptionReporter.reportException("PostImage", e, "Image=" + identify + ",Url=" + url);
                notifyResult(false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Logger.info("PostImageTask", "sendFromDataPostRequest Success, Image=" + imagePath);
                // Success only when the signed URL answers with a 2xx status.
                notifyResult(response.isSuccessful());
            }
        });
    }

    private void postBytes(String url, byte[] data) {
        RequestBody requestBody = RequestBody.create(data, MediaType.parse("image/"));
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(url);
        requestBuilder.put(requestBody);
        okhttp3.Request request = requestBuilder.build();
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("PostImageTask", "sendFromDataPostRequest Fail, Image=" + imagePath + "e=" + e.toString());
                ExceptionReporter.reportException("PostImage", e, "Image=" + imagePath + ",Url=" + url);
                notifyResult(false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Logger.info("PostImageTask", "sendFromDataPostRequest Success, Image=" + imagePath);
                notifyResult(response.isSuccessful());
            }
        });
    }

    public String getImagePath() {
        return imagePath;
    }

    public PostImageListener getListener() {
        return listener;
    }

    /**
     * Reads cdnUrl under cdnLock and passes it along even when result is false, so a failed PUT
     * still reports the address the gateway handed out.
     */
    public void notifyResult(boolean result) {
        String poseTimeCdnUrl = null;
        synchronized (cdnLock) {
            poseTimeCdnUrl = cdnUrl;
        }
        if(taskListener != null) {
            Logger.info("PostImageTask", "observer is not null");
            taskListener.onTaskComplete(this, result, poseTimeCdnUrl);
        } else {
            Logger.info("PostImageTask", "observer is null");
        }
    }

    /**
     * Set this before start, because every completion path reads this field to report back.
     */
    public void setTaskListener(PostImageTaskListener observer) {
        this.taskListener = observer;
    }

    /**
     * The result is never returned here; it arrives only through the task listener, once per
     * start.
     */
    public void start() {
        requestUploadUrl();
    }


    public interface PostImageTaskListener {
        void onTaskComplete(PostImageTask task, boolean result, String cdnUrl);
    }
}
