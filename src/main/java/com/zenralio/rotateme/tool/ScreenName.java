package com.zenralio.rotateme.tool;

/**
 * All screen name in game
 */
public enum ScreenName {
    /**
     * Names of every screen the game can switch between.
     */
    MenuScreen, HelpScreen, GameShop, GamePlay, GamePause, GameFinish
}
