/*
 * Decodes a card record from a byte array in one pass inside the constructor. The layout is a flag
 * byte, fixed fields and a length-prefixed photo, then two optional blocks chosen by flag bits,
 * then a length-prefixed extra block, the amount and the flags. Every read is preceded by a bounds
 * check, and codes go through the enum factories; both throw on bad input, so a truncated or
 * malformed record never yields an object.
 */
package app.mapphone;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.signature.ByteStrings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parses a binary card record
 */
public final class CardRecord {
    private int version;
    @Nullable
    private byte[] header;
    @Nullable
    private byte[] trailer;
    @Nullable
    private CheckStatus status;
    private int serial;
    @Nullable
    private ImageFormat format;
    @Nullable
    private byte[] photo;
    @Nullable
    private CardKind cardKind;
    @Nullable
    private String holder;
    @Nullable
    private String issuer;
    private int limit;
    private int count;
    @Nullable
    private Date expiry;
    @Nullable
    private String label;
    @Nullable
    private Sex sex;
    @Nullable
    private byte[] extra;
    private long amount;
    private int flags;

    @Nullable
    private byte[] raw;
    @Nullable
    private Date date;
    @Nullable
    private String name;
    @Nullable
    private String code;

    public final int getVersion() {
        return this.version;
    }

    @Nullable
    public final byte[] getHeader() {
        return this.header;
    }

    @Nullable
    public final byte[] getTrailer() {
        return this.trailer;
    }

    public CardRecord(@Nullable byte[] data, @Nullable byte[] raw, @Nullable Date date, @Nullable String name, @Nullable String code) {
        super();
        this.raw = raw;
        this.date = date;
        this.name = name;
        this.code = code;
        // Null or empty input yields MISSING with every parsed field left at its default, while
        // the four context values above are still kept.
        if (data != null && !(data.length == 0)) {
            // Flag byte layout is bits 7-6 status, bits 5-2 version, bit 1 holder block and bit 0
            // validity block; for example, 0x47 gives status 1 (CONFIRMED), version 1 and both
            // blocks.
            int bitField0 = data[0] & 255;
            this.status = CheckStatus.factory.fromOrdinal(bitField0 >>> 6);
            // A MISSING status ends parsing here, so version stays 0 and header and trailer stay
            // null.
            if (this.status == CheckStatus.MISSING) {
                return;
            }

            this.version = bitField0 >>> 2 & 15;
            boolean hasNaturalHolder = (bitField0 & 2) != 0;
            boolean hasValidThru = (bitField0 & 1) != 0;
            int pos = 1;
            requireAvailable(data, pos, 3);
            this.serial = ByteStrings.shared.readInt(data, pos, 3);
            pos += 3;
            requireAvailable(data, pos, 1);
            // One byte at offset 4 selects the image format by ordinal.
            this.format = ImageFormat.factory.fromOrdinal(data[pos] & 255);    // pos 4
            ++pos;
            requireAvailable(data, pos, 2);
            int photoLim = ByteStrings.shared.readBcdInt(data, pos, 2);    // pos 5
            pos += 2;
            requireAvailable(data, pos, photoLim);
            this.photo = ByteStrings.shared.copyOfRange(data, pos, photoLim);
            pos += photoLim;
            if (hasNaturalHolder) {
                // The holder block is 18 bytes: kind 1, holder 3, issuer 3, limit 3 and count 3,
                // then 5 bytes skipped unread.
                requireAvailable(data, pos, 18);
                this.cardKind = CardKind.factory.fromOrdinal(data[pos] & 255);
                ++pos;
                // Holder and issuer decode with the platform default charset, unlike the UTF-8
                // label below, and stop early at a zero byte.
                this.holder = reader.readString(data, pos, 3, Charset.defaultCharset());
                pos+=3;
                this.issuer = reader.readString(data, pos, 3, Charset.defaultCharset());
                pos+=3;
                this.limit = ByteStrings.shared.readBcdInt(data, pos, 3);
                pos+=3;
                this.count = ByteStrings.shared.readBcdInt(data, pos, 3);
                pos+=3;
                pos+=5;
            }

            if (hasValidThru) {
                // The validity block is 64 bytes: date 4, label 59 and sex 1.
                requireAvailable(data, pos, 64);
                Calendar calendar = Calendar.getInstance();
                // Date bytes are BCD century, year, month and day, with year as century*100+year
                // and the month lowered by one because Calendar months start at 0; the time of day
                // stays as getInstance set it.
                calendar.set(reader.bcdToInt(data[pos]) * 100 + reader.bcdToInt(data[pos + 1]), reader.bcdToInt(data[pos + 2]) - 1, reader.bcdToInt(data[pos + 3]));
                this.expiry = calendar.getTime();
                pos+=4;
                this.label = reader.readString(data, pos, 59, Charset.forName("UTF-8"));
                pos+=59;
                // Only the high nibble of this byte is the sex code; the low nibble is ignored.
                this.sex = Sex.factory.fromValue((data[pos] & 255) >>> 4);
                ++pos;
            }

            requireAvailable(data, pos, 2);
            int extraLim = ByteStrings.shared.readBcdInt(data, pos, 2);
            pos+=2;
            requireAvailable(data, pos, extraLim);
            this.extra = ByteStrings.shared.copyOfRange(data, pos, extraLim);
            pos+=extraLim;
            // Five bytes cover the 4-byte amount and the flags byte.
            requireAvailable(data, pos, 5);
            this.amount = ByteStrings.shared.readBcdInt(data, pos, 4);
            pos+=4;
            // The byte is stored signed, so values 0x80 and above become negative.
            this.flags = data[pos];
            ++pos;
            // header is every byte consumed so far, from the flag byte on, and trailer is whatever
            // follows; the third argument acts as a count, as data.length - pos shows.
            this.header = ByteStrings.shared.copyOfRange(data, 0, pos);
            this.trailer = ByteStrings.shared.copyOfRange(data, pos, data.length - pos);
        } else {
            this.status = CheckStatus.MISSING;
        }
    }

    private static void requireAvailable(byte[] data, int pos, int length) {
        // Written as pos > data.length - length rather than pos + length > data.length, so a huge
        // length cannot overflow int and slip past the check.
        if (length < 0 || pos < 0 || pos > data.length - length) {
            throw new IllegalArgumentException("card record too short: need " + length + " bytes at offset " + pos);
        }
    }

    @NotNull
    public static final CardRecord.CardRecordReader reader = new CardRecord.CardRecordReader();

    public static final class CardRecordReader {
        private CardRecordReader() {}

        // Reads up to length bytes, stopping at the first zero byte
        private final String readString(byte[] data, int offset, int length, Charset charset) {
            // Scans at most length bytes and stops before the first zero; for example, 'A','B',0
            // with length 3 gives "AB". The loop does not check the array end, so callers check
            // bounds first.
            int end = offset + length;

            int i;
            for(i = offset; i < end; ++i) {
                Intrinsics.checkNotNull(data);
                if (data[i] == 0) {
                    break;
                }
            }

            Intrinsics.checkNotNull(data);
            Intrinsics.checkNotNull(charset);
            return new String(data, offset, i - offset, charset);
        }

        private final int bcdToInt(byte v) {
            int unsigned = v & 255;
            // Each nibble is one decimal digit, so 0x25 gives 25. Nibbles above 9 are not
            // rejected, so 0x1A gives 20.
            return (unsigned >>> 4) * 10 + (unsigned & 15);
        }
    }
}
