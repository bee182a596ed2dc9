/*
 * Solves a triangle from a partial set of sides and angles in degrees, using NaN in a field to
 * mean unknown. Each private setter writes one value and reruns solve. solve first fills a missing
 * third angle from the other two, then tries, in a fixed order, three sides, two angles with the
 * opposite side, and two sides with their included angle, using the laws of cosines and sines.
 * Once a case succeeds, solved is set and stays true, so later setters change nothing.
 * setFromPoints measures three points and feeds them through this path, and the three shared
 * instances keep their solved state between uses.
 */
package cm.common.util;

public class Triangle {
        /**
         * Shared mutable solvers; once one of them is solved, its fields and flag stay as they
         * are, because nothing in the class resets them.
         */
        public static final Triangle SOLVER_DEFAULT = new Triangle();
        public static final Triangle SOLVER_ALT = new Triangle();
        public static final Triangle SOLVER_OTHER = new Triangle();

        /**
         * Each side faces the angle of the same letter: sideA faces angleA, sideB faces angleB,
         * and sideC faces angleG, which is why the sine-rule branches divide sideC by sin angleG.
         */
        public float sideA =  Float.NaN;
        public float sideB =  Float.NaN;
        public float sideC =  Float.NaN;
        public float angleG = Float.NaN;
        public float angleA = Float.NaN;
        public float angleB = Float.NaN;
        public boolean solved = false;


        private void solve() {
                if (solved) {
                        return;
                }

                // These three steps only fill a missing angle as 180 minus the two known ones;
                // they never set solved, so solving still needs at least one side.
                if (allKnown(angleG, angleA)) {
                        if (!allKnown(angleB)) {
                                angleB = 180 - angleG - angleA;
                        }
                }
                if (allKnown(angleB, angleA)) {
                        if (!allKnown(angleG)) {
                                angleG = 180 - angleB - angleA;
                        }
                }
                if (allKnown(angleB, angleG)) {
                        if (!allKnown(angleA)) {
                                angleA = 180 - angleB - angleG;
                        }
                }

                // Three sides give two angles by the law of cosines and the third from the angle
                // sum: sides 3, 4, 5 give angleA acos(32 / 40) ≈ 36.87, angleB acos(18 / 30) ≈
                // 53.13, and angleG 90.
                if (allKnown(sideA, sideB, sideC)) {
                        float a2 = sideA * sideA;
                        float b2 = sideB * sideB;
                        float c2 = sideC * sideC;
                        angleA = acosDegrees((b2 + c2 - a2) / (2 * sideB * sideC));
                        angleB = acosDegrees((a2 + c2 - b2) / (2 * sideA * sideC));
                        angleG = 180 - angleA - angleB;
                        verify();
                        solved = true;
                }

                else if (allKnown(angleA, angleB, sideC)) {
                        angleG = 180 - angleA - angleB;
                        sideA = sideC * sinDegrees(angleA) / sinDegrees(angleG);
                        sideB = sideC * sinDegrees(angleB) / sinDegrees(angleG);
                        verify();
                        solved = true;

                } else if (allKnown(angleB, angleG, sideA)) {
                        angleA = 180 - angleB - angleG;
                        sideB = sideA * sinDegrees(angleB) / sinDegrees(angleA);
                        sideC = sideA * sinDegrees(angleG) / sinDegrees(angleA);
                        verify();
                        solved = true;
                } else if (allKnown(angleG, angleA, sideB)) {
                        angleB = 180 - angleG - angleA;
                        sideC = sideB * sinDegrees(angleG) / sinDegrees(angleB);
                        sideA = sideB * sinDegrees(angleA) / sinDegrees(angleB);
                        verify();
                        solved = true;
                }

                else if (allKnown(angleG, sideA, sideB)) {
                        // Two sides and their included angle give the third side by the law of
                        // cosines, then angleA by the same law and angleB from the angle sum.
                        float a2 = sideA * sideA;
                        float b2 = sideB * sideB;
                        sideC = (float) Math.sqrt(a2 + b2 - 2 * sideA * sideB * cosDegrees(angleG));
                        float c2 = sideC * sideC;
                        angleA = acosDegrees((b2 + c2 - a2) / (2 * sideB * sideC));
                        angleB = 180 - angleA - angleG;
                        verify();
                        solved = true;
                }
                else if (allKnown(angleA, sideB, sideC)) {
                        float b2 = sideB * sideB;
                        float c2 = sideC * sideC;
                        sideA = (float) Math.sqrt(b2 + c2 - 2 * sideB * sideC * cosDegrees(angleA));
                        float a2 = sideA * sideA;
                        angleB = acosDegrees((c2 + a2 - b2) / (2 * sideC * sideA));
                        angleG = 180 - angleB - angleA;
                        verify();
                        solved = true;
                } else if (allKnown(angleG, sideA, sideB)) {
                        float a2 = sideA * sideA;
                        float b2 = sideB * sideB;
                        sideC = (float) Math.sqrt(a2 + b2 - 2 * sideA * sideB * cosDegrees(angleG));
                        float c2 = sideC * sideC;
                        angleA = acosDegrees((b2 + c2 - a2) / (2 * sideB * sideC));
                        angleB = 180 - angleA - angleG;
                        verify();
                        solved = true;
                }
        }

