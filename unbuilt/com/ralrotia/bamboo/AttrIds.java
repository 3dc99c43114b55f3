package com.ralrotia.bamboo;

/**
 * final fixes only the references; the arrays stay writable by any caller.
 */
public final class AttrIds {
    public static final int[] attrIdsPrimary = {2130968709, 2130968760, 2130969020, 2130969441, 2130969698};
    public static final int[] attrIdsSecondary = {2130969668, 2130969682, 2130969684};
}
