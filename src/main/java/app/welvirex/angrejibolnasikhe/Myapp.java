/*
 * Shows a bundled web page in a full-screen WebView and, once a fixed cutoff date is reached,
 * shows StartAppAd interstitials. onCreate stores the ad switch under "bool" in default shared
 * preferences, and onBackPressed reads it later. Both paths share showing and showAdRunnable so
 * posted ad requests do not stack.
 */
package app.welvirex.angrejibolnasikhe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SetJavaScriptEnabled")
public class Myapp extends Activity {
	private WebView webView;
	/**
	 * Set when an ad request is posted and cleared at the end of showAdRunnable; both posting
	 * sites check it first.
	 */
	boolean showing;
	SharedPreferences preferences;
	 String TAG="aa";
	
	 private StartAppAd startAppAd = new StartAppAd(this);
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must come before setContentView, because window features cannot be requested after
			// content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			preferences = PreferenceManager.getDefaultSharedPreferences(this);	
			
			StartAppAd.init(this, getString(R.string.startapp_dev_id), getString(R.string.startapp_app_id));
			setContentView(R.layout.webview);
			///check for ad ON/OFF
			 
				  try{
						SimpleDateFormat formatter = new SimpleDateFormat( "dd/MM/yyyy" );
						
						String strDate = "06/10/2016";
						Date cutoffDate = formatter.parse(strDate );	
						Calendar cal = Calendar.getInstance();
						// Today is formatted and parsed with the same pattern to drop the time of
						// day, so the check compares calendar dates only. On the cutoff day itself
						// compareTo returns 0, and ads are switched on.
						String todayText=formatter.format(cal.getTime());
						Date today=formatter.parse(todayText);
						
						if(cutoffDate.compareTo(today)<=0){
								
							// The switch is rewritten on every onCreate and persisted so
							// onBackPressed sees the same decision.
							SharedPreferences.Editor editor = preferences.edit();
							editor.putBoolean("bool", true);
							editor.apply();
							
							if(preferences.getBoolean("bool", false)){
								if(!showing){
									
									
									showing = true;
									new Handler().postDelayed(showAdRunnable, 50);
								}
							  
							}
							
						}else{
							SharedPreferences.Editor editor = preferences.edit();
							editor.putBoolean("bool", false);
							editor.apply();
						}	   
			          }
			catch(Exception e){

			// If parsing fails, the stored switch keeps its earlier value and the page still loads
			// below.
			e.printStackTrace();


			}
			
		   
			webView = findViewById(R.id.webView2);
			webView.getSettings().setJavaScriptEnabled(true);
			
			Intent i=getIntent();
			// Expects the launching intent to carry a "jassy" extra, as the tab screen supplies.
			String web=i.getExtras().getString("jassy");
			webView.loadUrl(web);
		
		}
	 /**
	  * Posted to the main thread; loadAd returns at once, the ad is shown when it arrives, and
	  * failures are only logged.
	  */
	 private Runnable showAdRunnable = new Runnable() {
	        @Override
	        public void run() {
	            
	            startAppAd.loadAd(new AdEventListener() {
	                @Override
	                public void onReceiveAd(Ad ad) {
	                    Log.d(TAG, "Ad received " + ad.getErrorMessage());
	                    startAppAd.showAd(new AdDisplayListener(){

	                        @Override
	                        public void adClicked(Ad ad) {
	                            return;
	                        }

	                        @Override
	                        public void adDisplayed(Ad ad) {
	                            Log.d(TAG, "Ad displayed " + ad.getErrorMessage());
	                            return;
	                        }

	                        @Override
	                        public void adHidden(Ad ad) {
	                            Log.d(TAG, "Ad hidden " + ad.getErrorMessage());
	                            return;
	                        }

	                        @Override
	                        public void adNotDisplayed(Ad ad) {
	                            return;
	                        }

	                    });
	                }

	                @Override
	                public void onFailedToReceiveAd(Ad ad) {
	                    Log.d(TAG, "Ad not received " + ad.getErrorMessage());
	                }
	            });

	            // Keeps showing set a little longer, so posts in this window are skipped; loadAd
	            // callbacks may still arrive after it is cleared.
	            try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	            showing = false;
	        }
	    };
		protected void onRestart() {
			super.onRestart();
		}

		
		public void onBackPressed()
		{
			if (webView.canGoBack())
			{
				webView.goBack();
				
				if(preferences.getBoolean("bool", false)){
					if(!showing){
						
						
						showing = true;
						new Handler().postDelayed(showAdRunnable, 50);
					}
				  
				}
			} 
			else
			{
				
				
				// At the start of history, back opens ExitActivity instead of finishing this
				// activity.
				Intent intent = new Intent(this,ExitActivity.class);
				startActivity(intent);
				
			}

		}
		
		
}
