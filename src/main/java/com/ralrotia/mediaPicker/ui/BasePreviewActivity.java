/*
 * Full-screen media preview shared by the picker's screens: a ViewPager of media, a top bar, and a
 * bottom bar with a thumbnail strip, a check toggle, an "original" checkbox and a done button.
 * onCreate runs initData, initViews and bindListeners in that order. The views need the options
 * and image engine read from the intent, and the listeners need the views and adapters. Selection
 * state lives in SelectionManager: toggleSelection changes it, and refreshState redraws the
 * button, check view, thumbnails and counter from it. Subclasses fill the pager, override
 * isCurrentSelected, selectMedia and scrollToMedia, and call onPageChanged once their data
 * arrives.
 */
package com.ralrotia.mediaPicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrotia.commonutils.StatusBarUtils;
import com.ralrotia.mediaPicker.AnimIds;
import com.ralrotia.mediaPicker.Dimens;
import com.ralrotia.mediaPicker.MediaPickerIds;
import com.ralrotia.mediaPicker.MediaPickerLayouts;
import com.ralrotia.mediaPicker.MediaPickerOptions;
import com.ralrotia.mediaPicker.MediaPickerStrings;
import com.ralrotia.mediaPicker.cache.SelectionManager;
import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.ui.adapter.MediaSelectAdapter;
import com.ralrotia.mediaPicker.ui.adapter.PreviewPagerAdapter;
import com.ralrotia.mediaPicker.ui.widget.ImageCheckView;
import com.ralrotia.mediaPicker.ui.widget.SuperCheckBox;
import com.ralrotia.mediaPicker.ui.widget.ViewPagerFixed;
import com.ralrotia.mediaPicker.utils.KeyboardHeightWatcher;
import com.ralrotia.mediaPicker.utils.ScreenUtils;

import java.io.Serializable;

import kotlin.Unit;

public class BasePreviewActivity extends ImageBaseActivity {

    protected ViewPagerFixed viewPager;
    private ImageCheckView checkView;
    private View navBarSpacer;
    private SuperCheckBox originalCheckBox;
    private TextView counterText;
    private TextView doneButton;
    private ImageView backButton;
    private View topBar;
    private View bottomBar;
    private RecyclerView thumbnailList;

    protected PreviewPagerAdapter pagerAdapter;
    private ViewGroup checkArea;
    protected MediaPickerOptions options;
    /**
     * Index of the shown page. It is read from the intent and afterwards updated only by the
     * page-change listener.
     */
    protected int currentPosition;
    protected MediaSelectAdapter thumbnailAdapter;
    private ImageEngine imageEngine;

    private void initData() {
        currentPosition = getIntent().getIntExtra("selected_image_position", 0);
        options = getIntent().getParcelableExtra("extra_options");
        // Stays null when the extra is missing or is not an ImageEngine; both adapters receive it
        // as it is.
        Serializable engine = getIntent().getSerializableExtra("extra_image_engine");
        if (engine instanceof ImageEngine) {
            this.imageEngine = (ImageEngine) engine;
        }
    }

    private int getTitleRes() {
        // -1 means no custom text, so the default done string is used.
        int title = options.applyText;
        return (title != -1) ? title : MediaPickerStrings.defaultDoneText;
    }

