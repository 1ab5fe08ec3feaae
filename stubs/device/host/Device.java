// Device stand-in: plays the part of the phone's GL thread, which can't run on this machine (EGL
// is native). It hands the engine a GL10/GL11 that draws nothing (answering 0, false, "" or null),
// reports a surface of the given size, and draws frames: one per frame() call, each after the main
// looper's clock moves 16 ms, so a frame's delta time is 0.016 s; and freely while framing() runs,
// since the engine's pause and destroy wait for a frame.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class Device extends Thread {

    public static final Duration FRAME = Duration.ofMillis(16);

    private final AndroidGraphics graphics;
    private final GL10 gl;
    private final int width;
    private final int height;
    private final Semaphore requested = new Semaphore(0);
    private final Semaphore drawn = new Semaphore(0);
    private volatile boolean free;
    private volatile Throwable failure;

    public Device(AndroidApplication app, int width, int height) {
        super("GLThread stand-in");
        setDaemon(true);
        this.graphics = (AndroidGraphics) app.getGraphics();
        this.width = width;
        this.height = height;
        this.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class, GL11.class },
                (proxy, method, args) -> {
                    Class<?> t = method.getReturnType();
                    if (t == String.class) return "";
                    if (t == boolean.class) return false;
                    if (t == int.class) return 0;
                    if (t == float.class) return 0f;
                    return null;
                });
    }

    /** Starts the thread and waits until the surface exists and the game's create() has run. */
    public Device boot() {
        start();
        frame();
        return this;
    }

    @Override
    public void run() {
        try {
            requested.acquire();
            Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
            setupGL.setAccessible(true);
            // Only setupGL runs here, in place of onSurfaceCreated, which Android's GLSurfaceView
            // thread calls before onSurfaceChanged and which in libGDX does more than call
            // setupGL.
            setupGL.invoke(graphics, gl);
            graphics.onSurfaceChanged(gl, width, height);
            drawn.release();
            while (true) {
                boolean asked = requested.tryAcquire(1, TimeUnit.MILLISECONDS);
                if (asked || free) graphics.onDrawFrame(gl);
                if (asked) drawn.release();
            }
        } catch (InterruptedException e) {
            return;
        } catch (Throwable e) {
            failure = e;
            drawn.release(Integer.MAX_VALUE / 2);
        }
    }

    /** Advances the main looper's clock by one frame's time, then draws one frame. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        requested.release();
        drawn.acquireUninterruptibly();
        if (failure != null) throw new IllegalStateException("frame failed", failure);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    /** Runs the action, on this thread, while frames are drawn freely (without moving the clock). */
    public void framing(Runnable action) {
        free = true;
        try {
            action.run();
        } finally {
            free = false;
        }
    }
}
