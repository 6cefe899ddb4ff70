package app.welvirex.angrejibolnasikhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

/**
 * The "My Favourite" tab: shows the favourites page from the app's assets.
 */
public class GiftActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		((WebView) findViewById(R.id.webView2)).loadUrl("file:///android_asset/gift.html");
	}

	/**
	 * Finishing a tab's activity would take the tab host with it, so Back opens ExitActivity.
	 */
	public void onBackPressed() {
		startActivity(new Intent(this, ExitActivity.class));
	}
}
