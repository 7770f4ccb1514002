/*
 * Implements point arithmetic where (X, Y, Z) stands for the affine point (X/Z², Y/Z³), using
 * fixed-size int-array field arithmetic from FieldOps and IntArrays. add and twice do the real
 * work, and negate, threeTimes and twicePlus are built on them. Points they compute keep this
 * point's curve and compression flag. Scratch arrays are reused from step to step, so the order of
 * operations inside each method matters.
 */
package app.crypto.curve;

import ec.CurvePoint;
import ec.FieldValue;
import ec.HandleContext;

import arith.IntArrays;
import arith.WordOps;

// Curve point in Jacobian coordinates over a 256-bit prime field (8 int limbs).
public class JacobianPoint extends CurvePoint.PrimeCurvePoint {
    public JacobianPoint(HandleContext curve, FieldValue x, FieldValue y) {
        this(curve, x, y, false);
    }

    public JacobianPoint(HandleContext curve, FieldValue x, FieldValue y, boolean withCompression) {
        super(curve, x, y);
        // Both coordinates null or both set is accepted; only a mix is rejected.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    public JacobianPoint(HandleContext curve, FieldValue x, FieldValue y, FieldValue[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    public CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }
        // Negating Y alone negates the point, so X and the Z array are shared with this point.
        return new JacobianPoint(curve, x, y.negate(), zs, withCompression);
    }

    @Override
    public CurvePoint threeTimes() {
        // With Y zero, doubling gives infinity, so 3P equals P and this point is returned.
        if (isInfinity() || y.isZero()) {
            return this;
        }
        return twice().add(this);
    }

