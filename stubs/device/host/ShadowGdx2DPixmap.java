// Device stand-in: Java bodies for the engine's native image decoder, which the textures and the
// font load through: the PNG is decoded with javax.imageio into RGBA8888 pixels.
package host;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
public class ShadowGdx2DPixmap {

    private static String failure = "";

    /** Decodes the image; fills nativeData with {handle, width, height, format}. */
    @Implementation
    protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
        // requestedFormat is ignored and pixels always come back as RGBA8888, whereas libGDX's
        // native loader converts to a nonzero requested format.
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
            if (image == null) {
                failure = "unknown image format";
                return null;
            }
            int w = image.getWidth(), h = image.getHeight();
            ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int argb = image.getRGB(x, y);
                    pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
                }
            }
            pixels.flip();
            nativeData[0] = System.identityHashCode(pixels);
            nativeData[1] = w;
            nativeData[2] = h;
            nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
            return pixels;
        } catch (Exception e) {
            failure = String.valueOf(e.getMessage());
            return null;
        }
    }

    /**
     * Frees nothing, unlike libGDX's native free; the pixel buffer is left to the garbage
     * collector.
     */
    @Implementation
    protected static void free(long handle) {
    }

    @Implementation
    public static String getFailureReason() {
        return failure;
    }
}
