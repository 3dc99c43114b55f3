/*
 * Web screen for user feedback, opened through the route host feedback. onCreate chooses the page
 * URL from the type extra before the parent activity starts. Each link the page tries to load is
 * checked for a feedback id. When one is found, the current log file is copied to a temporary file
 * and posted as a multipart form to that feedback's upload address. The copy is deleted whether
 * the upload succeeds or fails.
 */
package com.ralrotia.bamboo.feedback

import android.os.Bundle
import android.util.Log
import app.common.base.text.StringUtils
import com.ralrotia.bamboo.web.WebViewActivity
import com.ralrotia.boot.feedback.FeedbackHelper
import com.ralrotia.commonutils.FileUtils
import com.ralrotia.commonutils.Md5Utils
import com.ralrotia.commonutils.ThreadHelper
import com.ralrotia.commonutils.log.DMLog
import com.ralrotia.route.DMRouteUri
import com.tencent.bamboo.R
import com.tencent.smtt.sdk.WebView
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

@DMRouteUri(host = FeedbackWebActivity.HOST_FEED_BACK)
class FeedbackWebActivity : WebViewActivity() {

    companion object {

        const val HOST_FEED_BACK = "feedback"
    }

    /**
     * 上传日志文件
     * @param feedback 反馈id
     */
    private fun uploadFeedbackLog(feedback: String) {
        // An empty id returns early, even though shouldOverrideUrlLoadingURL already filters empty
        // ids before calling this.
        if (StringUtils.isEmpty(feedback)) {
            return
        }

        val logger = DMLog.getInstance()
        val logFile = logger.getLogFile()
        // With no log file nothing is sent, and a file of zero bytes is skipped as well.
        if (logFile != null) {
            if (FileUtils.getFileSize(logFile.path) == 0L) {
                return
            }
            //上传日志
            val md5 = Md5Utils.getFileMd5(logFile)
            val url = FeedbackHelper.getDefaultUploadAttachUrl(feedback)
            //创建临时文件开始上传
            val tempfilePath = FeedbackHelper.copyLogFile(logFile)
            // The file part reads from the temporary copy, so the live log file is not read while
            // the upload runs.
            val fileBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), File(tempfilePath))
            val bodyBuilder = MultipartBody.Builder()
            bodyBuilder.setType(MultipartBody.FORM)
            bodyBuilder.addFormDataPart("fileType", "csv")
            bodyBuilder.addFormDataPart("fileMd5", md5)
            bodyBuilder.addFormDataPart("needBind", "true")
            bodyBuilder.addFormDataPart("file", "logFile", fileBody)
            val body = bodyBuilder.build()
            val builder = Request.Builder()
            builder.addHeader("Content-Type", "multipart/form-data")
            builder.url(url)
            builder.post(body)
            val request = builder.build()
            // A new OkHttpClient is created for each upload, and enqueue runs the call off the
            // calling thread.
            OkHttpClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(p0: Call, p1: IOException) {
                    DMLog.e("FeedBackActivity", "上传错误: $p1")
                    //删除临时文件
                    FileUtils.deleteFile(tempfilePath)
                }

                override fun onResponse(p0: Call, p1: Response) {
                    // The body is read on OkHttp's callback thread. Logging and deletion of the
                    // temporary file are then posted through ThreadHelper.
                    val content = p1.body?.string()
                    ThreadHelper.post {
                        Log.i("FeedBackActivity", content)
                        //删除临时文件
                        FileUtils.deleteFile(tempfilePath)
                    }
                }

            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A type of index opens the feedback page built from key and the app id. Any other value,
        // including a missing extra, opens the default submit page.
        val type = intent.getStringExtra("type")
        val key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA43W7RcQo8/aFrh+O3O5AkVw/svtRjjPi" +
                "BKs5KUROpCNaEbV/MSrbn4XCOaa8rl+ZJVbTanGUFOCfJ+EiPn7CmHLqjfarGcR8es2c2NPNEhckJorgOYScLMFF" +
                "RNuvavY5ueUUZ3ZrkZ+Q2trE6r+uI4X+Z04+d4Ov7KUui6bIS7ObCfju4Ha1XYLN0KFVRRvm/KdzmunEwuyhe7r+" +
                "JybLds9G21oYyVYD4DRrnVqophJ5gMtf7SlAuhAFF9IeGNpr7GhQ9/5YIKqylxF/5jJd5gxNhJCZGh2CTgkMK0Jo" +
                "UX9TJBlSW7aAFwPjVFcS1mmx3At140tLYRuvWnjkA8y7qQIDAQAB"
        when (type) {
            "index" -> {
                intent.putExtra(
                    "url", FeedbackHelper.getFeedbackUrl(
                        this, key, "YOUR_FEEDBACK_APP_ID"
                    )
                )
            }
            else -> {
                intent.putExtra("url", FeedbackHelper.getDefaultSubmitUrl(this))
            }
        }
        intent.putExtra("title", getString(R.string.feedback))
        // The url and title extras are set before super.onCreate so they are present when the
        // parent starts.
        super.onCreate(savedInstanceState)
    }

    override fun isStatusBarFullScreen(): Boolean {
        return false
    }

    /**
     * Links starting with about: return true with no further work. Any other link is scanned for a
     * feedback id, a non-empty id starts a log upload, and the method returns false.
     */
    override fun shouldOverrideUrlLoadingURL(view: WebView, url: String): Boolean {
        if (url.startsWith("about:")) {
            return true
        } else {
            val feedbackId = FeedbackHelper.parseFeedbackId(url)
            if (!StringUtils.isEmpty(feedbackId)) {
                uploadFeedbackLog(feedbackId)
            }
            return false
        }
    }
}
