package com.zenralio.rotateme.tool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Singleton font object (Pixelation)
 */
public final class FontProvider {

    // Singleton instance
    private static FontProvider instance;

    // Shared font object, rescaled on each get
    private static BitmapFont font;

    /**
     * Get instance of FontProvider
     * @return FontProvider instance
     */
    public static FontProvider getInstance(){
        if(instance == null)
            instance = new FontProvider();
        return instance;
    }

    /**
     * Private constructor
     * Loads the font from the assets folder
     */
    private FontProvider(){
        // Assigns the static font, so each new instance replaces the shared font, releasing the old
        // one; reset followed by getInstance loads it again.
        if (font != null) font.dispose();
        font = new BitmapFont(Gdx.files.internal("data/Pixelation.fnt"),
                Gdx.files.internal("data/Pixelation.png"), false);
    }

    /**
     * Get the small scale font
     * @return Small scale font
     */
    public static BitmapFont getSmallFont(){
        // Both getters rescale and return the same object, so a font kept from getSmallFont
        // changes size after getLargeFont. Font is null until getInstance has run once.
        font.setScale(GameSettings.smallFontScale);
        return font;
    }

    /**
     * Get the large scale font
     * @return Large scale font
     */
    public static BitmapFont getLargeFont(){
        font.setScale(GameSettings.largeFontScale);
        return font;
    }

    /**
     * Reset our singleton instance
     */
    public static void reset(){
        instance = null;
    }
}
