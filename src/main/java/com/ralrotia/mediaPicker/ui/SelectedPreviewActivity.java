/*
 * Shows a pager of the media items passed in the intent. With no list or an empty list it cancels
 * and finishes; otherwise it fills the inherited pager adapter and opens at currentPosition.
 */
package com.ralrotia.mediaPicker.ui;

import android.os.Bundle;

import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;

import java.util.ArrayList;

public class SelectedPreviewActivity extends BasePreviewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<AlbumMedia> items = getIntent().getParcelableArrayListExtra("extra_image_items");
		if (items == null || items.size() == 0) {
			setResult(RESULT_CANCELED);
			finish();
			// Returning here keeps the pager from being touched after finishing.
			return;
		}
		pagerAdapter.setMediaList(items);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(currentPosition, false);
		onPageChanged();
	}
}
