/*
 * Stand-in for the hot-fix SDK's key file reader (not served): the Base64 body of a PEM public
 * key, without its BEGIN/END lines.
 */
package com.tencent.rfix.lib.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class PublicKeyReader {
    public static String getPublicKey(InputStream stream) throws IOException {
        StringBuilder key = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.US_ASCII))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("-----")) {
                    key.append(line.trim());
                }
            }
        }
        return key.toString();
    }
}
