/*
 * Checks that NBCropImageView keeps its starting zoom between the minScale and maxScale
 * attributes. The helper writes a 100 px square PNG to the cache directory and builds the view
 * with both scales as XML attributes. It lays the view out at 1000 by 1000, loads the image, and
 * crops. The crop covers the view, so its width in image pixels is the view width divided by the
 * starting scale.
 */
package com.ralrotia.croper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NBCropImageViewTest {

    /** Crops a 100 px square image shown in a 1000 px square view; the crop's width tells the scale. */
    private int croppedWidth(String minScale, String maxScale) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 100 by 100 bitmap; only its size matters.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.minScale, minScale)
                .addAttribute(R.attr.maxScale, maxScale)
                .build();
        NBCropImageView view = new NBCropImageView(RuntimeEnvironment.getApplication(), attrs);
        // Exact measure and layout give the view its 1000 px bounds before the image loads, since
        // the starting scale is fitted to them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        // A one-element array lets the lambda record the result. The assertion just below expects
        // loading to have finished by the time loadImage returns.
        boolean[] loaded = {false};
        view.loadImage(Uri.fromFile(file), ok -> {
            loaded[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        // Fails if the callback never ran or reported a failed load.
        assertEquals(true, loaded[0]);
        // With scale 10 the crop is 1000 / 10 = 100 px wide. With min scale 20 it is 1000 / 20 =
        // 50 px.
        return view.crop().getWidth();
    }

    @Test
    public void initialScaleStaysWithinMinAndMaxScale() throws Exception {
        // filling the view takes scale 10, inside 0.5..20: the whole image is in the crop
        assertEquals(100, croppedWidth("0.5", "20"));
        // a min scale of 20 zooms in to half the image
        assertEquals(50, croppedWidth("20", "40"));
    }
}
