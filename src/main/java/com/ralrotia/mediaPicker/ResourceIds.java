package com.ralrotia.mediaPicker;

/**
 * 资源ID容器
 */
public final class ResourceIds {
    public static final int emptyStateText = 2131099836;

    public static final int errorStateText = 2131099837;

    public static final int primaryColor = 2131099945;

    public static final int accentColor = 2131099948;
}
