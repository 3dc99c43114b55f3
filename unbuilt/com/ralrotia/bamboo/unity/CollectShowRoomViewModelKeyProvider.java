package com.ralrotia.bamboo.unity;

public final class CollectShowRoomViewModelKeyProvider implements i.a.a {
    public static String provideKey() {
        // Delegates so both classes always return the same string.
        String key = CollectShowRoomViewModelKeys.collectShowRoomKey();
        g.a.c.c(key);
        return key;
    }
}
