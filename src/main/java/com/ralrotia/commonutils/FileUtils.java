package com.ralrotia.commonutils;

import java.io.File;

public class FileUtils {

    /**
     * 文件大小(字节)，文件不存在时为 0
     */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }
}
