package com.zenralio.rotateme.tool;

/**
 * Settings for every stuff in game
 */
public final class GameSettings {
    // score information
    public static int score, bestScore;

    /**
     * Fields without an initializer start at zero as Java static defaults, so both font scales
     * stay 0 until assigned.
     */
    public static float angle;

    public static float speed;

    // scales applied by FontProvider
    public static int smallFontScale, largeFontScale;

    public static float offsetX, offsetY;

    public static float fallSpeed;

    public static float gravity = 0.04f;

    public static int maxBalls = 8;

    public static float rotateSpeed = 6.0f;

    public static float touchRadius = 2.0f;

    public static float spawnDelay = 5.0f;

    public static int level = 0;

    public static int combo = 0;

    public static int deathCount = 0;

    public static int startCountdown = 6;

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

    /**
     * Static flags keep their value across screen instances until something assigns them again.
     */
    public static boolean tutorialShown = false;

    // when true, TexturePicker never picks grey
    public static boolean greyDisabled = false;

    public static boolean paused = false;

    public static boolean gameOver = false;
}
