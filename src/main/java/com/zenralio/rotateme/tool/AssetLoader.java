package com.zenralio.rotateme.tool;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * Load textures and sounds through an Asset Manager
 */
public final class AssetLoader {

    // Asset Manager that loads all assets
    private AssetManager manager;

    // To make sure not to use asset while loading
    private boolean loaded;

    // Singleton instance
    private static AssetLoader instance = null;

    // TextureRegion map which loaded from Asset Manager
    private Map<TextureName, TextureRegion> textures;

    // Sound map which loaded from Asset Manager
    private Map<SoundName, Sound> sounds;

    /**
     * Create asset loader, using manager
     * The assets are only queued here; updateLoading processes them.
     */
    private AssetLoader() {
        loaded = false;
        // Every path queued here is read back by the same string in updateLoading, so a changed
        // path must change in both places or manager.get throws.
        manager = new AssetManager();

        // Fill images to Asset Manager
        manager.load("data/blue.png", Texture.class);
        manager.load("data/green.png", Texture.class);
        manager.load("data/grey.png", Texture.class);
        manager.load("data/purple.png", Texture.class);
        manager.load("data/red.png", Texture.class);
        manager.load("data/yellow.png", Texture.class);

        manager.load("data/air.png", Texture.class);
        manager.load("data/angry.png", Texture.class);
        manager.load("data/happy.png", Texture.class);
        manager.load("data/chess.png", Texture.class);
        manager.load("data/border.png", Texture.class);

        manager.load("data/timer.png", Texture.class);
        manager.load("data/timer1.png", Texture.class);
        manager.load("data/timer2.png", Texture.class);
        manager.load("data/charge1.png", Texture.class);
        manager.load("data/charge2.png", Texture.class);
        manager.load("data/pause.png", Texture.class);
        manager.load("data/black.png", Texture.class);
        manager.load("data/injection.png", Texture.class);
        manager.load("data/injection1.png", Texture.class);
        manager.load("data/injection2.png", Texture.class);

        manager.load("data/logo.png", Texture.class);
        manager.load("data/help.png", Texture.class);
        manager.load("data/highlight.png", Texture.class);
        manager.load("data/cursor.png", Texture.class);

        // Fill sounds to Asset Manager
        manager.load("data/freesfx-co-uk-pop1.mp3", Sound.class);
        manager.load("data/freesfx-co-uk-pop2.mp3", Sound.class);
        manager.load("data/freesfx-co-uk-pop3.mp3", Sound.class);
        manager.load("data/freesfx-co-uk-whoosh1.mp3", Sound.class);
        manager.load("data/freesfx-co-uk-whoosh2.mp3", Sound.class);
        manager.load("data/freesfx-co-uk-roll.mp3", Sound.class);
        manager.load("data/freesfx-co-uk-alert.mp3", Sound.class);
        manager.load("data/freesfx-co-uk-gun.mp3", Sound.class);
    }

    /**
     * Get instance of Asset Loader
     * @return Asset Loader instance
     */
    public static AssetLoader getInstance(){
        // The first call creates the loader and queues every asset; later calls return the same
        // object.
        if(instance == null)
            instance = new AssetLoader();

        return instance;
    }

