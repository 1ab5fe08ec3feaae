/*
 * A single shared Observable carries the game's events as strings to its observers, which here
 * means MainActivity. Each notify method marks the object changed before notifying, because
 * Observable skips its observers while the changed flag is unset and clears the flag after
 * notifying.
 */
package com.zenralio.rotateme;

import com.zenralio.rotateme.tool.GameSettings;

import java.util.Observable;

public final class GameEvents extends Observable {
	
	// Instance
	private static GameEvents instance = null;
	
	private GameEvents(){}
	
	/**
	 * The instance is created on first use, and every later call returns that same instance.
	 */
	public static GameEvents getInstance(){
		if( instance == null ){
			instance = new GameEvents();
		}
		return instance;
	}
	
	public void notifyLoadFinish(){
		setChanged();
		notifyObservers("load_finish");
	}
	
	public void notifyBannerOn(){
		setChanged();
		notifyObservers("banner_on");
	}
	
	public void notifyBannerOff(){
		setChanged();
		notifyObservers("banner_off");
	}
	
	public void notifyInterstitial(){
		setChanged();
		notifyObservers("interstitial");
	}
	
	public void notifyLoadAccount(){
		setChanged();
		notifyObservers("load_account");
	}
	
	public void notifySaveAccount(){
		setChanged();
		notifyObservers("save_account");
	}
	
	public void notifyPublish(){
		setChanged();
		// Sends "publish:" followed by the last score, e.g. "publish:12"; MainActivity splits this on
		// the colon.
		notifyObservers("publish:" + GameSettings.lastScore);
	}
	
}
