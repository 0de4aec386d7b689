/*
 * Holds one visual inspection key record with its validity window and secret bytes, plus a shared
 * KeyDeriver that turns a secret and a one-byte index into a 4-byte key. Derivation XORs the first
 * four secret bytes with the index, hashes them with SHA-256 and folds the 32-byte digest down to
 * four bytes. The shorter constructors go through the mask constructor, so any field they do not
 * set gets a default; the secret then defaults to an empty array rather than null.
 */
package app.customer;

import java.security.MessageDigest;

import app.virtualcard.AppUtils;
import app.virtualcard.SecurityLevel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

public final class VisualInspectionKey extends BaseEntity {
    private int visualInspectionKeyId;
    public int eshopVisualInspectionKeyId;
    @NotNull public SecurityLevel visualInspectionKeyType;
    public byte collectionId;
    @Nullable public String eshopCustomerCardId;
    public boolean derived;
    @NotNull public LocalDateTime validFrom;
    @NotNull public LocalDateTime validTo;
    @NotNull public byte[] secret;
    /**
     * Single shared deriver, built through the public marker constructor because the no-argument
     * one is private.
     */
    @NotNull public static final KeyDeriver companion = new KeyDeriver(null);
    public static final int keyLength = 8;

    protected final int getVisualInspectionKeyId() {
        return this.visualInspectionKeyId;
    }

    @Override
    @NotNull
    public String toString() {
        // Only the length of the secret is printed, so the key material stays out of any log.
        return "VisualInspectionKey(visualInspectionKeyId=" + this.visualInspectionKeyId + ", eshopVisualInspectionKeyId=" + this.eshopVisualInspectionKeyId + ", visualInspectionKeyType=" + this.visualInspectionKeyType + ", collectionId=" + this.collectionId + ", eshopCustomerCardId=" + this.eshopCustomerCardId + ", derived=" + this.derived + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ", secret=<" + (this.secret == null ? 0 : this.secret.length) + " bytes>)";
    }

    public VisualInspectionKey(int visualInspectionKeyId, int eshopVisualInspectionKeyId, @NotNull SecurityLevel visualInspectionKeyType, byte collectionId, @Nullable String eshopCustomerCardId, boolean derived, @NotNull LocalDateTime validFrom, @NotNull LocalDateTime validTo, @NotNull byte[] secret) {
        super();
        this.visualInspectionKeyId = visualInspectionKeyId;
        this.eshopVisualInspectionKeyId = eshopVisualInspectionKeyId;
        this.visualInspectionKeyType = visualInspectionKeyType;
        this.collectionId = collectionId;
        this.eshopCustomerCardId = eshopCustomerCardId;
        this.derived = derived;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.secret = secret;
    }

    /**
     * Delegates with mask 511, all nine bits set, so every field first takes its default. It then
     * overwrites every field except visualInspectionKeyId, which stays 0.
     */
    public VisualInspectionKey(int eshopVisualInspectionKeyId, @NotNull SecurityLevel visualInspectionKeyType, byte collectionId, @Nullable String eshopCustomerCardId, boolean derived, @NotNull LocalDateTime validFrom, @NotNull LocalDateTime validTo, @NotNull byte[] secret) {
        this(0, 0, (SecurityLevel)null, (byte)0, (String)null, false, (LocalDateTime)null, (LocalDateTime)null, (byte[])null, 511, (DefaultConstructorMarker)null);
        this.eshopVisualInspectionKeyId = eshopVisualInspectionKeyId;
        this.visualInspectionKeyType = visualInspectionKeyType;
        this.collectionId = collectionId;
        this.eshopCustomerCardId = eshopCustomerCardId;
        this.derived = derived;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.secret = secret;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public VisualInspectionKey(int visualInspectionKeyId, int eshopVisualInspectionKeyId, SecurityLevel visualInspectionKeyType, byte collectionId, String eshopCustomerCardId, boolean derived, LocalDateTime validFrom, LocalDateTime validTo, byte[] secret, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask, counting from 0, matches the n-th of the nine parameters. The defaults
        // are id 0, type PUBLIC, card id null, derived false, both dates AppUtils.getMinDateTime()
        // and an empty secret.
        this((mask & 1) != 0 ? 0 : visualInspectionKeyId,
                (mask & 2) != 0 ? 0 : eshopVisualInspectionKeyId,
                (mask & 4) != 0 ? SecurityLevel.PUBLIC : visualInspectionKeyType,
                (mask & 8) != 0 ? (byte) 0 : collectionId,
                (mask & 16) != 0 ? null : eshopCustomerCardId,
                (mask & 32) != 0 ? false : derived,
                (mask & 64) != 0 ? AppUtils.getMinDateTime() : validFrom,
                (mask & 128) != 0 ? AppUtils.getMinDateTime() : validTo,
                (mask & 256) != 0 ? new byte[0] : secret);
    }

    public VisualInspectionKey() {
        this(0, 0, (SecurityLevel)null, (byte)0, (String)null, false, (LocalDateTime)null, (LocalDateTime)null, (byte[])null, 511, (DefaultConstructorMarker)null);
    }

    public static final class KeyDeriver {
        /**
         * keySecret must hold at least four bytes or the loop throws
         * ArrayIndexOutOfBoundsException; bytes past the fourth are ignored. The XOR promotes both
         * bytes to int and the cast keeps only the low 8 bits, so a negative index works too.
         * Example: a secret starting 0x10 0x20 0x30 0x40 with index 0x01 gives 0x11 0x21 0x31
         * 0x41, which is then hashed and folded.
         */
        @NotNull
        public final byte[] deriveKey(@NotNull byte[] keySecret, byte index) {
            byte[] valueddd = new byte[4];

            for (int i = 0; i < 4; ++i) {
                valueddd[i] = (byte) (keySecret[i] ^ index);
            }

            return this.foldDigest(valueddd, 4);
        }

        private final byte[] foldDigest(byte[] value, int size) {
            try {
                byte[] valueddd = new byte[size];
                MessageDigest dig = MessageDigest.getInstance("SHA-256");
                dig.update(value);
                byte[] sum = dig.digest();

                int b;
                for (b = 0; b < size; ++b) {
                    valueddd[b] = sum[b];
                }

                // With size 4, the only size deriveKey passes, b is 8 and the result is the XOR of
                // all eight consecutive 4-byte blocks of the digest. The first block was already
                // copied above, so t starts at 1.
                b = 32 / size;

                for (int t = 1; t < b; ++t) {
                    for (int i = 0; i < size; ++i) {
                        valueddd[i] ^= sum[i + t * 4];
                    }
                }

                return valueddd;
            } catch (Throwable thrown) {
                // sneakyThrow never returns normally. Its RuntimeException return type lets this
                // line use throw, so the compiler accepts that the method ends here without a
                // return value. A NoSuchAlgorithmException from getInstance surfaces unwrapped.
                throw sneakyThrow(thrown);
            }
        }

        private KeyDeriver() {
        }

        /**
         * The marker is never read; it only gives this public constructor a signature distinct
         * from the private one.
         */
        public KeyDeriver(DefaultConstructorMarker marker) {
            this();
        }

        // Rethrows any throwable, checked or not, without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
