package com.telrero;

public class Math {

    /**
     * Sum of the squares of the components, e.g. (3, 4) -> 25.
     */
    public static float sumOfSquares(float[] v)
    {
        float res = 0;
        for(int i = 0; i < v.length; i++)
        {
            res = res + v[i] * v[i];
        }
        return res;
    }
}
