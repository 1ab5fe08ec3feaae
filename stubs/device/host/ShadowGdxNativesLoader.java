// Device stand-in: the engine's native library does not exist for every machine that runs the
// build, so loading it is skipped; the natives the game reaches have Java bodies in the shadows here.
package host;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
public class ShadowGdxNativesLoader {

    /**
     * Loads nothing, whereas libGDX's loader loads the native library.
     */
    @Implementation
    public static void load() {
    }
}