    /**
     * Update loading assets
     * @return is loaded done
     */
    public final boolean updateLoading(){
        // Each call advances loading by a step, so this is meant to be polled repeatedly, for
        // example once per frame, until it returns true.
        manager.update();
        // Among textures only cursor.png, the last one queued, is checked. Once loaded is true
        // this block is skipped, so the maps are built only once.
        if(!loaded && manager.isLoaded("data/cursor.png") &&

                manager.isLoaded("data/freesfx-co-uk-pop1.mp3") &&
                manager.isLoaded("data/freesfx-co-uk-pop2.mp3") &&
                manager.isLoaded("data/freesfx-co-uk-pop3.mp3") &&
                manager.isLoaded("data/freesfx-co-uk-whoosh1.mp3") &&
                manager.isLoaded("data/freesfx-co-uk-whoosh2.mp3") &&
                manager.isLoaded("data/freesfx-co-uk-roll.mp3") &&
                manager.isLoaded("data/freesfx-co-uk-alert.mp3") &&
                manager.isLoaded("data/freesfx-co-uk-gun.mp3")) {

            // Assets is loaded now
            loaded = true;

            // Build texture and sound maps once from the asset manager
            textures = new HashMap<>();
            // Each region is cut from the top-left corner with the given size; a smaller size uses
            // only part of the image, e.g. timer1 keeps one 1x1 pixel.
            loadTexture(TextureName.blue, "data/blue.png", 16, 16);
            loadTexture(TextureName.green, "data/green.png", 16, 16);
            loadTexture(TextureName.grey, "data/grey.png", 16, 16);
            loadTexture(TextureName.purple, "data/purple.png", 16, 16);
            loadTexture(TextureName.red, "data/red.png", 16, 16);
            loadTexture(TextureName.yellow, "data/yellow.png", 16, 16);

            loadTexture(TextureName.air, "data/air.png", 16, 16);
            loadTexture(TextureName.angry, "data/angry.png", 16, 16);
            loadTexture(TextureName.happy, "data/happy.png", 16, 16);
            loadTexture(TextureName.chess, "data/chess.png", 8, 8);
            loadTexture(TextureName.border, "data/border.png", 4, 4);

            loadTexture(TextureName.timer, "data/timer.png", 16, 16);
            loadTexture(TextureName.timer1, "data/timer1.png", 1, 1);
            loadTexture(TextureName.timer2, "data/timer2.png", 1, 1);
            loadTexture(TextureName.charge1, "data/charge1.png", 1, 1);
            loadTexture(TextureName.charge2, "data/charge2.png", 1, 1);
            loadTexture(TextureName.pause, "data/pause.png", 16, 16);
            loadTexture(TextureName.black, "data/black.png", 1, 1);
            loadTexture(TextureName.injection, "data/injection.png", 16, 16);
            loadTexture(TextureName.injection1, "data/injection1.png", 16, 16);
            loadTexture(TextureName.injection2, "data/injection2.png", 16, 16);


            loadTexture(TextureName.logo, "data/logo.png", 64, 64);
            loadTexture(TextureName.help, "data/help.png", 128, 128);
            loadTexture(TextureName.highlight, "data/highlight.png", 64, 64);
            loadTexture(TextureName.cursor, "data/cursor.png", 32, 32);

            sounds = new HashMap<>();
            // SoundName constants differ from the file names, so this map alone decides which file
            // plays for each name.
            sounds.put(SoundName.button, manager.get("data/freesfx-co-uk-pop1.mp3", Sound.class));
            sounds.put(SoundName.start, manager.get("data/freesfx-co-uk-pop2.mp3", Sound.class));
            sounds.put(SoundName.countdown, manager.get("data/freesfx-co-uk-pop3.mp3", Sound.class));
            sounds.put(SoundName.rotate1, manager.get("data/freesfx-co-uk-whoosh1.mp3", Sound.class));
            sounds.put(SoundName.rotate2, manager.get("data/freesfx-co-uk-whoosh2.mp3", Sound.class));
            sounds.put(SoundName.kill1, manager.get("data/freesfx-co-uk-roll.mp3", Sound.class));
            sounds.put(SoundName.timeout, manager.get("data/freesfx-co-uk-alert.mp3", Sound.class));
            sounds.put(SoundName.gun, manager.get("data/freesfx-co-uk-gun.mp3", Sound.class));
        }
        // Stays true after the first success.
        return loaded;
    }

    /**
     * Play a sound effect depends on SoundName
     * @param name SoundName to play
     */
    public final void playSound(SoundName name){
        sounds.get(name).play();
    }

    /**
     * Load a texture depends on its size and nearest filter
     * @param name Texture's name
     * @param location Texture's path
     * @param w Width of texture
     * @param h Height of texture
     */
    private void loadTexture(TextureName name, String location, int w, int h){
        Texture temp = manager.get(location, Texture.class);
        // Nearest filtering keeps the pixels sharp when scaled; it is set on the Texture itself,
        // so every region cut from it shares it.
        temp.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        textures.put(name, new TextureRegion(temp, 0, 0, w, h));
    }

    /**
     * Get correct texture based on texture name
     * @param tex Texture name to get
     * @return Correct texture region
     */
    public final TextureRegion getTexture(TextureName tex){
        // Until updateLoading has returned true, textures is null and this throws
        // NullPointerException; a name never put in the map returns null.
        return textures.get(tex);
    }

    /**
     * Reset singleton instance
     */
    public static void dispose(){
        // Releases every loaded texture and sound; the next getInstance builds a new manager and
        // queues every asset again.
        if (instance != null) instance.manager.dispose();
        instance = null;
    }
}
