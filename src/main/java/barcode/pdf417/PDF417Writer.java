/*
 * Renders text as a PDF417 barcode bit matrix sized toward a requested width and height. encode
 * checks the format and reads optional hints into the encoder, the error-correction level and the
 * margin. encodeToMatrix then generates the barcode, rotates it when its orientation differs from
 * the request, and picks an integer scale. toBitMatrix copies the modules into a margin-padded
 * BitMatrix.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class PDF417Writer implements Writer {

  /**
   * default white space (margin) around the code
   */
  private static final int WHITE_SPACE = 30;

  /**
   * default error correction level
   */
  private static final int DEFAULT_ERROR_CORRECTION_LEVEL = 2;

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,  
                          Map<EncodeHintType,?> hints)  throws WriterException {
    
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }
    
    PDF417 encoder = new PDF417();
    int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION_LEVEL;
    int margin = WHITE_SPACE;

    // Hint values are read through toString, so strings and boxed values both work. An unparsable
    // margin or error level throws NumberFormatException, and an unknown compaction name throws
    // IllegalArgumentException; the dimensions hint must be a Dimensions instance.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(
            Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(
            Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }

    return encodeToMatrix(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

  private static BitMatrix encodeToMatrix(PDF417 encoder, String contents,
                                          int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    // Base matrix with widths scaled by 1 and heights by 4, the module aspect that the later
    // scaling keeps.
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

    // Rotate when the requested orientation differs from the barcode's orientation.
    boolean rotated = false;
    // The request is portrait when height exceeds width, and the barcode is portrait when it has
    // fewer columns than rows; it is rotated only when these disagree.
    if ((height > width) != (originalScale[0].length < originalScale.length)) {
      originalScale = rotate90(originalScale);
      rotated = true;
    }
    // Integer division against the possibly rotated base. For example, a 100x40 base and a 400x200
    // request give scaleX 4, scaleY 5 and scale 4. A scale of 0 or 1 keeps the base, which may
    // then exceed the requested size.
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    int scale;
    scale = Math.min(scaleX, scaleY);
    if (scale > 1) {
      // The scaled matrix is regenerated from the unrotated barcode, so the rotation has to be
      // applied again.
      byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
     
      if (rotated) {
        scaledMatrix = rotate90(scaledMatrix);
      }
      return toBitMatrix(scaledMatrix, margin);
    }
    return toBitMatrix(originalScale, margin);
  }

  /**
   * Rotates clockwise, so input row i becomes result column length-1-i and r rows by c columns
   * become c rows by r columns. Needs at least one row.
   */
  private static byte[][] rotate90(byte[][] input) {
    byte[][] result = new byte[input[0].length][input.length];
    for (int i = 0; i < input.length; i++) {
      int inputOffset = input.length - i - 1;
      for (int j = 0; j < input[0].length; j++) {
        result[j][inputOffset] = input[i][j];
      }
    }
    return result;
  }

  /**
   * Converts the byte matrix into a bit matrix surrounded by the given margin
   */
  private static BitMatrix toBitMatrix(byte[][] input, int margin) {
    int outputWidth = input[0].length + 2 * margin;
    int outputHeight = input.length + 2 * margin;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    output.clear();

    // Rows are written bottom-up, so input row 0 lands on the last row above the bottom margin and
    // the image is flipped vertically; only bytes equal to 1 set a bit.
    for (int inputY = 0, outputY = output.getHeight() - margin - 1; inputY < input.length; inputY++, outputY--) {
      byte[] inputRow = input[inputY];
      for (int inputX = 0; inputX < input[0].length; inputX++) {
        // Zero is white in the byte matrix
        if (inputRow[inputX] == 1) {
          output.set(inputX + margin, outputY);
        }
      }
    }

    return output;
  }

}
