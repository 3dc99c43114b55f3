/*
 * Wraps a plain View click so the handler also gets a position fixed when this listener was built,
 * letting one handler serve many rows.
 */
package com.ralrotia.bamboo.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface ItemClickListener {

        void onItemClick(int position, View view);
    }

    final ItemClickListener listener;
    final int position;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override public void onClick(View v) {
        listener.onItemClick(position, v);
    }
}
