/*
 * Collects stateless numeric helpers: random ranges, comparisons, clamping, linear remapping,
 * angle and value wrapping, and packing two floats into one long. The only shared state is one
 * Random seeded from the clock when the class loads; the random helpers draw from it and getRandom
 * exposes it. Several helpers build on others. clampFloat uses isInRangeFloat and closerToTarget,
 * while mapRangeClamped and easeInOutFraction use mapRange and clampFloatBetween. The last group
 * repeats earlier operations under shorter names by delegating to them.
 */
package cm.common.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

public class MathUtils {
        private static final Random random = new Random(System.currentTimeMillis());

        private static final Comparator<Object[]> arrayEqualityComparator = new Comparator<Object[]>() {
                @Override
                public final int compare(final Object[] obj, final Object[] anotherObj) {
                        return Arrays.equals(obj, anotherObj) ? 0 : -1;
                }
        };

        /**
         * @param min inclusive
         * @param max exclusive
         * @return [min, max), or min when both are equal
         */
        public static int randomIntInRange(final int min, final int max) {
                final Random random = MathUtils.random;
                // Precondition max >= min: nextInt needs a positive bound and throws
                // IllegalArgumentException otherwise, and the equality check avoids that for an
                // empty range. Example: min 2, max 5 gives 2 + nextInt(3), so 2, 3 or 4.
                return (min == max) ? min : min + random.nextInt(max - min);
        }

        public static float randomFloatInRange(final float min, final float max) {
                final Random random = MathUtils.random;
                // nextFloat lies in [0, 1), so the result is in [min, max) when max > min; with
                // max < min it falls in (max, min] instead.
                return (min == max) ? min : min + random.nextFloat() * (max - min);
        }

        public static boolean isNear(final float a, final float b) {
                // True when the values differ by less than 10 in either direction: 5 and 14.9 are
                // near, 5 and 15 are not.
                return Math.abs(a - b) < 10;
        }

        public static boolean isInRangeLong(final long value, final long min, final long max) {
                assert min <= max : "min " + min + " max " + max;
                return value >= min && value <= max;
        }

        public static boolean isInRangeFloat(final float value, final float min, final float max) {
                assert min < max : "min " + min + " max " + max;
                return value >= min && value <= max;
        }

        //-----------------------------------

        public static Random getRandom() {
                return random;
        }

        public static int nextWrapIndex(final int currIndex, final int maxIndex) {
                // Steps forward and wraps to 0 once currIndex reaches maxIndex, so maxIndex is the
                // last valid index, not a size: with maxIndex 2 the sequence is 0, 1, 2, 0.
                return (currIndex < maxIndex) ? currIndex + 1 : 0;
        }

        public static float atLeastOne(final float num1, final float num2) {
                final float max = (num1 > num2) ? num1 : num2;
                return (max > 1) ? max : 1;
        }

        public static float maxFloat(final float fn1, final float fn2) {
                return (fn1 >= fn2) ? fn1 : fn2;
        }

        public static float minFloat(final float fn1, final float fn2) {
                return (fn1 <= fn2) ? fn1 : fn2;
        }

        public static float clampFloat(float valueToClamp, final float smallerEndpoint, final float biggerEndpoint) {
                if (!MathUtils.isInRangeFloat(valueToClamp,
                                              Math.min(smallerEndpoint, biggerEndpoint),
                                              Math.max(smallerEndpoint, biggerEndpoint))) {
                        // Out of range, the value snaps to the nearer endpoint: clampFloat(12, 0,
                        // 10) has distances 12 and 2, so it returns 10; the endpoints may be given
                        // in either order.
                        valueToClamp = MathUtils.closerToTarget(smallerEndpoint, biggerEndpoint, valueToClamp);
                }
                return valueToClamp;
        }

        public static float closerToTarget(final float fn1, final float fn2, final float target) {
                // Ties go to fn1; because the test is negated, a NaN distance makes the result
                // fn2.
                return !(Math.abs(fn1 - target) <= Math.abs(fn2 - target)) ? fn2 : fn1;
        }

        public static float mapRange(final float valueToMap, final float inputMin, final float inputMax, final float outputMin, final float outputMax) {
                final float inputRange = inputMax - inputMin;
                final float outputRange = outputMax - outputMin;
                // Interpolates linearly from the input span to the output span and extrapolates
                // outside it: mapping 5 from 0..10 to 100..200 gives 5 * 100 / 10 + 100 = 150.
                // Equal inputMin and inputMax divide by zero, which gives infinity or NaN in float
                // arithmetic.
                return (valueToMap - inputMin) * outputRange / inputRange + outputMin;
        }

        public static float mapRangeClamped(final float valueToMap, float inputMin, final float inputMax, final float outputMin, final float outputMax) {
                return MathUtils.clampFloatBetween(MathUtils.mapRange(valueToMap, inputMin, inputMax, outputMin, outputMax), outputMin, outputMax);
        }

        public static float easeInOutFraction(final float elapsedTime, final float duration) {
                float f = elapsedTime;
                final float f1 = f;
                // The result falls linearly from 0.19 at elapsed 0 to 0.08 at elapsed duration and
                // is clamped outside that span. With duration 2 and elapsed 1: 1 - 0.5 = 0.5,
                // times 2 gives 1, and mapping that into 0.08..0.19 gives 0.135.
                f = 1.0f - MathUtils.mapRange(f1, 0.0f, duration, 0.0f, 1.0f);
                f = MathUtils.mapRange(f, 0.0f, 1.0f, 0.0f, duration);
                f = MathUtils.mapRange(f, 0.0f, duration, 0.08f, 0.19f);
                f = MathUtils.clampFloatBetween(f, 0.08f, 0.19f);
                return f;
        }

