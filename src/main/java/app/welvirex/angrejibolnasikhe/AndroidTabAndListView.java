/*
 * Builds a two-tab home screen. The first tab hosts Myapp, pointed at the bundled index.html
 * asset, and the second hosts GiftActivity. Pressing back opens ExitActivity instead of closing
 * the screen.
 */
package app.welvirex.angrejibolnasikhe;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

public class AndroidTabAndListView extends TabActivity
{
    /**
     * Each constant serves as both the tab's tag and its visible label.
     */
    private static final String APP_SPEC = "My App";
    private static final String FAVOURITE_SPEC = "My Favourite" ;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final TabHost tabHost = getTabHost();
        TabHost.TabSpec spec;
        Resources res = getResources();

        spec = tabHost.newTabSpec(APP_SPEC);
        spec.setIndicator(APP_SPEC, res.getDrawable(R.drawable.icon_inbox));
        Intent intentApp = new Intent(this, Myapp.class);
        // Myapp loads this "jassy" extra as its page URL, so the key must match in both classes.
        intentApp.putExtra("jassy", "file:///android_asset/index.html");

        spec.setContent(intentApp);
        tabHost.addTab(spec);



        spec = tabHost.newTabSpec(FAVOURITE_SPEC);
        spec.setIndicator(FAVOURITE_SPEC, res.getDrawable(R.drawable.icon_outbox));
        Intent intentFavourite=new Intent(this,GiftActivity.class);
        spec.setContent(intentFavourite);
        tabHost.addTab(spec);
    }


    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Super is not called, so back never finishes this activity directly and ExitActivity takes
     * over.
     */
    public void onBackPressed()
    {
        Intent intent = new Intent(this,ExitActivity.class);
        startActivity(intent);
    }

}
