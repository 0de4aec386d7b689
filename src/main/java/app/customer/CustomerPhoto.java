/*
 * Holds one stored customer photo or document image: its ids, type, verification state, three
 * image byte arrays, hash, size, image type text and timestamps. The full constructor only copies
 * its seventeen arguments into fields. The masked constructor swaps chosen arguments for defaults
 * before delegating to it, and the no-argument constructor sets every mask bit so each field
 * starts at its default. toString lists every field and prints byte arrays element by element.
 */
package app.customer;

import java.util.Arrays;

import app.virtualcard.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

import app.model.DocumentType;
import app.model.VerificationStatus;

public final class CustomerPhoto extends BaseEntity {
    /**
     * Private with no setter in this class, so only the constructors write it. Because the class
     * is final, the protected getter is reachable only from code in app.customer.
     */
    private int customerPhotoId;
    public @NotNull String eshopCustomerPhotoId;
    public @NotNull String eshopCustomerId;
    public @NotNull DocumentType customerPhotoType;
    public @NotNull VerificationStatus photoState;
    /**
     * Held as raw byte arrays rather than text; toString prints each element, so a large image
     * gives a very long string.
     */
    public @Nullable byte[] photoColorBase64;
    public @Nullable byte[] photoBwBase64;
    public @Nullable byte[] photoPreviewBase64;
    public @Nullable byte[] imageHash;
    public int imageSize;
    public @NotNull String imageType;
    public @Nullable LocalDateTime loaded;
    public @Nullable LocalDateTime approved;
    public @NotNull LocalDateTime edited;
    public @Nullable String reason;
    public @Nullable String originalFileName;
    public @Nullable LocalDateTime lastSync;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public CustomerPhoto(int customerPhotoId, String eshopCustomerPhotoId, String eshopCustomerId, DocumentType customerPhotoType, VerificationStatus photoState, byte[] photoColorBase64, byte[] photoBwBase64, byte[] photoPreviewBase64, byte[] imageHash, int imageSize, String imageType, LocalDateTime loaded, LocalDateTime approved, LocalDateTime edited, String reason, String originalFileName, LocalDateTime lastSync, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit values double from 1 for customerPhotoId up to 65536 for lastSync, in argument
        // order. The defaults are 0 for the two ints, an empty string for the three text fields,
        // DocumentType.PHOTO, VerificationStatus.NOT_APPROVED, AppUtils.getMinDateTime() for
        // edited, and null for everything else. Example: a mask of 8 + 8192 = 8200 keeps every
        // argument except customerPhotoType, which becomes PHOTO, and edited, which becomes the
        // minimum date time. The marker argument is never read.
        this((defaultsMask & 1) != 0 ? 0 : customerPhotoId, (defaultsMask & 2) != 0 ? "" : eshopCustomerPhotoId, (defaultsMask & 4) != 0 ? "" : eshopCustomerId, (defaultsMask & 8) != 0 ? DocumentType.PHOTO : customerPhotoType, (defaultsMask & 16) != 0 ? VerificationStatus.NOT_APPROVED : photoState, (defaultsMask & 32) != 0 ? null : photoColorBase64, (defaultsMask & 64) != 0 ? null : photoBwBase64, (defaultsMask & 128) != 0 ? null : photoPreviewBase64, (defaultsMask & 256) != 0 ? null : imageHash, (defaultsMask & 512) != 0 ? 0 : imageSize, (defaultsMask & 1024) != 0 ? "" : imageType, (defaultsMask & 2048) != 0 ? null : loaded, (defaultsMask & 4096) != 0 ? null : approved, (defaultsMask & 8192) != 0 ? AppUtils.getMinDateTime() : edited, (defaultsMask & 16384) != 0 ? null : reason, (defaultsMask & 32768) != 0 ? null : originalFileName, (defaultsMask & 65536) != 0 ? null : lastSync);
    }

    protected final int getCustomerPhotoId() {
        return this.customerPhotoId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CustomerPhoto(customerPhotoId=");
        sb.append(this.customerPhotoId).append(", eshopCustomerPhotoId='").append(this.eshopCustomerPhotoId).append("', eshopCustomerId='").append(this.eshopCustomerId).append("', customerPhotoType=");
        sb.append(this.customerPhotoType).append(", photoState=").append(this.photoState).append(", photoColorBase64=");
        byte[] photoColorBase64 = this.photoColorBase64;
        String imageHashText = null;
        // Each array becomes text only when non-null; otherwise a null String goes to append,
        // which StringBuilder writes as "null".
        sb.append(photoColorBase64 != null ? Arrays.toString(photoColorBase64) : null);
        sb.append(", photoBwBase64=");
        byte[] photoBwBase64 = this.photoBwBase64;
        sb.append(photoBwBase64 != null ? Arrays.toString(photoBwBase64) : null).append(", photoPreviewBase64=");
        byte[] photoPreviewBase64 = this.photoPreviewBase64;
        sb.append(photoPreviewBase64 != null ? Arrays.toString(photoPreviewBase64) : null).append(", imageHash=");
        byte[] imageHash = this.imageHash;
        // imageHashText keeps its null start value when there is no hash, so the hash prints the
        // same way as the other arrays.
        if (imageHash != null) {
            imageHashText = Arrays.toString(imageHash);
        }
        sb.append(imageHashText).append(", imageSize=").append(this.imageSize).append(", imageType='").append(this.imageType).append("', loaded=").append(this.loaded).append(", approved=");
        sb.append(this.approved).append(", edited=").append(this.edited).append(", reason=").append(this.reason).append(", originalFileName=").append(this.originalFileName).append(", lastSync=");
        sb.append(this.lastSync).append(')');
        return sb.toString();
    }

    /**
     * Stores each argument as given, with no null checks, so the caller's array references are
     * shared with this object rather than copied.
     */
    public CustomerPhoto(int customerPhotoId, @NotNull String eshopCustomerPhotoId, @NotNull String eshopCustomerId, @NotNull DocumentType customerPhotoType, @NotNull VerificationStatus photoState, @Nullable byte[] photoColorBase64, @Nullable byte[] photoBwBase64, @Nullable byte[] photoPreviewBase64, @Nullable byte[] imageHash, int imageSize, @NotNull String imageType, @Nullable LocalDateTime loaded, @Nullable LocalDateTime approved, @NotNull LocalDateTime edited, @Nullable String reason, @Nullable String originalFileName, @Nullable LocalDateTime lastSync) {
        this.customerPhotoId = customerPhotoId;
        this.eshopCustomerPhotoId = eshopCustomerPhotoId;
        this.eshopCustomerId = eshopCustomerId;
        this.customerPhotoType = customerPhotoType;
        this.photoState = photoState;
        this.photoColorBase64 = photoColorBase64;
        this.photoBwBase64 = photoBwBase64;
        this.photoPreviewBase64 = photoPreviewBase64;
        this.imageHash = imageHash;
        this.imageSize = imageSize;
        this.imageType = imageType;
        this.loaded = loaded;
        this.approved = approved;
        this.edited = edited;
        this.reason = reason;
        this.originalFileName = originalFileName;
        this.lastSync = lastSync;
    }

    /**
     * 131071 is 2^17 - 1, all seventeen mask bits, so every null or zero passed here is replaced.
     * The result has id 0, empty strings, PHOTO, NOT_APPROVED, size 0 and edited at
     * AppUtils.getMinDateTime(), with all other fields null.
     */
    public CustomerPhoto() {
        this(0, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, 131071, null);
    }
}
