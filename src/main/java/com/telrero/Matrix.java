package com.telrero;

public class Matrix {

    /**
     * Returns false and leaves out untouched unless all three arrays have length 3.
     */
    public static boolean crossProduct3D(float[] out, float[] u, float[] v) {
        if(u.length != 3 || v.length != 3 || out.length != 3) {
            return false;
        }
        else {
            out[0] = u[1] * v[2] - v[1] * u[2];
            out[1] = u[2] * v[0] - u[0] * v[2];
            out[2] = u[0] * v[1] - v[0] * u[1];
        }
        return true;
    }

    /**
     * Returns null for an empty array. A zero vector gives NaN components. Example: (3, 4) ->
     * (0.6, 0.8).
     */
    public static float[] unitVectorOf(float[] v)
    {
        float[] res = null;
        if(v.length > 0)
        {
            res = new float[v.length];
            double norm = java.lang.Math.sqrt(Math.sumOfSquares(v));
            for(int i = 0; i < v.length; i++)
            {
                res[i] = v[i] / (float) norm;
            }
        }
        return res;
    }

    public static float dotProduct(float u[], float v[])
    {
        float res = 0;
        // Checked only when assertions are enabled. Otherwise the loop runs over u's length.
        assert(v.length == u.length);
        for(int i = 0; i < u.length; i++)
        {
            res = res + u[i] * v[i];
        }
        return res;
    }

    /**
     * Result in radians, from 0 to π.
     */
    public static float angleBetweenVectors(float u[], float v[])
    {
        float dot = dotProduct(u, v);
        double cosValue = dot / java.lang.Math.sqrt(Math.sumOfSquares(v)) / java.lang.Math.sqrt(Math.sumOfSquares(u));
        // Rounding can put parallel vectors just past 1 or -1, where acos gives NaN.
        return (float) java.lang.Math.acos(java.lang.Math.max(-1, java.lang.Math.min(1, cosValue)));
    }

    /**
     * Unit axis perpendicular to u and v, oriented by the right-hand rule from u to v.
     */
    public static float[] normalVector3D(float[] u, float[] v)
    {
        float[] out = new float[3];
        crossProduct3D(out, u, v);
        return unitVectorOf(out);
    }


    // Rodrigues' rotation formula: R = cos(a) I + sin(a) [u]x + (1 - cos(a)) u u^T
    public static float[] getRotationMatrix(float[] src, float[] dst)
    {
        // Returns null unless both vectors have length 3. The result is a row-major 3x3 that turns
        // src's direction onto dst's, about the axis src × dst, or about an axis perpendicular to
        // src when the two are parallel and src × dst is zero.
        float[] res = null;
        if(src.length == 3 && dst.length == 3) {
            res = new float[9];
            float[] u = normalVector3D(src, dst);
            if(Float.isNaN(u[0])) {
                u = normalVector3D(src, src[0] == 0 && src[1] == 0 ? new float[] {1, 0, 0} : new float[] {0, 0, 1});
            }
            float angle = angleBetweenVectors(src, dst);
            float weightI = (float) java.lang.Math.cos(angle);
            float weightUx = (float) java.lang.Math.sin(angle);
            float weightUxu = 1 - (float) java.lang.Math.cos(angle);
            float[] I = new float[] {
                    1, 0, 0,
                    0, 1, 0,
                    0, 0, 1
            };
            // Skew-symmetric form of u, so multiplying by it gives u × w.
            float[] ux = new float[] {
                    0, -u[2], u[1],
                    u[2], 0, -u[0],
                    -u[1], u[0], 0
            };
            float[] uxu = new float[] {
                    u[0] * u[0], u[0] * u[1], u[0] * u[2],
                    u[0] * u[1], u[1] * u[1], u[1] * u[2],
                    u[0] * u[2], u[1] * u[2], u[2] * u[2]
            };
            for(int i = 0; i < res.length; i++) {
                res[i] = I[i] * weightI + ux[i] * weightUx + uxu[i] * weightUxu;
            }
        }
        return res;
    }
}