        private void verify() {
                //Asserts
                assert (Math.round(angleA + angleB + angleG) == 180) : "angle + " + (angleA + angleB + angleG)+" "+toString();
                // These checks run only with -ea: they confirm that the angles round to 180 and
                // that no field is still NaN; without -ea, verify has no effect.
                assert(allKnown(sideA, sideB, sideC, angleA, angleB, angleG)) : toString();
        }

        private static float cosDegrees(float degrees) {
                return (float) Math.cos(Math.toRadians(degrees));
        }

        private static float acosDegrees(double cos) {
                return (float) Math.toDegrees(Math.acos(cos));
        }

        private static float sinDegrees(float degrees) {
                return (float) Math.sin(Math.toRadians(degrees));
        }

        /**
         * NaN marks an unknown value, so any other number, infinities included, counts as known,
         * and an empty argument list returns true.
         */
        private static boolean allKnown(float...params) {
                for (float f : params) {
                        if (Float.isNaN(f)) {
                                return false;
                        }
                }
                return true;
        }

        @Override
        public String toString() {
                return "TriangleMath [a=" + sideA + ", b=" + sideB + ", c=" + sideC + ", G=" + angleG + ", A=" + angleA + ", B=" + angleB + "]";
        }


        private Triangle setAngleB(float b) {
                // Ignored once solved, so a value passed after solving neither overwrites nor
                // rechecks the existing fields.
                if (!solved) {
                        assert allKnown(b);
                        this.angleB = b;
                        solve();
                }
                return this;
        }

        private Triangle setSideB(float len) {
                if (!solved) {
                        this.sideB = len;
                        solve();
                }
                return this;
        }

        private Triangle setSideC(float len) {
                if (!solved) {
                        this.sideC = len;
                        solve();
                }
                return this;
        }



        public final void setFromPoints(float p1x, float p1y, float p2x, float p2y, float p3x, float p3y) {

                float x2 = p2x - p1x;
                float y2 = p2y - p1y;
                float x3 = p3x - p1x;
                float y3 = p3y - p1y;

                float a = hypot(x2, y2); // Line AB
                float b = hypot(x3, y3); // Line AC
                float c = hypot(x3 - x2, y3 - y2); // Line BC
                // Angle at p1, radians to degrees
                float g = Math.abs((float) ((float) Math.atan2(x2 * y3 - y2 * x3, x2 * x3 + y2 * y3) * 57.29577951308232));

                // When the triangle is already solved, this step is skipped and the setters below
                // are no-ops, leaving every field as it was.
                if (!solved) {
                        assert (allKnown(a));
                        sideA = a;
                        solve();
                }

                // setSideC completes the three sides, so solve takes the law-of-cosines branch and
                // sets solved; setAngleB then finds solved true, so g never reaches angleB.
                setSideB(b).setSideC(c).setAngleB(g);

                assert (solved) : this;

        }

        private static float hypot(float x, float y) {
                return (float) Math.sqrt(x*x + y*y);
        }

}
