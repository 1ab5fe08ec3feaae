// Device stand-in: starts MainActivity the way the phone would, with the GL-thread stand-in
// drawing frames until the assets have loaded and the game shows its first screen.
package host;

import com.zenralio.rotateme.MainActivity;
import com.zenralio.rotateme.MainGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public final class Launcher {

    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final Device device;

    private Launcher() {
        // AsyncTasks run their background step at once; their UI step waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        device = new Device(activity, WIDTH, HEIGHT).boot();
        // Assets load on the asset manager's own thread: give it time between frames.
        for (int i = 0; i < 20000 && game().screen == null; i++) {
            device.frame();
            sleep();
        }
    }

    public static Launcher launch() {
        return new Launcher();
    }

    public MainGame game() {
        return (MainGame) activity.getApplicationListener();
    }

    private static void sleep() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
