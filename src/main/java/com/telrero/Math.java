package com.telrero;

public class Math {

    /**
     * Sum of the squares of the components, e.g. (3, 4) -> 25.
     */
    public static float sumOfSquares(float[] v)
    {
        return Matrix.dotProduct(v, v);
    }
}
