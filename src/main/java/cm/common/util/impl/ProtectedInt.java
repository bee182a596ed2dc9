/*
 * Holds an int in memory only in disguised form. Each instance draws a random key and stores the
 * number twice: once as a nibble permutation chosen by the key, then bit-inverted, and once under
 * a second permutation chosen by (key + 15) % 30. setValue writes both copies, and getValue
 * decodes both, returning the number only when the two agree and throwing otherwise. getValue
 * depends on unscramble undoing scramble for the same variant. hashCode, equals and toString all
 * read through getValue, so they see the plain number and fail with it on a mismatch.
 */
package cm.common.util.impl;

import cm.common.util.MathUtils;

/**
 * Imitates an protected integer.</br>
 * </br>
 * The object scramble the value in order to crack the memory scanner programs like "Cheat Engine".
 */
public class ProtectedInt
{
	/**
	 * Built once when the class loads. Each gets its own random key like any other instance and
	 * compares equal to any instance holding the same number.
	 */
	public static final ProtectedInt ZERO = new ProtectedInt(0);
	public static final ProtectedInt ONE = new ProtectedInt(1);

	/** Obfuscated value. */
	private int scrambledValue;

	/** Obfuscated check value. */
	private int checkValue;

	/** Obfuscation keyword. */
	private byte key;

	/**
	 * Picks the key before calling setValue because setValue reads it. An instance made here holds
	 * 0, like ZERO, but its raw fields match ZERO's only if the two keys happen to match.
	 */
	public ProtectedInt()
	{
		// The bound 30 matches the variants 0 to 29 that both switch tables handle. A key outside
		// that range would fall to their default case.
		key = (byte) MathUtils.getRandom().nextInt(30);
		setValue(0);
	}

	/**
	 * Same as the no-argument constructor but stores the given number. Any int is accepted,
	 * negatives included, since the permutations move all 32 bits.
	 */
	public ProtectedInt(int value)
	{
		key = (byte) MathUtils.getRandom().nextInt(30);
		setValue(value);
	}

	/**
	 * Hashes by the decoded number, consistent with equals, so two instances with different keys
	 * but the same number land in the same bucket. Throws like getValue if the stored copies
	 * disagree.
	 */
	@Override
	public int hashCode()
	{
		return getValue();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// Requires an exact class match rather than instanceof, so a subclass instance is never
		// equal to a plain ProtectedInt even when both hold the same number.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		ProtectedInt other = (ProtectedInt) obj;
		// Compares decoded numbers, not raw fields. Two instances holding 5 may have different
		// keys and so different scrambledValue and checkValue.
		return getValue() == other.getValue();
	}

	/**
	 * Prints the plain decimal number, so it also throws if the two stored copies disagree.
	 */
	@Override
	public String toString()
	{
		return String.valueOf(getValue());
	}

	/**
	 * Final, so the constructors that call it always run this version and a subclass cannot change
	 * the encoding under them. Both fields are rewritten together; writing only one would make the
	 * next getValue throw.
	 */
	public final void setValue(int value)
	{
		// Stored inverted, so getValue must apply ~ before unscrambling. For key 0 and value 1,
		// variant 0 moves the low nibble to bits 4-7, giving 0x10, and the field becomes ~0x10 =
		// 0xFFFFFFEF.
		scrambledValue = ~scramble(value, key);
		// The check copy uses a different variant, the key shifted by 15 modulo 30, and is not
		// inverted, so the two fields look unrelated in raw form. The key is a non-negative byte,
		// so the result stays in 0 to 29: key 0 gives variant 15, and key 20 gives 35 % 30 = 5.
		checkValue = scramble(value, (key + 15) % 30);
	}

	/**
	 * Decodes both copies with the same variants setValue used. The key is set only in the
	 * constructors, so it is the same key that encoded them.
	 */
	public final int getValue()
	{
		// The ~ undoes the inversion from setValue before the permutation is reversed. With key 0
		// and stored 0xFFFFFFEF, this gives 0x10 and then 1.
		int value = unscramble(~scrambledValue, key);
		// Changing only one field, or the key, makes the two decodings differ. The comparison is
		// on decoded numbers, so it does not matter how different the raw fields look.
		if (value != unscramble(checkValue, (key + 15) % 30))
		{
			// An unchecked exception, so hashCode, equals, toString and other callers pass it on
			// without declaring it.
			throw new RuntimeException("Memory value cheated.");
		}

		return value;
	}

