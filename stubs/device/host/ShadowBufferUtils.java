// Device stand-in: Java bodies for the engine's native buffer functions that the sprite batch's
// meshes call.
package host;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

@Implements(value = BufferUtils.class, isInAndroidSdk = false)
public class ShadowBufferUtils {

    @Implementation
    protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
        return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
    }

    /**
     * Frees nothing, unlike libGDX's native call; the direct buffer is left to the garbage
     * collector.
     */
    @Implementation
    protected static void freeMemory(ByteBuffer buffer) {
    }

    /** Copies numFloats floats from src[offset] to the start of dst. */
    @Implementation
    protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
        FloatBuffer out = dst instanceof ByteBuffer
                ? ((ByteBuffer) ((ByteBuffer) dst).duplicate().clear()).order(ByteOrder.nativeOrder()).asFloatBuffer()
                : ((FloatBuffer) dst).duplicate();
        out.clear();
        out.put(src, offset, numFloats);
    }
}
