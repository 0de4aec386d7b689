package textcodec;

import bits.BitWriter;

import java.util.Deque;
import java.util.LinkedList;

//
// A partial solution to encoding, a single path
// connecting start to a particular encoder state.
//
final class Path
{
	// Singleton, empty path.
	static final Path START = new Path(EncodeStep.root, 0, 0, 0);

	private final EncodeStep node;
	private final int mode;
	private final int length;
	private final int cost;

	private Path(EncodeStep last, int mode, int len, int cost)
	{
		this.node = last;
		this.mode = mode;
		this.length = len;
		this.cost = cost;
	}

	// Consume byte, keep in literal
	Path extend(int rebaseTo)
	{
		int mode1 = mode;
		EncodeStep last1 = node;
		int cost1 = cost;
		// Modes 2 and 4 must switch back to mode 0 before a literal byte, and that switch code is
		// charged to the path.
		if (mode1 == 2 || mode1 == 4) {
			// drop mode before adding literal
			int code = TextEncoder.transitions[mode1][0];
			int n = code >> 16;
			last1 = last1.appendValue(code & 0xffff, n);
			cost1 += n;
			mode1 = 0;
		}

		// cost in bits of one more literal byte, depending on the run length so far
		int N;
		// Lengths 0 and 31 cost 18 bits, 62 costs 9, otherwise 8; three bytes from an empty run
		// cost 18+8+8 = 34.
		switch (length) {
		case 0:
		case 31:
			N = 18;
			break;
		case 62:
			N = 9;
			break;
		default:
			N = 8;
			break;
		}

		Path out = new Path(last1, mode1, length + 1, cost1 + N);
		// A run reaching 2078 bytes is closed right after this byte, so the next literal starts a
		// new run.
		return out.length == 2078 ? out.rebase(rebaseTo + 1) : out;
	}

	// Close the pending literal run ending at rebaseTo
	Path rebase(int rebaseTo)
	{
		if (length == 0) {
			return this;
		}

		// The run covers bytes [rebaseTo - length, rebaseTo); rebaseTo 10 with length 3 means
		// bytes 7 to 9.
		EncodeStep last1 = node.appendLiteral(rebaseTo - length, length);
		return new Path(last1, mode, 0, cost);
	}

	// Dominance rule.  This path is at least as cheap as the other.
	boolean dominates(Path b)
	{
		// Charges this path the switch into b's mode, then the extra run-length cost, so equal
		// costs count as dominating.
		int c = cost + (TextEncoder.transitions[mode][b.mode] >> 16);

		if (length < b.length) {
			c += lengthCost(b) - lengthCost(this);
		} else if (length > b.length && b.length > 0) {
			c += 0b01010;
		}

		return c <= b.cost;
	}

	Path latch(int b, int v)
	{
		EncodeStep last1 = node;
		int mode1 = b;
		int cost1 = cost;

		// No switch code is written when the path is already in the target mode.
		if (mode1 != mode) {
			int code = TextEncoder.transitions[mode][mode1];
			int n = code >> 16;
			last1 = last1.appendValue(code & 0xffff, n);
			cost1 += n;
		}

		// Values are 4 bits in mode 2, 5 bits otherwise.
		int n = b == 2 ? 4 : 5;
		Path p = new Path(last1.appendValue(v, n), mode1, 0, cost1 + n);
		return p;
	}

	Path shift(int b, int v)
	{
		// Shift code in the current mode's width,
		// followed by a 5-bit value; the mode stays.
		int shiftCost = TextEncoder.latchCost[mode][b];
		// The shift code takes 4 bits from mode 2 and 5 from other modes; the value is always 5
		// bits.
		int n = mode == 2 ? 4 : 5;

		Path p = new Path(node
				.appendValue(shiftCost, n)
				.appendValue(v, 5), mode, 0, cost+n+5);
		return p;
	}

	//
	// Encode the current path into a sequence of bits.
	//
	BitWriter encode(byte[] origString)
	{
		// flip
		Deque<EncodeStep> q = new LinkedList<EncodeStep>();
		// Closes any open run at the end of input, then walks previous() back to null, prepending
		// to restore forward order.
		for (EncodeStep en = rebase(origString.length).node; en != null; en = en.previous()) {
			q.addFirst(en);
		}

		// write
		BitWriter out = new BitWriter();
		for (EncodeStep en : q) {
			en.writeTo(out, origString);
		}
		return out;
	}

	private static int lengthCost(Path b)
	{
		if (b.length > 62) {
			// Values are 21 above 62 bytes, 20 above 31, 10 for 1 to 31 and 0 for an empty run.
			return 25 - 4;
		} else if (b.length > 31) {
			return 25 - 5;
		}
		return b.length > 0 ? 30 - 9 - 11 : 0;
	}

	int getLength() { return length; }
	int getCost() { return cost; }
	int getMode() { return mode; }

	@Override
	public String toString() {
		return String.format("%s bits=%d bytes=%d",
			TextEncoder.modeNames[mode], cost, length);
	}
}