	/**
	 * Scramble the specified value in order to crack the memory scanner programs like "Cheat Engine".</br>
	 * </br>
	 * The scrambling algorithm is very easy to understand, since it is using only basic bit shift.
	 * @param value : The memory value to scramble.
	 * @param variant : The method of bit shift.
	 * @return int : The scrambled value.
	 */
	private static int scramble(final int value, final int variant)
	{
		// Each case builds the result from eight 4-bit groups. (value >> s) << 28 keeps only the
		// nibble starting at bit s, now in the top four bits, and >>> t moves it down so it starts
		// at bit 28 - t. A case keeps all 32 bits only if its eight s values and its eight t
		// values each cover 0, 4, ..., 28 once. The unsigned >>> is required: after << 28 the
		// nibble's top bit is the sign bit, and >> would copy it into the bits above, spoiling the
		// other nibbles in the OR.
		switch (variant)
		{
			case 1:
				// For example, case 1 puts bits 16-19 at 0-3, 8-11 at 4-7, 20-23 at 8-11, and
				// keeps 12-15 in place. It then puts 28-31 at 16-19, 24-27 at 20-23, 0-3 at 24-27
				// and 4-7 at 28-31.
				return ((value >> 16) << 28 >>> 28) | ((value >> 8) << 28 >>> 24) | ((value >> 20) << 28 >>> 20) | ((value >> 12) << 28 >>> 16) | ((value >> 28) << 28 >>> 12) | ((value >> 24) << 28 >>> 8) | ((value >> 0) << 28 >>> 4) | ((value >> 4) << 28 >>> 0);
			case 2:
				return ((value >> 16) << 28 >>> 28) | ((value >> 20) << 28 >>> 24) | ((value >> 24) << 28 >>> 20) | ((value >> 0) << 28 >>> 16) | ((value >> 4) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 8) << 28 >>> 4) | ((value >> 12) << 28 >>> 0);
			case 3:
				return ((value >> 16) << 28 >>> 28) | ((value >> 8) << 28 >>> 24) | ((value >> 12) << 28 >>> 20) | ((value >> 0) << 28 >>> 16) | ((value >> 24) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 4) << 28 >>> 4) | ((value >> 20) << 28 >>> 0);
			case 4:
				return ((value >> 28) << 28 >>> 28) | ((value >> 4) << 28 >>> 24) | ((value >> 8) << 28 >>> 20) | ((value >> 20) << 28 >>> 16) | ((value >> 0) << 28 >>> 12) | ((value >> 16) << 28 >>> 8) | ((value >> 24) << 28 >>> 4) | ((value >> 12) << 28 >>> 0);
			case 5:
				return ((value >> 4) << 28 >>> 28) | ((value >> 12) << 28 >>> 24) | ((value >> 8) << 28 >>> 20) | ((value >> 28) << 28 >>> 16) | ((value >> 24) << 28 >>> 12) | ((value >> 16) << 28 >>> 8) | ((value >> 20) << 28 >>> 4) | ((value >> 0) << 28 >>> 0);
			case 6:
				return ((value >> 4) << 28 >>> 28) | ((value >> 0) << 28 >>> 24) | ((value >> 16) << 28 >>> 20) | ((value >> 24) << 28 >>> 16) | ((value >> 12) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 20) << 28 >>> 4) | ((value >> 8) << 28 >>> 0);
			case 7:
				return ((value >> 16) << 28 >>> 28) | ((value >> 12) << 28 >>> 24) | ((value >> 20) << 28 >>> 20) | ((value >> 8) << 28 >>> 16) | ((value >> 24) << 28 >>> 12) | ((value >> 4) << 28 >>> 8) | ((value >> 0) << 28 >>> 4) | ((value >> 28) << 28 >>> 0);
			case 8:
				return ((value >> 0) << 28 >>> 28) | ((value >> 4) << 28 >>> 24) | ((value >> 16) << 28 >>> 20) | ((value >> 8) << 28 >>> 16) | ((value >> 20) << 28 >>> 12) | ((value >> 24) << 28 >>> 8) | ((value >> 12) << 28 >>> 4) | ((value >> 28) << 28 >>> 0);
			case 9:
				return ((value >> 0) << 28 >>> 28) | ((value >> 8) << 28 >>> 24) | ((value >> 20) << 28 >>> 20) | ((value >> 12) << 28 >>> 16) | ((value >> 24) << 28 >>> 12) | ((value >> 16) << 28 >>> 8) | ((value >> 4) << 28 >>> 4) | ((value >> 28) << 28 >>> 0);
			case 10:
				return ((value >> 24) << 28 >>> 28) | ((value >> 8) << 28 >>> 24) | ((value >> 4) << 28 >>> 20) | ((value >> 12) << 28 >>> 16) | ((value >> 28) << 28 >>> 12) | ((value >> 20) << 28 >>> 8) | ((value >> 0) << 28 >>> 4) | ((value >> 16) << 28 >>> 0);
			case 11:
				return ((value >> 8) << 28 >>> 28) | ((value >> 20) << 28 >>> 24) | ((value >> 24) << 28 >>> 20) | ((value >> 0) << 28 >>> 16) | ((value >> 12) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 16) << 28 >>> 4) | ((value >> 4) << 28 >>> 0);
			case 12:
				return ((value >> 28) << 28 >>> 28) | ((value >> 0) << 28 >>> 24) | ((value >> 16) << 28 >>> 20) | ((value >> 20) << 28 >>> 16) | ((value >> 4) << 28 >>> 12) | ((value >> 12) << 28 >>> 8) | ((value >> 8) << 28 >>> 4) | ((value >> 24) << 28 >>> 0);
			case 13:
				return ((value >> 12) << 28 >>> 28) | ((value >> 24) << 28 >>> 24) | ((value >> 20) << 28 >>> 20) | ((value >> 4) << 28 >>> 16) | ((value >> 8) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 0) << 28 >>> 4) | ((value >> 16) << 28 >>> 0);
			case 14:
				return ((value >> 12) << 28 >>> 28) | ((value >> 8) << 28 >>> 24) | ((value >> 0) << 28 >>> 20) | ((value >> 28) << 28 >>> 16) | ((value >> 16) << 28 >>> 12) | ((value >> 24) << 28 >>> 8) | ((value >> 4) << 28 >>> 4) | ((value >> 20) << 28 >>> 0);
			case 15:
				return ((value >> 8) << 28 >>> 28) | ((value >> 16) << 28 >>> 24) | ((value >> 4) << 28 >>> 20) | ((value >> 12) << 28 >>> 16) | ((value >> 28) << 28 >>> 12) | ((value >> 24) << 28 >>> 8) | ((value >> 0) << 28 >>> 4) | ((value >> 20) << 28 >>> 0);
			case 16:
				return ((value >> 0) << 28 >>> 28) | ((value >> 12) << 28 >>> 24) | ((value >> 24) << 28 >>> 20) | ((value >> 16) << 28 >>> 16) | ((value >> 8) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 20) << 28 >>> 4) | ((value >> 4) << 28 >>> 0);
			case 17:
				return ((value >> 16) << 28 >>> 28) | ((value >> 24) << 28 >>> 24) | ((value >> 12) << 28 >>> 20) | ((value >> 20) << 28 >>> 16) | ((value >> 0) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 8) << 28 >>> 4) | ((value >> 4) << 28 >>> 0);
			case 18:
				return ((value >> 28) << 28 >>> 28) | ((value >> 24) << 28 >>> 24) | ((value >> 8) << 28 >>> 20) | ((value >> 4) << 28 >>> 16) | ((value >> 0) << 28 >>> 12) | ((value >> 16) << 28 >>> 8) | ((value >> 20) << 28 >>> 4) | ((value >> 12) << 28 >>> 0);
			case 19:
				return ((value >> 24) << 28 >>> 28) | ((value >> 8) << 28 >>> 24) | ((value >> 4) << 28 >>> 20) | ((value >> 16) << 28 >>> 16) | ((value >> 20) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 0) << 28 >>> 4) | ((value >> 12) << 28 >>> 0);
			case 20:
				return ((value >> 12) << 28 >>> 28) | ((value >> 28) << 28 >>> 24) | ((value >> 16) << 28 >>> 20) | ((value >> 20) << 28 >>> 16) | ((value >> 8) << 28 >>> 12) | ((value >> 4) << 28 >>> 8) | ((value >> 0) << 28 >>> 4) | ((value >> 24) << 28 >>> 0);
			case 21:
				return ((value >> 24) << 28 >>> 28) | ((value >> 20) << 28 >>> 24) | ((value >> 28) << 28 >>> 20) | ((value >> 12) << 28 >>> 16) | ((value >> 0) << 28 >>> 12) | ((value >> 4) << 28 >>> 8) | ((value >> 16) << 28 >>> 4) | ((value >> 8) << 28 >>> 0);
			case 22:
				return ((value >> 0) << 28 >>> 28) | ((value >> 8) << 28 >>> 24) | ((value >> 20) << 28 >>> 20) | ((value >> 24) << 28 >>> 16) | ((value >> 12) << 28 >>> 12) | ((value >> 4) << 28 >>> 8) | ((value >> 16) << 28 >>> 4) | ((value >> 28) << 28 >>> 0);
			case 23:
				return ((value >> 28) << 28 >>> 28) | ((value >> 24) << 28 >>> 24) | ((value >> 16) << 28 >>> 20) | ((value >> 8) << 28 >>> 16) | ((value >> 12) << 28 >>> 12) | ((value >> 20) << 28 >>> 8) | ((value >> 4) << 28 >>> 4) | ((value >> 0) << 28 >>> 0);
			case 24:
				return ((value >> 12) << 28 >>> 28) | ((value >> 16) << 28 >>> 24) | ((value >> 4) << 28 >>> 20) | ((value >> 20) << 28 >>> 16) | ((value >> 8) << 28 >>> 12) | ((value >> 24) << 28 >>> 8) | ((value >> 28) << 28 >>> 4) | ((value >> 0) << 28 >>> 0);
			case 25:
				return ((value >> 8) << 28 >>> 28) | ((value >> 4) << 28 >>> 24) | ((value >> 24) << 28 >>> 20) | ((value >> 0) << 28 >>> 16) | ((value >> 28) << 28 >>> 12) | ((value >> 16) << 28 >>> 8) | ((value >> 12) << 28 >>> 4) | ((value >> 20) << 28 >>> 0);
			case 26:
				return ((value >> 12) << 28 >>> 28) | ((value >> 0) << 28 >>> 24) | ((value >> 16) << 28 >>> 20) | ((value >> 28) << 28 >>> 16) | ((value >> 24) << 28 >>> 12) | ((value >> 20) << 28 >>> 8) | ((value >> 4) << 28 >>> 4) | ((value >> 8) << 28 >>> 0);
			case 27:
				return ((value >> 20) << 28 >>> 28) | ((value >> 4) << 28 >>> 24) | ((value >> 8) << 28 >>> 20) | ((value >> 0) << 28 >>> 16) | ((value >> 16) << 28 >>> 12) | ((value >> 28) << 28 >>> 8) | ((value >> 12) << 28 >>> 4) | ((value >> 24) << 28 >>> 0);
			case 28:
				return ((value >> 4) << 28 >>> 28) | ((value >> 12) << 28 >>> 24) | ((value >> 24) << 28 >>> 20) | ((value >> 16) << 28 >>> 16) | ((value >> 0) << 28 >>> 12) | ((value >> 8) << 28 >>> 8) | ((value >> 28) << 28 >>> 4) | ((value >> 20) << 28 >>> 0);
			case 29:
				return ((value >> 12) << 28 >>> 28) | ((value >> 24) << 28 >>> 24) | ((value >> 8) << 28 >>> 20) | ((value >> 0) << 28 >>> 16) | ((value >> 16) << 28 >>> 12) | ((value >> 4) << 28 >>> 8) | ((value >> 28) << 28 >>> 4) | ((value >> 20) << 28 >>> 0);

			//default
			case 0:
			// Variant 0 shares its body with default, so any variant outside 1 to 29 is encoded
			// like 0. unscramble treats such variants the same way, so the pair stays consistent
			// for them.
			default:
				// Worked example: 0x12345678 becomes 0x12473586. Bits 8-11 (6) move to 0-3, 0-3
				// (8) to 4-7, 12-15 (5) to 8-11, 20-23 (3) to 12-15, 4-7 (7) to 16-19 and 16-19
				// (4) to 20-23. The top two nibbles, 2 and 1, stay in place.
				return ((value >> 8) << 28 >>> 28) | ((value >> 0) << 28 >>> 24) | ((value >> 12) << 28 >>> 20) | ((value >> 20) << 28 >>> 16) | ((value >> 4) << 28 >>> 12) | ((value >> 16) << 28 >>> 8) | ((value >> 24) << 28 >>> 4) | ((value >> 28) << 28 >>> 0);
		}
	}

	/**
	 * Unscramble the specified value in order to crack the memory scanner programs like "Cheat Engine".</br>
	 * </br>
	 * The scrambling algorithm is very easy to understand, since it is using only basic bit shift.
	 * @param value : The memory value to unscramble.
	 * @param variant : The method of bit shift.
	 * @return int : The unscrambled value.
	 */
	private static int unscramble(final int value, final int variant)
	{
		// Uses the same shift pattern as scramble, written from the other side. Here s runs 0 to
		// 28 in order, and t sends each scrambled nibble back to the position scramble took it
		// from. Case k here must mirror case k in scramble. Changing one without the other breaks
		// the round trip, and getValue can then throw for instances that use variant k for either
		// copy.
		switch (variant)
		{
			case 1:
				// Reverses scramble case 1. Scrambled bits 0-3 go back to 16-19 (>>> 12), bits
				// 24-27 back to 0-3 (>>> 28), and bits 28-31 back to 4-7 (>>> 24), matching where
				// scramble case 1 took them from.
				return ((value >> 0) << 28 >>> 12) | ((value >> 4) << 28 >>> 20) | ((value >> 8) << 28 >>> 8) | ((value >> 12) << 28 >>> 16) | ((value >> 16) << 28 >>> 0) | ((value >> 20) << 28 >>> 4) | ((value >> 24) << 28 >>> 28) | ((value >> 28) << 28 >>> 24);
			case 2:
				return ((value >> 0) << 28 >>> 12) | ((value >> 4) << 28 >>> 8) | ((value >> 8) << 28 >>> 4) | ((value >> 12) << 28 >>> 28) | ((value >> 16) << 28 >>> 24) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 20) | ((value >> 28) << 28 >>> 16);
			case 3:
				return ((value >> 0) << 28 >>> 12) | ((value >> 4) << 28 >>> 20) | ((value >> 8) << 28 >>> 16) | ((value >> 12) << 28 >>> 28) | ((value >> 16) << 28 >>> 4) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 24) | ((value >> 28) << 28 >>> 8);
			case 4:
				return ((value >> 0) << 28 >>> 0) | ((value >> 4) << 28 >>> 24) | ((value >> 8) << 28 >>> 20) | ((value >> 12) << 28 >>> 8) | ((value >> 16) << 28 >>> 28) | ((value >> 20) << 28 >>> 12) | ((value >> 24) << 28 >>> 4) | ((value >> 28) << 28 >>> 16);
			case 5:
				return ((value >> 0) << 28 >>> 24) | ((value >> 4) << 28 >>> 16) | ((value >> 8) << 28 >>> 20) | ((value >> 12) << 28 >>> 0) | ((value >> 16) << 28 >>> 4) | ((value >> 20) << 28 >>> 12) | ((value >> 24) << 28 >>> 8) | ((value >> 28) << 28 >>> 28);
			case 6:
				return ((value >> 0) << 28 >>> 24) | ((value >> 4) << 28 >>> 28) | ((value >> 8) << 28 >>> 12) | ((value >> 12) << 28 >>> 4) | ((value >> 16) << 28 >>> 16) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 8) | ((value >> 28) << 28 >>> 20);
			case 7:
				return ((value >> 0) << 28 >>> 12) | ((value >> 4) << 28 >>> 16) | ((value >> 8) << 28 >>> 8) | ((value >> 12) << 28 >>> 20) | ((value >> 16) << 28 >>> 4) | ((value >> 20) << 28 >>> 24) | ((value >> 24) << 28 >>> 28) | ((value >> 28) << 28 >>> 0);
			case 8:
				return ((value >> 0) << 28 >>> 28) | ((value >> 4) << 28 >>> 24) | ((value >> 8) << 28 >>> 12) | ((value >> 12) << 28 >>> 20) | ((value >> 16) << 28 >>> 8) | ((value >> 20) << 28 >>> 4) | ((value >> 24) << 28 >>> 16) | ((value >> 28) << 28 >>> 0);
			case 9:
				return ((value >> 0) << 28 >>> 28) | ((value >> 4) << 28 >>> 20) | ((value >> 8) << 28 >>> 8) | ((value >> 12) << 28 >>> 16) | ((value >> 16) << 28 >>> 4) | ((value >> 20) << 28 >>> 12) | ((value >> 24) << 28 >>> 24) | ((value >> 28) << 28 >>> 0);
			case 10:
				return ((value >> 0) << 28 >>> 4) | ((value >> 4) << 28 >>> 20) | ((value >> 8) << 28 >>> 24) | ((value >> 12) << 28 >>> 16) | ((value >> 16) << 28 >>> 0) | ((value >> 20) << 28 >>> 8) | ((value >> 24) << 28 >>> 28) | ((value >> 28) << 28 >>> 12);
			case 11:
				return ((value >> 0) << 28 >>> 20) | ((value >> 4) << 28 >>> 8) | ((value >> 8) << 28 >>> 4) | ((value >> 12) << 28 >>> 28) | ((value >> 16) << 28 >>> 16) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 12) | ((value >> 28) << 28 >>> 24);
			case 12:
				return ((value >> 0) << 28 >>> 0) | ((value >> 4) << 28 >>> 28) | ((value >> 8) << 28 >>> 12) | ((value >> 12) << 28 >>> 8) | ((value >> 16) << 28 >>> 24) | ((value >> 20) << 28 >>> 16) | ((value >> 24) << 28 >>> 20) | ((value >> 28) << 28 >>> 4);
			case 13:
				return ((value >> 0) << 28 >>> 16) | ((value >> 4) << 28 >>> 4) | ((value >> 8) << 28 >>> 8) | ((value >> 12) << 28 >>> 24) | ((value >> 16) << 28 >>> 20) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 28) | ((value >> 28) << 28 >>> 12);
			case 14:
				return ((value >> 0) << 28 >>> 16) | ((value >> 4) << 28 >>> 20) | ((value >> 8) << 28 >>> 28) | ((value >> 12) << 28 >>> 0) | ((value >> 16) << 28 >>> 12) | ((value >> 20) << 28 >>> 4) | ((value >> 24) << 28 >>> 24) | ((value >> 28) << 28 >>> 8);
			case 15:
				return ((value >> 0) << 28 >>> 20) | ((value >> 4) << 28 >>> 12) | ((value >> 8) << 28 >>> 24) | ((value >> 12) << 28 >>> 16) | ((value >> 16) << 28 >>> 0) | ((value >> 20) << 28 >>> 4) | ((value >> 24) << 28 >>> 28) | ((value >> 28) << 28 >>> 8);
			case 16:
				return ((value >> 0) << 28 >>> 28) | ((value >> 4) << 28 >>> 16) | ((value >> 8) << 28 >>> 4) | ((value >> 12) << 28 >>> 12) | ((value >> 16) << 28 >>> 20) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 8) | ((value >> 28) << 28 >>> 24);
			case 17:
				return ((value >> 0) << 28 >>> 12) | ((value >> 4) << 28 >>> 4) | ((value >> 8) << 28 >>> 16) | ((value >> 12) << 28 >>> 8) | ((value >> 16) << 28 >>> 28) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 20) | ((value >> 28) << 28 >>> 24);
			case 18:
				return ((value >> 0) << 28 >>> 0) | ((value >> 4) << 28 >>> 4) | ((value >> 8) << 28 >>> 20) | ((value >> 12) << 28 >>> 24) | ((value >> 16) << 28 >>> 28) | ((value >> 20) << 28 >>> 12) | ((value >> 24) << 28 >>> 8) | ((value >> 28) << 28 >>> 16);
			case 19:
				return ((value >> 0) << 28 >>> 4) | ((value >> 4) << 28 >>> 20) | ((value >> 8) << 28 >>> 24) | ((value >> 12) << 28 >>> 12) | ((value >> 16) << 28 >>> 8) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 28) | ((value >> 28) << 28 >>> 16);
			case 20:
				return ((value >> 0) << 28 >>> 16) | ((value >> 4) << 28 >>> 0) | ((value >> 8) << 28 >>> 12) | ((value >> 12) << 28 >>> 8) | ((value >> 16) << 28 >>> 20) | ((value >> 20) << 28 >>> 24) | ((value >> 24) << 28 >>> 28) | ((value >> 28) << 28 >>> 4);
			case 21:
				return ((value >> 0) << 28 >>> 4) | ((value >> 4) << 28 >>> 8) | ((value >> 8) << 28 >>> 0) | ((value >> 12) << 28 >>> 16) | ((value >> 16) << 28 >>> 28) | ((value >> 20) << 28 >>> 24) | ((value >> 24) << 28 >>> 12) | ((value >> 28) << 28 >>> 20);
			case 22:
				return ((value >> 0) << 28 >>> 28) | ((value >> 4) << 28 >>> 20) | ((value >> 8) << 28 >>> 8) | ((value >> 12) << 28 >>> 4) | ((value >> 16) << 28 >>> 16) | ((value >> 20) << 28 >>> 24) | ((value >> 24) << 28 >>> 12) | ((value >> 28) << 28 >>> 0);
			case 23:
				return ((value >> 0) << 28 >>> 0) | ((value >> 4) << 28 >>> 4) | ((value >> 8) << 28 >>> 12) | ((value >> 12) << 28 >>> 20) | ((value >> 16) << 28 >>> 16) | ((value >> 20) << 28 >>> 8) | ((value >> 24) << 28 >>> 24) | ((value >> 28) << 28 >>> 28);
			case 24:
				return ((value >> 0) << 28 >>> 16) | ((value >> 4) << 28 >>> 12) | ((value >> 8) << 28 >>> 24) | ((value >> 12) << 28 >>> 8) | ((value >> 16) << 28 >>> 20) | ((value >> 20) << 28 >>> 4) | ((value >> 24) << 28 >>> 0) | ((value >> 28) << 28 >>> 28);
			case 25:
				return ((value >> 0) << 28 >>> 20) | ((value >> 4) << 28 >>> 24) | ((value >> 8) << 28 >>> 4) | ((value >> 12) << 28 >>> 28) | ((value >> 16) << 28 >>> 0) | ((value >> 20) << 28 >>> 12) | ((value >> 24) << 28 >>> 16) | ((value >> 28) << 28 >>> 8);
			case 26:
				return ((value >> 0) << 28 >>> 16) | ((value >> 4) << 28 >>> 28) | ((value >> 8) << 28 >>> 12) | ((value >> 12) << 28 >>> 0) | ((value >> 16) << 28 >>> 4) | ((value >> 20) << 28 >>> 8) | ((value >> 24) << 28 >>> 24) | ((value >> 28) << 28 >>> 20);
			case 27:
				return ((value >> 0) << 28 >>> 8) | ((value >> 4) << 28 >>> 24) | ((value >> 8) << 28 >>> 20) | ((value >> 12) << 28 >>> 28) | ((value >> 16) << 28 >>> 12) | ((value >> 20) << 28 >>> 0) | ((value >> 24) << 28 >>> 16) | ((value >> 28) << 28 >>> 4);
			case 28:
				return ((value >> 0) << 28 >>> 24) | ((value >> 4) << 28 >>> 16) | ((value >> 8) << 28 >>> 4) | ((value >> 12) << 28 >>> 12) | ((value >> 16) << 28 >>> 28) | ((value >> 20) << 28 >>> 20) | ((value >> 24) << 28 >>> 0) | ((value >> 28) << 28 >>> 8);
			case 29:
				return ((value >> 0) << 28 >>> 16) | ((value >> 4) << 28 >>> 4) | ((value >> 8) << 28 >>> 20) | ((value >> 12) << 28 >>> 28) | ((value >> 16) << 28 >>> 12) | ((value >> 20) << 28 >>> 24) | ((value >> 24) << 28 >>> 0) | ((value >> 28) << 28 >>> 8);

			//default
			case 0:
			default:
				// Reverses the default scramble, turning 0x12473586 back into 0x12345678. For
				// instance, scrambled bits 4-7 return to 0-3, and scrambled bits 0-3 return to
				// 8-11.
				return ((value >> 0) << 28 >>> 20) | ((value >> 4) << 28 >>> 28) | ((value >> 8) << 28 >>> 16) | ((value >> 12) << 28 >>> 8) | ((value >> 16) << 28 >>> 24) | ((value >> 20) << 28 >>> 12) | ((value >> 24) << 28 >>> 4) | ((value >> 28) << 28 >>> 0);
		}
	}
}