    @Override
    public CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }

        HandleContext curve = getCurve();
        FieldElement Y1 = (FieldElement) y;
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        FieldElement X1 = (FieldElement) x;
        FieldElement Z1 = (FieldElement) zs[0];

        int[] t1 = IntArrays.create();
        int[] t2 = IntArrays.create();
        int[] t3 = IntArrays.create();
        int[] t4 = IntArrays.create();

        // t3 = Y1² and t4 = Y1⁴.
        FieldOps.square(Y1.limbs, t3);
        FieldOps.square(t3, t4);

        boolean Z1IsOne = Z1.isOne();
        int[] Z1Sq;
        // When Z1 is one, its square is one, so its limbs are reused and a squaring is skipped;
        // the same flag later skips a multiply for Z3.
        if (Z1IsOne) {
            Z1Sq = Z1.limbs;
        } else {
            Z1Sq = t1;
            FieldOps.square(Z1.limbs, Z1Sq);
        }

        // t1 becomes 3·(X1 − Z1²)(X1 + Z1²) = 3·X1² − 3·Z1⁴, the slope term M for a curve with a =
        // −3; the tripling adds t1 to itself twice and folds the carry back in.
        FieldOps.subtract(X1.limbs, Z1Sq, t2);
        FieldOps.add(X1.limbs, Z1Sq, t1);
        FieldOps.multiply(t1, t2, t1);
        FieldOps.reduceCarry(IntArrays.addBothTo(t1, t1, t1), t1);
        // t3 becomes S = 4·X1·Y1² by a two-bit shift, and t2 becomes 8·Y1⁴ by a three-bit shift of
        // t4; each carry word is folded back by reduceCarry.
        FieldOps.multiply(t3, X1.limbs, t3);
        FieldOps.reduceCarry(WordOps.shiftUpBits(8, t3, 2, 0), t3);
        FieldOps.reduceCarry(WordOps.shiftUpBitsTo(8, t4, 3, 0, t2), t2);

        // X3 = M² − 2S; it takes over t4's array, which is free because t4's value already went
        // into t2.
        FieldElement X3 = new FieldElement(t4);
        FieldOps.square(t1, X3.limbs);
        FieldOps.subtract(X3.limbs, t3, X3.limbs);
        FieldOps.subtract(X3.limbs, t3, X3.limbs);

        // Y3 = M·(S − X3) − 8·Y1⁴, written into t3's array after S is read from it.
        FieldElement Y3 = new FieldElement(t3);
        FieldOps.subtract(t3, X3.limbs, Y3.limbs);
        FieldOps.multiply(Y3.limbs, t1, Y3.limbs);
        FieldOps.subtract(Y3.limbs, t2, Y3.limbs);

        // Z3 = 2·Y1·Z1, built in t1 after M's last use.
        FieldElement Z3 = new FieldElement(t1);
        FieldOps.twice(Y1.limbs, Z3.limbs);
        if (!Z1IsOne) {
            FieldOps.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        return new JacobianPoint(curve, X3, Y3, new FieldValue[]{Z3}, withCompression);
    }

    @Override
    public CurvePoint twicePlus(CurvePoint b) {
        if (this == b) {
            return threeTimes();
        }

        if (isInfinity()) {
            return b;
        }

        if (b.isInfinity()) {
            return twice();
        }

        // Y zero makes 2P infinity, so the sum is just b.
        if (y.isZero()) {
            return b;
        }

        return twice().add(b);
    }

    @Override
    public CurvePoint add(CurvePoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        if (this == b) {
            return twice();
        }

        HandleContext curve = getCurve();

        FieldElement X1 = (FieldElement) x;
        FieldElement Y1 = (FieldElement) y;
        FieldElement X2 = (FieldElement) b.getRawXCoord();
        FieldElement Y2 = (FieldElement) b.getRawYCoord();

        FieldElement Z1 = (FieldElement) zs[0];
        FieldElement Z2 = (FieldElement) b.getZCoord(0);

        int[] tempSquare = IntArrays.createWide();
        int[] u1 = IntArrays.create();
        int[] u2 = IntArrays.create();
        int[] s1 = IntArrays.create();

        boolean Z1IsOne = Z1.isOne();
        int[] u2Raw, s2Raw;
        // b is brought to this point's Z: U2 = X2·Z1² and S2 = Y2·Z1³, held in u1 and u2, or X2
        // and Y2 unchanged when Z1 is one.
        if (Z1IsOne) {
            u2Raw = X2.limbs;
            s2Raw = Y2.limbs;
        } else {
            FieldOps.square(Z1.limbs, u2);
            FieldOps.multiply(u2, X2.limbs, u1);
            FieldOps.multiply(u2, Z1.limbs, u2);
            FieldOps.multiply(u2, Y2.limbs, u2);
            u2Raw = u1;
            s2Raw = u2;
        }

        boolean Z2IsOne = Z2.isOne();
        int[] u1Raw, s1Raw;
        // Likewise U1 = X1·Z2² goes in tempSquare and S1 = Y1·Z2³ in s1.
        if (Z2IsOne) {
            u1Raw = X1.limbs;
            s1Raw = Y1.limbs;
        } else {
            FieldOps.square(Z2.limbs, s1);
            FieldOps.multiply(s1, X1.limbs, tempSquare);
            FieldOps.multiply(s1, Z2.limbs, s1);
            FieldOps.multiply(s1, Y1.limbs, s1);
            u1Raw = tempSquare;
            s1Raw = s1;
        }

        int[] h = IntArrays.create();
        // H = U1 − U2 is taken before R = S1 − S2, because R's array u1 may still hold U2.
        FieldOps.subtract(u1Raw, u2Raw, h);

        int[] r = u1;
        FieldOps.subtract(s1Raw, s2Raw, r);

        // Matching X after scaling: matching Y means equal points, so the point is doubled;
        // otherwise the points are negatives and sum to infinity.
        if (IntArrays.isZero(h)) {
            if (IntArrays.isZero(r)) {
                return twice();
            }
            return curve.getInfinity();
        }

        // u2 = V = U1·H² and h3 = H³; V must be formed before tempSquare is overwritten below,
        // since U1 may live there.
        FieldOps.square(h, u2);
        int[] h3 = IntArrays.create();
        FieldOps.multiply(u2, h, h3);
        FieldOps.multiply(u2, u1Raw, u2);

        // tempSquare gets the unreduced product S1·(−H³), later used as the Y3 accumulator.
        FieldOps.negate(h3, h3);
        IntArrays.multiply(s1Raw, h3, tempSquare);

        // h3 = 2V − H³; since H and R are the negated differences, X3 = R² − h3 = R² + H³ − 2V.
        int nx = IntArrays.addBothTo(u2, u2, h3);
        FieldOps.reduceCarry(nx, h3);

        FieldElement X3 = new FieldElement(s1);
        FieldOps.square(r, X3.limbs);
        FieldOps.subtract(X3.limbs, h3, X3.limbs);

        // Y3 = (V − X3)·R − S1·H³, summed wide and reduced once.
        FieldElement Y3 = new FieldElement(h3);
        FieldOps.subtract(u2, X3.limbs, Y3.limbs);
        FieldOps.multiplyAddToWide(Y3.limbs, r, tempSquare);
        FieldOps.reduce(tempSquare, Y3.limbs);

        // Z3 = H·Z1·Z2, skipping any factor equal to one.
        FieldElement Z3 = new FieldElement(h);
        if (!Z1IsOne) {
            FieldOps.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne) {
            FieldOps.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        FieldValue[] zs = new FieldValue[]{Z3};

        return new JacobianPoint(curve, X3, Y3, zs, withCompression);
    }

    @Override
    public CurvePoint detach() {
        // Copies the affine coordinates into a point with no curve; the three-argument constructor
        // sets the compression flag to false.
        return new JacobianPoint(null, getAffineXCoord(), getAffineYCoord());
    }
}
