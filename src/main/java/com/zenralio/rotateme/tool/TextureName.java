/*
 * Keys for AssetLoader's texture map, each bound to one image in updateLoading; TexturePicker
 * returns only the first six.
 */
package com.zenralio.rotateme.tool;

/**
 * Texture stuff in game
 */
public enum TextureName {
    blue,
    green,
    grey,
    purple,
    red,
    yellow,

    air,
    angry,
    happy,
    chess,
    border,

    timer,
    timer1,
    timer2,
    charge1,
    charge2,
    pause,
    black,
    injection,
    injection1,
    injection2,

    logo,
    help,
    highlight,
    cursor
}
