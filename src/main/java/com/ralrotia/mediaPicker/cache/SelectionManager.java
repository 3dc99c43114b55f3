/*
 * Process-wide holder of the selected media list and the "original" flag, shared by the preview
 * screens through getInstance. The list is created lazily on the first insert, and reset sets it
 * back to null, so every reader treats null as an empty selection.
 */
package com.ralrotia.mediaPicker.cache;

import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;

import java.util.ArrayList;

public class SelectionManager {

    private ArrayList<AlbumMedia> items;
    private boolean original;

    private SelectionManager() { }

    /**
     * Holder idiom: the instance is created the first time getInstance loads this class.
     */
    private static class SingletonHolder {
        private static final SelectionManager INSTANCE = new SelectionManager();
    }

    public static SelectionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void insert(int position, AlbumMedia item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // A duplicate is ignored. The position must lie between 0 and the current size, or
        // ArrayList throws.
        if (!items.contains(item)) {
            items.add(position, item);
        }
    }

    public void add(AlbumMedia item) {
        insert(getCount(), item);
    }

    public void clear() {
        if (items == null) {
            return;
        }
        items.clear();
    }

    public ArrayList<AlbumMedia> getItems() {
        // Returns the live list when one exists. The empty list made for the null case is not
        // stored, so adding to it does not change the selection.
        return items == null ? new ArrayList<>() : items;
    }

    public int getCount() {
        return items == null
                ? 0
                : items.size();
    }

    public int indexOf(AlbumMedia item) {
        return items == null
                ? -1
                : items.indexOf(item);
    }

    public boolean contains(AlbumMedia item) {
        return items != null && items.contains(item);
    }

    public boolean isOriginal() {
        return original;
    }

    public void remove(AlbumMedia item) {
        if (items == null) {
            return;
        }
        items.remove(item);
    }

    public void reset() {
        original = false;
        items = null;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void restoreState(byte[] serializedState) {
    }
}