        public static int clampInt(final int input, final int minLimit, final int maxLimit) {
                // minLimit is tested first, so if the limits cross (minLimit > maxLimit), inputs
                // below minLimit return minLimit and every other input returns maxLimit.
                final int i = (input < minLimit) ? minLimit : ((input > maxLimit) ? maxLimit : input);
                return i;
        }

        public static float clampFloatBetween(final float input, final float minLimit, final float maxLimit) {
                final float f = (input < minLimit) ? minLimit : ((input > maxLimit) ? maxLimit : input);
                return f;
        }

        public static <P> int indexOfMinimum(final Callbacks.IntToFloatFunction<P, P> yeildsValIfMinimum, final P... all) {
                int idOfMostQualified = -1;
                float min = 2.1474836E09f;
                int searchOffset = 0;
                for (final P p : all) {
                        final int idIndex = searchOffset++;
                        // The function receives the index, not the element; the elements only
                        // decide how many indexes are tried, so callers look up their own data by
                        // index.
                        final float result = yeildsValIfMinimum.applyAsFloat(idIndex);
                        // The -1 check takes the first index whatever its score, so the starting
                        // min never decides the result; strict less-than keeps the earliest index
                        // on ties, and an empty array returns -1.
                        if (idOfMostQualified == -1 || result < min) {
                                idOfMostQualified = idIndex;
                                min = result;
                        }
                }
                return idOfMostQualified;
        }

        public static <T extends Enum<T>> T nextEnumConstant(final T currConst, final T defaultVal) {
                T result = null;
                final Class<T> enumClass = currConst.getDeclaringClass();
                final T[] enumConsts = enumClass.getEnumConstants();
                final int currIndex = currConst.ordinal();
                // Steps to the next constant in declaration order, or returns defaultVal after the
                // last: for an enum A, B, C, A gives B and C gives defaultVal.
                result = currIndex < enumConsts.length - 1 ? enumConsts[currIndex + 1] : defaultVal;

                return result;
        }

        public static int roundUpToThousand(final int i1) {
                int round = 0;
                // Division truncates toward zero and a positive remainder adds one more thousand:
                // 1001 gives 2000 and 1000 stays 1000, while -1500 gives -1000 because its
                // remainder is negative.
                round = i1 / 1000 + ((i1 % 1000 > 0) ? 1 : 0);
                round *= 1000;
                return round;
        }


        public static int compareInts(final int i1, final int i2) {
                return (i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1);
        }

        public static int compareFloats(final float f1, final float f2) {
                return (f1 < f2) ? -1 : ((f1 == f2) ? 0 : 1);
        }

        public static float floatFromHalfLong(final long longWithHalfFloat, final boolean upper) {
                final float result = upper ? Float.intBitsToFloat((int) (longWithHalfFloat >> 32)) : Float.intBitsToFloat((int) longWithHalfFloat);
                return result;
        }

        public static long packFloatsToLong(final float floatToPutInUpper, final float floatToPutInLower) {
                final int bitsUpper = Float.floatToIntBits(floatToPutInUpper);
                final int bitsLower = Float.floatToIntBits(floatToPutInLower);
                // The mask stops sign extension: a negative lower float has its sign bit set, and
                // widening it to long without the mask would fill the upper 32 bits with ones.
                final long longWithHalfFloat = ((long) bitsUpper) << 32 | (0xFFFFFFFFL & (long) bitsLower);
                return longWithHalfFloat;
        }

        public static float normalizeDegrees(float degrees) {
                // Brings the angle into [0, 360] by whole turns; 360 itself is kept, -30 becomes
                // 330 and 725 becomes 5.
                while (degrees < 0) {
                        degrees += 360;
                }
                while (degrees > 360) {
                        degrees -= 360;
                }
                return degrees;
        }

        public static float wrapFloat(final float num, final float add, final float wrapEndPoint) {
                final float min = 0.0f;
                final float max = wrapEndPoint;
                float result = num + add;
                // wrapEndPoint must be positive; at zero or below, a step cannot move result
                // toward the range and the loops may never end. Example: wrapFloat(350, 20, 360)
                // gives 370, then 10.
                while (result > max) {
                        result -= max - min;
                }
                while (result < min) {
                        result += max - min;
                }
                return result;
        }

        // The same operations under the shorter names that callers use.

        public static float clamp(final float input, final float minLimit, final float maxLimit) {
                return clampFloatBetween(input, minLimit, maxLimit);
        }

        public static float map(final float valueToMap, final float inputMin, final float inputMax, final float outputMin, final float outputMax) {
                return mapRange(valueToMap, inputMin, inputMax, outputMin, outputMax);
        }

        public static float max(final float fn1, final float fn2) {
                return maxFloat(fn1, fn2);
        }

        public static boolean inRange(final float value, final float min, final float max) {
                return isInRangeFloat(value, min, max);
        }

        public static boolean isBetween(final float value, final float min, final float max) {
                return isInRangeFloat(value, min, max);
        }

        public static float normalizeAngle(final float degrees) {
                return normalizeDegrees(degrees);
        }

        public static float random(final float min, final float max) {
                return randomFloatInRange(min, max);
        }

        @SafeVarargs
        public static <P> int minIndex(final Callbacks.IntToFloatFunction<P, P> yeildsValIfMinimum, final P... all) {
                return indexOfMinimum(yeildsValIfMinimum, all);
        }
}
