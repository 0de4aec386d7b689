/*
 * Maps the image-format byte of a card record to a format by declaration position, using constants
 * cached once at class load.
 */
package app.mapphone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Format of the image data in a card record
 */
public enum ImageFormat {
    /**
     * Order is the stored code: 0 WEBP_LOSSY, 1 WEBP_LOSSLESS, 2 JPG and 3 PNG, so reordering
     * changes how existing records decode.
     */
    WEBP_LOSSY,
    WEBP_LOSSLESS,
    JPG,
    PNG;

    @NotNull
    public static final ImageFormat.ImageFormatFactory factory = new ImageFormat.ImageFormatFactory();

    private static final ImageFormat[] allValues = ImageFormat.values();
    @Nullable
    public static final ImageFormat[] getAllValues() {
        return allValues;
    }

    public static final class ImageFormatFactory {
        private ImageFormatFactory() {}

        @Nullable
        public final ImageFormat fromOrdinal(int ordinal) {
            Intrinsics.checkNotNull(ImageFormat.getAllValues());
            // A byte of 4 or more throws, which aborts the whole CardRecord parse.
            if (ordinal < 0 || ordinal >= ImageFormat.getAllValues().length) {
                throw new IllegalArgumentException("unknown image format for ordinal " + ordinal);
            }
            return ImageFormat.getAllValues()[ordinal];
        }
    }
}