    private void bindListeners() {
        checkArea.setOnClickListener(this::onCheckAreaClick);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Done returns RESULT_OK with an empty intent; the chosen items stay in
                // SelectionManager.
                setResult(RESULT_OK, data);
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        pagerAdapter.setTapListener(new PreviewPagerAdapter.OnPreviewTapListener() {
            @Override
            public void onPreviewTap(View view, float x, float y) {
                // Each tap on a page toggles both bars together, playing the exit or enter
                // animation for each.
                if (topBar.getVisibility() == View.VISIBLE) {
                    topBar.setAnimation(AnimationUtils.loadAnimation(BasePreviewActivity.this, AnimIds.topBarExit));
                    bottomBar.setAnimation(AnimationUtils.loadAnimation(BasePreviewActivity.this, AnimIds.bottomBarExit));

                    topBar.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                } else {
                    topBar.setAnimation(AnimationUtils.loadAnimation(BasePreviewActivity.this, AnimIds.topBarEnter));
                    bottomBar.setAnimation(AnimationUtils.loadAnimation(BasePreviewActivity.this, AnimIds.bottomBarEnter));

                    topBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // The page-change listener is registered only when enableZoom is set. Otherwise
        // currentPosition keeps its starting value and the counter text is blanked.
        if (options.enableZoom) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    updateCounter();
                    // Highlights the new page's thumbnail by its id.
                    thumbnailAdapter.setSelectedId(pagerAdapter.getItem(currentPosition).id);
                    updateCheckView();
                    onPageChanged();
                }
            });
        } else {
            counterText.setText("");
        }

        originalCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is kept in SelectionManager, so it stays with the rest of the selection
                // after this screen closes.
                SelectionManager.getInstance().setOriginal(originalCheckBox.isChecked());
            }
        });

        KeyboardHeightWatcher.attachDefault(this)
                .setListener(new KeyboardHeightWatcher.HeightChangeListener() {
                    @Override
                    public void onKeyboardShown(int height, int systemBarHeightDiff) {
                        navBarSpacer.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams lp = navBarSpacer.getLayoutParams();
                        // The spacer is sized to the navigation bar height only on the first show,
                        // while its height is still 0; later shows only make it visible.
                        if (lp.height == 0) {
                            lp.height = ScreenUtils.getNavigationBarHeight(BasePreviewActivity.this);
                            navBarSpacer.requestLayout();
                        }
                    }

                    @Override
                    public void onKeyboardHidden(int height) {
                        navBarSpacer.setVisibility(View.GONE);
                    }
                });

        KeyboardHeightWatcher.attachWithMode(this, 2)
                .setListener(new KeyboardHeightWatcher.HeightChangeListener() {
                    @Override
                    public void onKeyboardShown(int height, int systemBarHeightDiff) {
                        // While the keyboard is up, pads the right edge of both bars by the
                        // reported difference; the padding is cleared when the keyboard hides.
                        topBar.setPadding(0, 0, systemBarHeightDiff, 0);
                        bottomBar.setPadding(0, 0, systemBarHeightDiff, 0);
                    }

                    @Override
                    public void onKeyboardHidden(int height) {
                        topBar.setPadding(0, 0, 0, 0);
                        bottomBar.setPadding(0, 0, 0, 0);
                    }
                });
    }

    private void initViews() {
        StatusBarUtils.setupStatusBar(this);
        setContentView(MediaPickerLayouts.activityPreview);

        topBar = findViewById(MediaPickerIds.topBar);
        // Adds the status bar height to the top padding, because ImageBaseActivity makes the
        // status bar translucent and content starts under it.
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + ScreenUtils.getStatusBarHeight(this),
                topBar.getPaddingRight(), topBar.getPaddingBottom());

        counterText = findViewById(MediaPickerIds.counterText);
        doneButton = findViewById(MediaPickerIds.doneButton);
        navBarSpacer = findViewById(MediaPickerIds.navBarSpacer);
        originalCheckBox = findViewById(MediaPickerIds.originalCheckBox);
        bottomBar = findViewById(MediaPickerIds.bottomBar);

        // Back
        backButton = findViewById(MediaPickerIds.backButton);
        checkView = findViewById(MediaPickerIds.checkView);
        thumbnailList = findViewById(MediaPickerIds.thumbnailList);
        checkArea = findViewById(MediaPickerIds.checkArea);

        viewPager = findViewById(MediaPickerIds.viewPager);
        pagerAdapter = new PreviewPagerAdapter(this, imageEngine);
        viewPager.setAdapter(pagerAdapter);

        // Replaces the tint resource set in ImageBaseActivity.onCreate.
        statusBarTinter.setTintResource(0);

        originalCheckBox.setVisibility(options.enableCompress ? View.VISIBLE : View.GONE);
        // Restores the checkbox from the shared flag so it matches earlier screens.
        originalCheckBox.setChecked(SelectionManager.getInstance().isOriginal());

        if (options.applyBackground != -1) {
            doneButton.setBackground(getDrawable(options.applyBackground));
        }

        backButton.setImageResource(Dimens.backIcon);
        bottomBar.setBackgroundResource(options.barBackground);
        topBar.setBackgroundResource(options.barBackground);

        thumbnailList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        thumbnailAdapter = new MediaSelectAdapter(this, imageEngine, this::onThumbnailClick);
        thumbnailList.setAdapter(thumbnailAdapter);

        checkView.setNormalResId(Dimens.checkNormal);

        // Runs last, so all views and the thumbnail adapter already exist.
        refreshState();
    }

    private void onCheckAreaClick(View view) {
        toggleSelection();
    }

    /**
     * scrollToMedia does nothing here; subclasses move the pager.
     */
    private Unit onThumbnailClick(AlbumMedia albumMedia) {
        scrollToMedia(albumMedia);
        return null;
    }

    // 滑动到某个位置
    protected void scrollToMedia(AlbumMedia item) {

    }

    private void refreshState() {
        // With enableSkip and a non-empty selection, the count is appended in parentheses: for
        // example, 3 items give the title followed by "(3)".
        if (options.enableSkip && SelectionManager.getInstance().getCount() > 0) {
            doneButton.setText(getString(getTitleRes()) + "(" + SelectionManager.getInstance().getCount() + ")");
            updateDoneButton();
        } else {
            doneButton.setText(getString(getTitleRes()));
            updateDoneButton();
        }

        checkView.setEnableNum(false);
        updateCheckView();
        thumbnailAdapter.notifyDataSetChanged();
        updateCounter();
    }

    private void updateDoneButton() {
        // An empty selection disables done and dims it to 30% opacity.
        if (SelectionManager.getInstance().getCount() == 0) {
            doneButton.setEnabled(false);
            doneButton.setAlpha(0.3f);
        } else {
            doneButton.setEnabled(true);
            doneButton.setAlpha(1f);
        }
    }

    private void updateCheckView() {
        checkView.setCheck(isCurrentSelected());
    }

    protected boolean isCurrentSelected() {
        // Base default. AlbumPreviewActivity overrides it to check the current page against
        // SelectionManager.
        return false;
    }

    protected void selectMedia(AlbumMedia item) {
        // Appends at the end; a subclass may insert at another index instead.
        SelectionManager.getInstance().add(item);
    }

    protected void toggleSelection() {
        AlbumMedia item = pagerAdapter.getItem(viewPager.getCurrentItem());
        // Can be null, for example before the pager has data.
        if (item == null) {
            return;
        }

        if (SelectionManager.getInstance().contains(item)) {
            SelectionManager.getInstance().remove(item);
        } else {
            int max = SelectionManager.getInstance().getCount();
            // Adding is refused once the count equals maxSelectCount. With a maximum of 9, the
            // ninth pick works and the tenth shows the tip.
            if (max == options.maxSelectCount) {
                showToast(getString(MediaPickerStrings.selectLimitTip, options.maxSelectCount));
            } else {
                selectMedia(item);
            }
        }

        // Runs after both removing and adding, so the button, check view and thumbnails match the
        // new selection.
        refreshState();
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Like the back button, this cancels without touching the selection.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initViews();
        bindListeners();
    }

    protected void onPageChanged() {
        updateCounter();
        updateCheckView();
        // Expects the pager to hold an item at currentPosition.
        thumbnailAdapter.setSelectedId(pagerAdapter.getItem(currentPosition).id);
    }

    protected void updateCounter() {
        // The position is shown 1-based: page index 0 of 12 gives the arguments 1 and 12.
        counterText.setText(getString(MediaPickerStrings.previewIndex,
                currentPosition + 1, pagerAdapter.getCount()));
    }

}
