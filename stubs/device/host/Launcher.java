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

    private Launcher(int width, int height) {
        // AsyncTasks run their background step at once; their UI step waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        device = new Device(activity, width, height).boot();
    }

    public static Launcher launch() {
        return launch(WIDTH, HEIGHT);
    }

    /** Starts on a surface of this size and draws frames until the first screen shows. */
    public static Launcher launch(int width, int height) {
        Launcher phone = boot(width, height);
        // Assets load on the asset manager's own thread: give it time between frames.
        for (int i = 0; i < 20000 && phone.game().screen == null; i++) {
            phone.device.frame();
            sleep();
        }
        return phone;
    }

    /** Starts on a surface of this size; the game has run create() and no frame yet. */
    public static Launcher boot(int width, int height) {
        return new Launcher(width, height);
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
