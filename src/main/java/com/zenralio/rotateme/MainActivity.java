/*
 * The Android host for the game builds the libGDX view inside a layout, adds a banner and an
 * interstitial ad, and observes GameEvents to act on the strings the game sends. Load, banner and
 * interstitial events are handed to small task classes. The account events read or write a private
 * file through MainGame's score methods, and a publish event opens a Facebook share dialog with
 * the score. onPause sends a running game to the pause screen, and back presses go to
 * MainGame.goBack.
 */
package com.zenralio.rotateme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.bb;
import com.facebook.widget.FacebookDialog;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.zenralio.rotateme.tool.ScreenName;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends AndroidApplication implements Observer {
    
    /**
     * Static, so the reference outlives one activity instance; onCreate replaces it each time it
     * runs.
     */
    private static MainGame game;
    public bb uiHelper;
    
    //ads
    private AdView bannerAdView;
    InterstitialAd interstitialAd;
    LinearLayout adLayout;
    
    LinearLayout gameLayout;
    
    @Override
    public void onCreate (Bundle savedInstanceState) {
        setContentView(R.layout.main);
        
        super.onCreate(savedInstanceState);

        // Grab the adLayout
        adLayout = (LinearLayout)findViewById( R.id.main_adlayout );
        
        // Grab the event instance
        GameEvents.getInstance().addObserver(this);
      

        // Create the libGDX application configuration.
        AndroidApplicationConfiguration androidConfig = new AndroidApplicationConfiguration();
        androidConfig.useGL20 = false;
        
        // Create an instance of the game.
        game = new MainGame();

        // Create the game view.
        View gameView = initializeForView( game, androidConfig );
        
        gameLayout = (LinearLayout)findViewById( R.id.main_gamelayout );
        gameLayout.addView( gameView );
        // The game view stays invisible here; the load_finish event later starts RevealViewTask.
        gameLayout.setVisibility( View.INVISIBLE );

        // Create an ad.
        try{
    		// Set up the banner ad
     		bannerAdView = new AdView( this, AdSize.a, "YOUR_AD_UNIT_ID" );
     		adLayout.addView( bannerAdView );
            bannerAdView.a( new AdRequest() );
    		
     		interstitialAd = new InterstitialAd( this, "YOUR_AD_UNIT_ID" );
    		interstitialAd.a( new AdRequest() );
        }catch(Exception e){
        	// Ad setup failures are ignored
        }
    }
    
    @Override
    protected void onDestroy(){
    	// The events singleton outlives this activity; a recreated one registers itself again.
    	GameEvents.getInstance().deleteObserver(this);
    	super.onDestroy();
    }
    
    @Override
    protected void onPause(){
    	// Only a running game is sent to the pause screen, so on return the player finds the pause
    	// menu rather than live play.
    	if(game.screen == ScreenName.GamePlay) game.navigateTo(ScreenName.GamePause);
    	super.onPause();
    }
    
    @Override
    public void onBackPressed() {
    	// The back key skips the default handling; MainGame decides where back leads.
    	game.goBack();
    }

	@Override
	public void update(Observable observable, Object event ) {

		// Load finished
		if( event.equals("load_finish") ){
			new RevealViewTask( this ).execute();
		}
		
		// Banner off
		else if( event.equals("banner_off") ) {
			new HideViewTask( this ).execute();
		}
		
		// Banner on
		else if( event.equals("banner_on") ) {
			new ShowViewTask( this ).execute();
		}
		
		// Interstitial
		else if( event.equals("interstitial") ){
			new InitTask( this ).execute();
		}

		else if( event.equals("load_account") ){
			// loadScores receives an empty string when the file is missing or cannot be read.
			game.loadScores( loadAccount() );
		}
		
		else if( event.equals("save_account") ){
			saveAccount( game.serializeScores() );
		}
		else if( event.toString().contains("publish") ){
			// Example: "publish:12" splits into "publish" and "12", and the second part is the
			// score text.
			String[] userData = event.toString().split(":");
			final String linkMessage = userData[1];
			
			try{
				if( FacebookDialog.a( this, FacebookDialog.ShareDialogFeature.SHARE_DIALOG ) ){
					
					com.facebook.widget.f builder = new com.facebook.widget.f( this );
					
					builder.a("I just scored " + linkMessage + " in Rotate Me for Android");
					builder.b( "http://play.google.com/store/apps/details?id=com.example.rotateme" );
					builder.c( "https://media.example/rotateme_share.png" );
					FacebookDialog dialog = builder.a();
					
		            // Stored in the field so that onActivityResult can use it later.
		            uiHelper = new bb(this, new SessionCallback( this ));
		            uiHelper.a();
		            
		            uiHelper.a( dialog.a() );
				}
				
				else{
					new ToastTask( this ).execute("Cannot find Facebook app!");
				}
				
			} catch( Exception e ){
				new ToastTask( this ).execute("Cannot post score via Facebook! Error: " + e.getLocalizedMessage() );
			}
		}
	}
	
	// Shows the interstitial if it is loaded and requests the next one
	static void showInterstitial( MainActivity activity ){
		if( activity.interstitialAd.a() ){
			activity.interstitialAd.b();
			activity.interstitialAd.a( new AdRequest() );
		}
	}
	
	/**
	 * Writes the serialized scores to the private file "account", replacing its content; returns
	 * false on any exception.
	 */
	private boolean saveAccount( String serializedData ){
		try {
			FileOutputStream fos = this.openFileOutput("account", Context.MODE_PRIVATE);
			fos.write( serializedData.getBytes() );
			fos.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Reads the "account" file line by line and joins the lines with no separator; any failure,
	 * including a missing file, gives an empty string.
	 */
	private String loadAccount(){
		try {
			FileInputStream fis = this.openFileInput("account");
			InputStreamReader isr = new InputStreamReader( fis );
			BufferedReader bufferedReader = new BufferedReader( isr );
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
			    sb.append(line);
			}
			bufferedReader.close();
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
        	// uiHelper is only set after a publish event; before that this call throws, and the
        	// catch turns the exception into a toast.
        	uiHelper.a(requestCode, resultCode, data, new FacebookErrorListener( this ));
        } catch( Exception e ){
			new ToastTask( this ).execute("Cannot post score via Facebook! Error: " + e.getLocalizedMessage() );
		}
    }
}
