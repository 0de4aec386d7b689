/*
 * Serialises tickets, passports, an optional card record and two optional byte blocks into one
 * byte array for display, in a fixed order with count and length prefixes. It holds no state; each
 * call builds a fresh stream.
 */
package app.signature;

import app.mapphone.CardRecord;
import app.mapphone.PassportProduct;
import app.mapphone.Reservation2;

import cz.solretra.mapphonelib.api.MapPhoneException;
import cz.solretra.mapphonelib.api.MapPhoneStatus;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TicketEncoder {
    @NotNull
    public static final TicketEncoder shared = new TicketEncoder();

    /**
     * Returns two bytes, high byte first: 300 gives 0x01 0x2C.
     */
    private final byte[] shortBytes(short s) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        allocate.order(ByteOrder.BIG_ENDIAN);
        allocate.putShort(s);
        byte[] array = allocate.array();
        return array;
    }

    /**
     * Layout: version byte; for version 2 and above two 3-byte big-endian fields; a count byte;
     * ticket images; passport images; card header and trailer or a single 0; then additionalData
     * and chList, each behind a 2-byte big-endian length.
     */
    @NotNull
    public final byte[] encode(@NotNull Reservation2[] tickets, @NotNull PassportProduct[] passports, @Nullable CardRecord crd, @Nullable byte[] additionalData, @Nullable byte[] chList, int chequeListVersion, int firstField, int secondField) throws MapPhoneException {
        // Fifteen is the most a 4-bit nibble can hold in the count byte.
        if (tickets.length > 15 || passports.length > 15) {
            throw new MapPhoneException(MapPhoneStatus.TOO_MANY_PRODUCTS_TO_SHOW, "Prilis mnoho produktu ke zobrazeni!");
        }
        // Keeping the length at or below 32767 keeps the short prefix non-negative.
        if (!(additionalData == null || additionalData.length <= 32767)) {
            throw new IllegalArgumentException("additionalData.length > 32767".toString());
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Only the low 8 bits of the version are written.
        byteArrayOutputStream.write(chequeListVersion);
        if (chequeListVersion >= 2) {
            // Only the low 24 bits are kept: 0x123456 is written as 0x12 0x34 0x56.
            byteArrayOutputStream.write((byte) (firstField >>> 16));
            byteArrayOutputStream.write((byte) (firstField >>> 8));
            byteArrayOutputStream.write((byte) firstField);
            byteArrayOutputStream.write((byte) (secondField >>> 16));
            byteArrayOutputStream.write((byte) (secondField >>> 8));
            byteArrayOutputStream.write((byte) secondField);
        }
        // Ticket count in the high nibble, passport count in the low one.
        byteArrayOutputStream.write(passports.length | (tickets.length << 4));
        // Images are written as they stand with no per-item length, so the reader must know each
        // image's size.
        for (Reservation2 reservation2 : tickets) {
            byte[] ticketImage = reservation2.image;
            byte[] ticketImageRef = reservation2.image;
            byteArrayOutputStream.write(ticketImage, 0, ticketImageRef.length);
        }
        for (PassportProduct passportProduct : passports) {
            byte[] passportImage = passportProduct.image;
            byte[] passportImageRef = passportProduct.image;
            byteArrayOutputStream.write(passportImage, 0, passportImageRef.length);
        }
        if (crd != null) {
            byte[] header = crd.getHeader();
            byte[] header2 = crd.getHeader();
            byteArrayOutputStream.write(header, 0, header2.length);
            byte[] trailer = crd.getTrailer();
            byte[] trailer2 = crd.getTrailer();
            byteArrayOutputStream.write(trailer, 0, trailer2.length);
        } else {
            // A lone zero byte stands in for the absent card header and trailer.
            byteArrayOutputStream.write(0);
        }
        if (additionalData != null) {
            byte[] shortBytes = shortBytes((short) additionalData.length);
            byteArrayOutputStream.write(shortBytes, 0, 2);
            byteArrayOutputStream.write(additionalData, 0, additionalData.length);
        } else {
            // A null block is written as length 0, the same as an empty array.
            byte[] shortBytes2 = shortBytes((short) 0);
            byteArrayOutputStream.write(shortBytes2, 0, 2);
        }
        if (chList != null) {
            byte[] shortBytes3 = shortBytes((short) chList.length);
            byteArrayOutputStream.write(shortBytes3, 0, 2);
            byteArrayOutputStream.write(chList, 0, chList.length);
        } else {
            byte[] shortBytes4 = shortBytes((short) 0);
            byteArrayOutputStream.write(shortBytes4, 0, 2);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }

    private TicketEncoder() {
    }
}
