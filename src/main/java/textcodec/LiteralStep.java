/*
 * Writes a stored value as a fixed-width bit field, linked after a previous encode step.
 */
package textcodec;

import bits.BitWriter;

final class LiteralStep extends EncodeStep {
	private final short value;
	private final short bits;

	LiteralStep(EncodeStep prev, int value, int bits) {
		super(prev);
		this.value = (short) value;
		this.bits = (short) bits;
	}

	@Override
	public String toString() {
		short value = this.value;
		short bits = this.bits;
		// The extra top bit, stripped by substring(1), zero-pads to bits digits: value 5, bits 4
		// prints <0101>.
		return "<" + Integer.toBinaryString((value & (( 1 <<  bits ) - 1)) | (1 << bits) | (1 << this.bits)).substring(1) + ">";
	}

	@Override
	void writeTo(BitWriter out, byte[] unused) {
		out.write(value, bits);
	}
}
