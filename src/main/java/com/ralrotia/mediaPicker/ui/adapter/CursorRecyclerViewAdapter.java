/*
 * Base adapter that shows one cursor row per item. Subclasses choose view types and bind from the
 * cursor, which is already on the item's row when their bind method runs. The item count comes
 * from the cursor and is zero when no cursor is set or it is closed.
 */
package com.ralrotia.mediaPicker.ui.adapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over a cursor; the cursor is moved to an item's row before it is bound.
 * The cursor belongs to its loader, so swapping does not close the old one.
 */
public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    protected abstract int getItemViewType(int position, Cursor cursor);

    protected abstract void onBindViewHolder(VH holder, Cursor cursor, int position);

    /**
     * The cursor row shown at an adapter position.
     */
    protected int getCursorPosition(int position) {
        // Used only to move the cursor before binding; getItemCount still counts cursor rows
        // alone.
        return position;
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void swapCursor(Cursor newCursor) {
        // Passing the same instance again skips the full refresh.
        if (newCursor == cursor) {
            return;
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, cursor);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (cursor != null) {
            // With a null cursor the subclass's bind is still called, with null, so it must handle
            // that case.
            cursor.moveToPosition(getCursorPosition(position));
        }
        onBindViewHolder(holder, cursor, position);
    }

    @Override
    public int getItemCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }
}
