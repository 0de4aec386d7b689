/*
 * Shrinks an image file below a byte limit by re-encoding it as JPEG at falling quality.
 * compressToMaxSize drives the loop. compressToQuality decodes the source, writes one JPEG into
 * the app cache directory and returns it. Each earlier attempt is deleted, so only the latest file
 * survives.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    private static File compressToQuality(Context context, File imageFile, int quality) throws IOException {
        Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

        // The file is named after the current time in milliseconds.
        File result = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        result.createNewFile();
        FileOutputStream outputstream = new FileOutputStream(result);

        bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputstream);
        outputstream.close();
        AppLog.logFormatted(AppLog.LogLevel.INFO, "ImageCompressor", "compress image with q:%d size:%d kB", quality, result.length() / 1000);

        bmp.recycle();

        return result;
    }

    public static File compressToMaxSize(Context context, File imageFile, long maxSizeBytes) throws IOException {
        AppLog.logFormatted(AppLog.LogLevel.INFO, "ImageCompressor", "compress image to max size %dkB",maxSizeBytes/1000);
        // A file strictly smaller than the limit is returned as is, so the caller gets the same
        // File back and not a cache copy.
        if (imageFile.length() < maxSizeBytes) {
            AppLog.log(AppLog.LogLevel.INFO, "ImageCompressor", "original image is ok");
            return imageFile;
        }

        File compressedImage = null;
        int quality = 90;
        // Qualities tried are 90, 85, ..., 20. After the attempt at 20, quality drops to 15 and
        // the loop ends, so the result can still exceed maxSizeBytes.
        do {
            if (compressedImage != null && compressedImage.exists()) {
                compressedImage.delete();
            }
            compressedImage = compressToQuality(context, imageFile, quality);
            quality -= 5;
            // If image is still too big and quality is still above 15, compress again.
        } while (compressedImage.length() > maxSizeBytes && quality > 15);

        return compressedImage;
    }
}
