// Device stand-in: Java bodies for the engine's native 4x4 matrix functions (column-major, as the
// engine stores them) that the cameras and the sprite batch call.
package host;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Matrix4.class, isInAndroidSdk = false)
public class ShadowMatrix4 {

    /** a = a * b. */
    @Implementation
    public static void mul(float[] a, float[] b) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                for (int k = 0; k < 4; k++)
                    r[col * 4 + row] += a[k * 4 + row] * b[col * 4 + k];
        System.arraycopy(r, 0, a, 0, 16);
    }

    /** Inverts m in place by Gauss-Jordan elimination; false, and m unchanged, when singular. */
    @Implementation
    public static boolean inv(float[] m) {
        double[][] w = new double[4][8];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) w[row][col] = m[col * 4 + row];
            w[row][4 + row] = 1;
        }
        for (int c = 0; c < 4; c++) {
            int p = c;
            for (int r = c + 1; r < 4; r++) if (Math.abs(w[r][c]) > Math.abs(w[p][c])) p = r;
            if (w[p][c] == 0) return false;
            double[] t = w[c]; w[c] = w[p]; w[p] = t;
            double d = w[c][c];
            for (int k = 0; k < 8; k++) w[c][k] /= d;
            for (int r = 0; r < 4; r++) {
                if (r == c) continue;
                double f = w[r][c];
                for (int k = 0; k < 8; k++) w[r][k] -= f * w[c][k];
            }
        }
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++) m[col * 4 + row] = (float) w[row][4 + col];
        return true;
    }

    /** Projects numVecs vectors of stride floats, starting at offset, through m. */
    @Implementation
    public static void prj(float[] m, float[] vecs, int offset, int numVecs, int stride) {
        for (int i = 0, o = offset; i < numVecs; i++, o += stride) {
            float x = vecs[o], y = vecs[o + 1], z = vecs[o + 2];
            float w = 1f / (x * m[3] + y * m[7] + z * m[11] + m[15]);
            vecs[o] = (x * m[0] + y * m[4] + z * m[8] + m[12]) * w;
            vecs[o + 1] = (x * m[1] + y * m[5] + z * m[9] + m[13]) * w;
            vecs[o + 2] = (x * m[2] + y * m[6] + z * m[10] + m[14]) * w;
        }
    }
}
