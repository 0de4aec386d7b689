package textcodec;

import bits.BitWriter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

public final class TextEncoder {

	private static final int[][] charClasses = new int[5][256];
	static {
		// One table per mode; the value is the code of the symbol in that mode.
		// Zero means the symbol cannot be written in that mode.

		// Alphabet UPPER
		charClasses[0][' '] = 1;  // 1 == SP
		for (int i = 'A'; i <= 'Z'; i++) {
			charClasses[0][i] = i - 'A' + 2;
		}

		// Alphabet LOWER
		charClasses[1][' '] = 1;  // SP
		for (int i = 'a'; i <= 'z'; i++) {
			charClasses[1][i] = i - 'a' + 2;
		}

		// Alphabet DIGIT
		charClasses[2][' '] = 1;  // SP
		for (int i = '0'; i <= '9'; i++) {
			charClasses[2][i] = i - '0' + 2;
		}

		// Comma and period are also available in DIGIT mode
		charClasses[2][','] = 12;
		charClasses[2]['.'] = 13;

		// Alphabet MIXED
		int[] mixedMap = new int[] {
				0, ' ',   1,    2,      3,    4,   5,   6,   7,   8,
				9,  10,  11,   12,    13,  '\033',  28,  29,  30,  31,
				'@',  '\\',  '^',    '_',    96,    124,  126,  127
		};
		for (int i = 0; i < mixedMap.length; i++) {
			charClasses[3][mixedMap[i]] = i;
		}

		// Alphabet PUNCT
		int[] punctMap = new int[] {
				0,   '\r',  '\0',  '\0',  '\0',  // zero entries have no single-byte symbol
				'\0',  '!',  '\'',  '#',  '$',
				'%',   '&',  '\'',  '(',  ')',
				'*',   '+',  ',',  '-',  '.',
				'/',   ':',  ';',  '<',  '=',
				'>',   '?',  '[',  ']',  '{',
				'}'
		};
		for (int i = 0; i < punctMap.length; i++) {
			if (punctMap[i] > 0) {
				charClasses[4][punctMap[i]] = i;
			}
		}
	}

	// Shift codes between modes; -1 where no shift exists.
	static final int[][] latchCost = new int[6][6];
	static {
		int N = latchCost.length;
		for (int i = 0; i < N; i++) {
			Arrays.fill(latchCost[i], -1);
		}
		latchCost[0][4] = 0;
		latchCost[1][4] = 0;
		latchCost[1][0] = 0b11100;
		latchCost[3][4] = 0;
		latchCost[2][4] = 0;
		latchCost[2][0] = 0b01111;
	}

	// Mode switch codes: the low 16 bits hold the code,
	// the high 16 bits hold its length in bits.
	static final int[][] transitions = new int[][] {
		{0x00000000, 0x0005001c, 0x0005001e, 0x0005001d, 0x000a03be},
		{0x000901ee, 0x00000000, 0x0005001e, 0x0005001d, 0x000a03be},
		{0x0004000e, 0x000901dc, 0x00000000, 0x000901dd, 0x000e3bbe},
		{0x0005001d, 0x0005001c, 0x000a03be, 0x00000000, 0x0005001e},
		{0x0005001f, 0x000a03fc, 0x000a03fe, 0x000a03fd, 0x00000000}
	};
	
	static final String modeNames[] = { "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT" };

	private final byte[] input;
	
	public TextEncoder(byte[] buf) { this.input = buf; }

	//
	// Set operation with pruning.  No duplicates, and drop
	// every state that another state dominates.
	//
	private static Collection<Path> prune(Iterable<Path> s)
	{
		Collection<Path> out = new LinkedList<Path>();
		for (Path f0 : s) {
			boolean append = true;
			for (Iterator<Path> iter = out.iterator(); iter.hasNext(); ) {
				Path f1 = iter.next();
				if (f1.dominates(f0)) {
					append = false;
					break;
				} else if (f0.dominates(f1)) {
					iter.remove();
				}
			}
			if (append) {
				out.add(f0);
			}
		}
		return out;
	}

	//
	// Directly add edges starting from the given state.
	//
	private void addCharEdges(Path f0, int pos, Collection<Path> out)
	{
		char c = (char) (input[pos] & 0xff);
		boolean isLiteral = charClasses[f0.getMode()][c] > 0;
		Path f0Rebased = null;

		// Literal or switch mode
		for (int i = 0; i <= 4; i++) {
			int v = charClasses[i][c];
			if (v > 0) {
				if (f0Rebased == null) {
					f0Rebased = f0.rebase(pos);
				}
				if (!isLiteral || i == f0.getMode() || i == 2) {
					out.add(f0Rebased.latch(i, v));
				}
				if (!isLiteral && latchCost[f0.getMode()][i] >= 0) {
					// shift
					out.add(f0Rebased.shift(i, v));
				}
			}
		}

		// Keep as literal
		if (f0.getLength() > 0 || charClasses[f0.getMode()][c] == 0) {
			out.add(f0.extend(pos));
		}
	}

	private static void addPunctEdges(Path f0, int pos, int code, Collection<Path> out)
	{
		// Latch to punct mode, append
		Path f0Rebased = f0.rebase(pos);
		out.add(f0Rebased.latch(4, code));

		// Shift to punct mode, append
		if (f0.getMode() != 4) {
			out.add(f0Rebased.shift(4, code));
		}

		// Latch to digit mode, append
		if (code == 3 || code == 4) {
			out.add(f0Rebased
					.latch(2, 16-code)
					.latch(2, 1));
		}

		// Add both bytes as literal, keep mode
		if (f0.getLength() > 0) {
			out.add(f0.extend(pos).extend(pos+1));
		}
	}

	//
	// Add edges starting from each alternative state in s0, to build
	// a new set s1.
	//
	private Collection<Path> stepChars(Iterable<Path> s0, int pos)
	{
		LinkedList<Path> out = new LinkedList<Path>();
		for (Path s : s0) {
			addCharEdges(s, pos, out);
		}
		return prune(out);
	}

	//
	// Add a known punctuation code to the term set.
	//
	private static Collection<Path> stepPunct(Iterable<Path> s0, int pos, int psym)
	{
		LinkedList<Path> out = new LinkedList<Path>();
		for (Path s : s0) {
			addPunctEdges(s, pos, psym, out);
		}
		return prune(out);
	}

	public BitWriter encode() {
		//
		// Walk the input keeping every state that no other
		// state dominates, then pick the cheapest one.
		// Two-byte punctuation pairs are handled as one symbol.
		//
		Collection<Path> s = Collections.singletonList(Path.START);
		for (int pos = 0; pos < input.length; pos++) {
			// lookahead of one byte
			char c1 = pos + 1 < input.length ? (char) (input[pos + 1] & 0xff) : '\u0000';
			int psym = 0;
			switch ((char) (input[pos] & 0xff)) {
			case ':':
				if (c1 == ' ') psym = 5;
				break;
			case '.':
				if (c1 == ' ') psym = 3;
				break;
			case ',':
				if (c1 == ' ') psym = 4;
				break;
			case '\r':
				if (c1 == '\n') psym = 2;
				break;
			}
			if (psym > 0) {
				s = stepPunct(s, pos++, psym);  // also consume the following byte
			} else {
				s = stepChars(s, pos);
			}
		}

		// pick cheapest alternative, encode it
		return Collections.min(s, new Comparator<Path>() {
			@Override
			public int compare(Path f0, Path f1) {
				return f0.getCost() - f1.getCost();
			}
		}).encode(input);
	}

}
