/*
 * Builds random version-4-style UUID strings in uppercase hex from Math.random.
 */
package com.ralrotia.report;

public class UuidGenerator {
    private static char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static String generateUuid() {
        char[] buff = new char[36];
        buff[8] = buff[13] = buff[18] = buff[23] = '-';
        buff[14] = '4';
        for (int i = 0; i < 36; ++i) {
            if (buff[i] != 0) {
                continue;
            }
            int rand = (int) (Math.random() * 16);
            // Position 19 keeps only the values 8 to B: rand 13 gives 13&3=1, then 1|8=9, so '9'.
            buff[i] = HEX_CHARS[i == 19 ? (rand & 0x3 | 0x8) : rand];
        }
        return new String(buff);
    }
}
