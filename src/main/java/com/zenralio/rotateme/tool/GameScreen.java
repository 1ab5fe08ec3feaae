package com.zenralio.rotateme.tool;

import com.badlogic.gdx.Screen;

/**
 * Just a simple screen interface extending Screen
 */
public interface GameScreen extends Screen {}
