/*
 * Static helpers for slicing byte arrays and turning bytes into text or numbers: clamped sub-array
 * copies, uppercase hex strings with optional grouped separators, and integers read as unsigned
 * big-endian, sign-extended big-endian or packed BCD. The methods share no state apart from one
 * empty array returned for empty slices.
 */
package app.signature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ByteStrings {
    @NotNull
    public static final ByteStrings shared = new ByteStrings();
    @NotNull
    private static final byte[] emptyBytes = new byte[0];

    /**
     * Copies up to count bytes from startIndex, clamping both ends to the array. The end is
     * computed before the start is clamped, so (start -2, count 4) copies bytes 0..1, and (start
     * 3, count 10) on 5 bytes copies bytes 3..4.
     */
    @NotNull
    public final byte[] copyOfRange(@Nullable byte[] bytes, int startIndex, int count) {
        int endIndex = count + startIndex;
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex > bytes.length) {
            endIndex = bytes.length;
        }
        if (startIndex < endIndex) {
            int length = endIndex - startIndex;
            byte[] copy = new byte[length];
            System.arraycopy(bytes, startIndex, copy, 0, length);
            return copy;
        }
        // The same shared empty array is returned for every empty slice.
        return emptyBytes;
    }

    private final int toUnsigned(byte b) {
        return b & 255;
    }

    @NotNull
    public final String toHexString(@Nullable byte[] bytes, int offset, int count, @Nullable String separator, int groupSize) {
        // Capacity is exact when a separator follows every byte (groupSize 1).
        StringBuilder sb = new StringBuilder(Math.max(0, ((count - 1) * separator.length()) + (count * 2)));
        int written = 0;
        while (count > 0) {
            int unsigned = toUnsigned(bytes[offset]);
            int high = unsigned >>> 4;
            // 48 and 65 are the character codes of '0' and 'A', so digits come out uppercase.
            sb.append((char) (high < 10 ? high + 48 : (high + 65) - 10));
            int low = unsigned & 15;
            sb.append((char) (low < 10 ? low + 48 : (low + 65) - 10));
            written++;
            offset++;
            count--;
            // A separator follows every groupSize bytes but never the last one: {0xAB,0x01,0xFF}
            // with ":" and groupSize 2 gives "AB01:FF".
            if (count > 0 && separator.length() > 0 && groupSize > 0 && written % groupSize == 0) {
                sb.append(separator);
            }
        }
        String hex = sb.toString();
        return hex;
    }

    /**
     * Mask bits 2, 4, 8 and 16 replace offset, count, separator and groupSize with 0,
     * bytes.length, "" and 1; bit 1 and marker are not read. Mask 30 on {0xAB,0x01} gives "AB01".
     */
    public static String toHexStringWithDefaults(ByteStrings byteStrings, byte[] bytes, int offset, int count, String separator, int groupSize, int mask, Object marker) {
        if ((mask & 2) != 0) {
            offset = 0;
        }
        if ((mask & 4) != 0) {
            count = bytes.length;
        }
        if ((mask & 8) != 0) {
            separator = "";
        }
        if ((mask & 16) != 0) {
            groupSize = 1;
        }
        return byteStrings.toHexString(bytes, offset, count, separator, groupSize);
    }

    /**
     * Each byte shifts the total left by 8, so {0x01,0x02} gives 258; beyond four bytes the
     * leading ones are shifted out, and length 0 gives 0.
     */
    public final int readBigEndianInt(@Nullable byte[] bytes, int offset, int length) {
        int unsigned = 0;
        for (int index = offset; index < offset + length; index++) {
            unsigned = toUnsigned(bytes[index]) | (unsigned << 8);
        }
        return unsigned;
    }

    public final int readInt(@Nullable byte[] bytes, int offset, int length) {
        int unsigned = 0;
        if (length > 0) {
            int end = length + offset;
            // The leading byte keeps its sign.
            unsigned = bytes[offset];
            for (int index = offset + 1; index < end; index++) {
                unsigned = toUnsigned(bytes[index]) | (unsigned << 8);
            }
        }
        return unsigned;
    }

    /**
     * Packed BCD, two digits a byte: {0x12, 0x34} gives 1234.
     */
    public final int readBcdInt(@Nullable byte[] bytes, int offset, int length) {
        // A length of 0 gives 0.
        int value = 0;
        for (int index = offset; index < offset + length; index++) {
            int unsigned = toUnsigned(bytes[index]);
            value = value * 100 + (unsigned >>> 4) * 10 + (unsigned & 15);
        }
        return value;
    }

    private ByteStrings() {
    }
}
