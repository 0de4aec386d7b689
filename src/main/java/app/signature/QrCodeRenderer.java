/*
 * Encodes text as a QR code with ZXing and paints the resulting bit matrix into an ARGB Android
 * bitmap; the byte variant decodes its input as UTF-8 and delegates to the text variant.
 */
package app.signature;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QrCodeRenderer {
    @NotNull
    public static final QrCodeRenderer shared = new QrCodeRenderer();

    private QrCodeRenderer() {
    }

    /**
     * Returns null when ZXing rejects the arguments with IllegalArgumentException, while
     * WriterException reaches the caller; size is requested for both width and height.
     */
    @Nullable
    public final Bitmap renderQr(@NotNull String str, int size) throws WriterException {
        BitMatrix matrix;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BarcodeFormat format = BarcodeFormat.QR_CODE;
            matrix = writer.encode(str, format, size, size, null);
        } catch (IllegalArgumentException unused) {
            return null;
        }
        // The bitmap takes its dimensions from the matrix rather than from size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int rowStart = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black (ARGB 0xFF000000), clear ones opaque white.
                pixels[rowStart + x] = matrix.get(x, y) ? -16777216 : -1;
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    @Nullable
    public final Bitmap renderQrBytes(@NotNull byte[] data, int size) throws WriterException {
        return renderQr(new String(data, StandardCharsets.UTF_8), size);
    }
}
