/*
 * Holds two arrays of attribute ids and the fixed positions used to read them. Each index constant
 * matches one array slot, so reordering an array means updating its constants.
 */
package com.ralrotia.gravity3dlayout;

@SuppressWarnings("all")
public final class Styleable {
    public static final int[] gravityAttrs = new int[]{
            2130968710, // index 0
            2130969222, // index 1
            2130969639, // index 2
    };

    public static final int layoutAttrs[] = new int[] {
            2130969143,
            2130969146
    };

    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int layoutIndexZero = 0;
    public static final int layoutIndexOne = 1;
}
