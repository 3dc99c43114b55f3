/*
 * Decodes the picture in two passes. A bounds-only decode reads the size, and the largest
 * power-of-two subsample that keeps the longer side at or above maxSize is chosen. The real decode
 * uses that subsample to save memory, and an exact scale then brings the longer side down to
 * maxSize before the JPEG is written.
 */
package webview.jsbridge.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picture for upload: its longer side to at most maxSize pixels, saved as JPEG.
 */
public class ImageCompressor {

    public static File compress(String path, String compressPath, int maxSize, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 3000 x 2000 picture and maxSize 1000: 3000/2 = 1500 ≥ 1000 gives a sample of 2,
        // and 3000/4 = 750 stops the loop. The decode therefore yields about 1500 x 1000, and the
        // scale below makes it 1000 x 666.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file the decoder cannot read ends here, before anything is written to compressPath.
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSize / longer,
                    bitmap.getHeight() * maxSize / longer, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File file = new File(compressPath);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            bitmap.recycle();
        }
        return file;
    }
}
