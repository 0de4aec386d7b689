/*
 * Holds one photo supplied for a customer: a document type, an optional file name and the image
 * content as a Base64 string, all public and mutable after construction.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.DocumentType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomerPhoto {
    @NotNull
    public DocumentType customerPhotoType;
    @Nullable
    public String fileName;
    @NotNull
    public String contentBase64;
    public static final int MAX_PHOTO_SIZE = 8;
    /**
     * A single shared CustomerPhotoLookup instance; that nested class has no members besides its
     * two constructors.
     */
    public static final @NotNull CustomerPhotoLookup lookup = new CustomerPhotoLookup(null);

    public CustomerPhoto(@NotNull DocumentType customerPhotoType, @Nullable String fileName, @NotNull String contentBase64) {
        this.customerPhotoType = customerPhotoType;
        this.fileName = fileName;
        this.contentBase64 = contentBase64;
    }

    // Arguments whose bit is set in mask take their default value.
    public CustomerPhoto(DocumentType customerPhotoType, String fileName, String contentBase64, int mask, DefaultConstructorMarker marker) {
        // Only bits 2 and 4 are tested, yielding a null file name and an empty content string; the
        // photo type has no default, so bit 1 changes nothing. Example: mask 6 keeps the type and
        // sets both other fields to their defaults.
        this(customerPhotoType,
                (mask & 2) != 0 ? null : fileName,
                (mask & 4) != 0 ? "" : contentBase64);
    }

    public static final class CustomerPhotoLookup {
        private CustomerPhotoLookup() {
        }

        public CustomerPhotoLookup(DefaultConstructorMarker marker) {
            this();
        }
    }
}
