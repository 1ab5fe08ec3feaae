/*
 * Holds game-wide tunables and progress values as public static fields that any code may read or
 * write, with no instance state. FontProvider reads the two font scales each time a font is
 * requested, and TexturePicker checks greyDisabled on every pick, so changing them affects the
 * next call. Fields declared without an initializer start at 0 or false until assigned.
 */
package com.zenralio.rotateme.tool;

/**
 * Settings for every stuff in game
 */
public final class GameSettings {
    // layout size in pixels
    public static int width, height;

    /**
     * Like width, height and topRowY, this has no initializer, so it reads 0 until something sets
     * it.
     */
    public static float cellSize;

    public static float topRowY;

    // scales applied by FontProvider
    public static int smallFontScale, largeFontScale;

    public static float margin, pieceSpeed;

    public static float pieceAcceleration;

    public static float columnDelay = 0.04f;

    public static int spawnInterval = 8;

    public static float shrinkSpeed = 6.0f;

    public static float riseSpeed = 2.0f;

    public static float fadeSpeed = 5.0f;

    public static int coins = 0;

    public static int lastScore = 0;

    public static int hiscore = 0;

    public static int interstitialOdds = 6;

    public static int roundSeconds = 60;

    // funny memes
    public static String[] quotes = {
            "where is my friends?",
            "they are monsters",
            "keep rotating us!",
            "red is always mad",
            "i love yellow guys",
            "made by examplestudio",
            "i love minecraft",
            "no anti-clockwise?",
            "why u keep touching us?",
            "please don't touch me",
            "more than @10000",
            "it's a trap!",
            "your score sucks",
            "yup, i'm falling",
            "another pixel game?"
    };

    public static boolean comboX3 = false;

    // when true, TexturePicker never picks grey
    public static boolean greyDisabled = false;

    public static boolean timeX2 = false;

    public static boolean explosion = false;
}
