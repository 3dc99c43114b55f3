/*
 * Wraps the callback-based PostImageClient upload in a suspending call. The coroutine pauses until
 * the listener reports back, then resumes with the returned URL or throws a CodeException.
 */
package com.ralrotia.bamboo.postimage

import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CodeException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun uploadImage(
    client: PostImageClient,
    path: String, name: String, compress: Boolean,
    isFaceIcon: Boolean
): String = suspendCoroutine { continuation ->
    client.upload(path, name, isFaceIcon, object : PostImageListener {
        override fun onPostImageResult(localPath: String, success: Boolean, url: String?) {
            Logger.info("PostImageClient","uploadFile $success")
            if (success) {
                // A success without a URL still completes, with an empty string rather than an
                // error.
                continuation.resume(url ?: "")
            } else {
                continuation.resumeWithException(CodeException(
                    msg = "图片上传失败"
                ))
            }
        }
    })
}

/**
 * The object form EditInfoFragment calls: an avatar, so it goes to the face-icon gateway.
 */
object ImageUploader {
    suspend fun uploadImage(ossClient: PostImageClient, filePath: String, cosBaseDirectory: String, compress: Boolean): String =
        com.ralrotia.bamboo.postimage.uploadImage(ossClient, filePath, cosBaseDirectory, compress, true)
}
