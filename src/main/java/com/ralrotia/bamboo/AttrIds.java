/*
 * Holds two fixed arrays of attribute resource ids: one as raw integers, one through R references.
 */
package com.ralrotia.bamboo;

import com.tencent.bamboo.R;

public final class AttrIds {
    public static final int[] attrIdsPrimary = {2130968709, 2130968760, 2130969020, 2130969441, 2130969698};
    public static final int[] attrIdsSecondary = {R.attr.maxLength, R.attr.typeMask, R.attr.filterMode};
}
