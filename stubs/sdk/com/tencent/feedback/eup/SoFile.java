/*
 * Stand-in for the crash-reporting SDK's native library record (not served).
 */
package com.tencent.feedback.eup;

public class SoFile {
    public final String name;
    public final String arch;
    public final String md5;

    public SoFile(String name, String arch, String md5) {
        this.name = name;
        this.arch = arch;
        this.md5 = md5;
    }
}
