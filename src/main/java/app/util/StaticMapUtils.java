/*
 * Keeps a file cache of map icons in a static_maps folder inside the app's internal files
 * directory, one PNG per icon, named from the hash of the icon URL. saveImage decodes a downloaded
 * image, scales it to 16 dp and centres it on a filled 24 dp circle before writing the file.
 * imageExists, getImageFile and deleteImage find files by the same name, and clearCache deletes
 * everything in the folder.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import cz.dalvonia.app.models.Icon;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@Deprecated
public class StaticMapUtils {

    public static void clearCache(Context context) {
        File directory = getCacheDir(context);

        for(File file : directory.listFiles()) {
            file.delete();
        }
    }

    private static File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }

        File cacheDir = new File(context.getFilesDir(), "static_maps");

        // mkdir creates only the last folder, which is enough because getFilesDir already exists.
        if (!cacheDir.exists())
            cacheDir.mkdir();

        return cacheDir;
    }

    public static void saveImage(Context context, Icon icon, InputStream stream) throws IOException{
        Log.i("StaticMapUtils", "saveImage");
        File imageFile = getImageFile(context, icon);
        // A FileNotFoundException from opening the file is logged and swallowed, so the caller
        // sees neither an error nor a file. An IOException from close propagates to the caller.
        try {
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            int iconSize = DensityUtils.dpToPxInt(context, 16f);
            int bgSize = DensityUtils.dpToPxInt(context, 24f);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
            Bitmap bgBitmap = Bitmap.createBitmap(bgSize, bgSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgBitmap);
            Paint circlePaint = new Paint();
            circlePaint.setColor(0xff00b3dc);
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bgSize/2f, bgSize/2f, bgSize/2f, circlePaint);
            // This offset centres the icon, half the size difference on each side. A 48 px
            // background and a 32 px icon give 8 px.
            float downScaleFactor = (bgSize - iconSize)/2f;
            canvas.drawBitmap(scaledBitmap, downScaleFactor, downScaleFactor, circlePaint);
            // PNG is lossless, so the quality value 10 has no effect on the output.
            bgBitmap.compress(Bitmap.CompressFormat.PNG, 10, outputStream);
            Log.i("StaticMapUtils", "saveImage ok " + imageFile.getAbsolutePath());
            outputStream.close();
            bitmap.recycle();
            scaledBitmap.recycle();
            bgBitmap.recycle();
        } catch (FileNotFoundException e) {
            Log.e("StaticMapUtils", "", e);
        }
    }

    public static File getImageFile(Context context, Icon icon) {
        // String.hashCode depends only on the string's content, so the same icon URL always maps
        // to the same file name across runs.
        return new File(getCacheDir(context), icon.getIconUrl().hashCode() + "xxxx.png");
    }

    public static boolean imageExists(Context context, Icon icon) {
        // A null icon counts as not cached.
        if (icon == null) {
            return false;
        }

        return getImageFile(context, icon).exists();
    }

    public static boolean deleteImage(Context context,  Icon icon) {
        return getImageFile(context, icon).delete();
    }
}
