/*
 * Hashes bytes with MD5 into lowercase hex. getFileMd5 opens and closes the file and turns any
 * IOException into an empty string, while md5 reads whatever stream it is given in 8 KB chunks.
 */
package com.ralrotia.commonutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	/**
	 * 文件内容的MD5，小写十六进制；读取失败时为空串
	 */
	public static String getFileMd5(File file) {
		try (InputStream input = new FileInputStream(file)) {
			return md5(input);
		} catch (IOException e) {
			return "";
		}
	}

	/**
	 * 流内容的MD5，小写十六进制；流由调用方关闭
	 */
	public static String md5(InputStream input) throws IOException {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		byte[] buffer = new byte[8192];
		int read;
		while ((read = input.read(buffer)) != -1) {
			digest.update(buffer, 0, read);
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest()) {
			// %02x prints each signed byte as unsigned, in two digits, so -1 gives ff and the 16
			// digest bytes give 32 characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
