/*
 * Checks the vector helpers in Matrix. getRotationMatrix returns a row-major 3x3 matrix that turns
 * its first vector toward the second, unitVectorOf scales a vector to length 1, and inputs of the
 * wrong length give false or null rather than throwing.
 */
package com.telrero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MatrixTest {

    @Test
    public void rotationTurnsTheReferenceGravityOntoTheMeasuredOne() {
        float[] src = {0, 0, -9.8f};
        float[] dst = {0, 4.9f, 8.487f};
        float[] r = Matrix.getRotationMatrix(src, dst);

        // Multiplies the row-major matrix by src: element (i, j) sits at index i * 3 + j.
        float[] turned = new float[3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                turned[i] += r[i * 3 + j] * src[j];
            }
        }
        // Both vectors have length 9.8, but the check uses unit vectors, so only the direction is
        // compared.
        assertArrayEquals(Matrix.unitVectorOf(dst), Matrix.unitVectorOf(turned), 1e-4f);
        // A vector turned onto itself has no cross product to turn about: the result is identity.
        assertArrayEquals(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1}, Matrix.getRotationMatrix(dst, dst), 1e-6f);
        // (3, 4) has length 5, so its unit vector is (0.6, 0.8).
        assertArrayEquals(new float[] {0.6f, 0.8f}, Matrix.unitVectorOf(new float[] {3, 4}), 1e-6f);
    }

    @Test
    public void wrongLengthsGiveFalseOrNull() {
        // crossProduct3D rejects any operand that is not three long by returning false.
        assertFalse(Matrix.crossProduct3D(new float[3], new float[2], new float[3]));
        assertNull(Matrix.getRotationMatrix(new float[2], new float[3]));
        assertNull(Matrix.unitVectorOf(new float[0]));
    }
}
