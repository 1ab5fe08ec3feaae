package com.zenralio.rotateme.tool;

/**
 * Sounds in game
 */
public enum SoundName {
    /**
     * AssetLoader.updateLoading maps each constant to one mp3 file.
     */
    button, start, countdown, rotate1, rotate2, kill1, timeout, gun
}
