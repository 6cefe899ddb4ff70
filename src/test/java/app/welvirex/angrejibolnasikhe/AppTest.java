/*
 * Drives the tab host through Robolectric to check its tabs, pages, back handling, ad timing and
 * the exit prompt. Each test starts from a freshly set-up host in launch and reaches the running
 * tab activity through the host's LocalActivityManager. The main looper only moves when idle50ms
 * advances it, so delayed ad work runs exactly where a test asks. Ad activity is read back from
 * log entries under tag "aa", and activity starts from the application's queue of started intents.
 */
package app.welvirex.angrejibolnasikhe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.*;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTest.RealTabActivity.class, AppTest.RealTabHost.class, AppTest.RealTabSpec.class,
        AppTest.NoSdkSandbox.class})
public class AppTest {
    // Robolectric's own TabActivity, TabHost and TabSpec shadows start no tab activity; these run the real ones.
    @Implements(TabActivity.class) public static class RealTabActivity extends ShadowActivityGroup {}
    @Implements(TabHost.class) public static class RealTabHost extends ShadowViewGroup {}
    @Implements(TabHost.TabSpec.class) public static class RealTabSpec {}
    // Answers false for every intent, so each started activity is handled as an ordinary one.
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation protected static boolean isSdkSandboxActivityIntent(Context c, Intent i) { return false; }
    }

    /** Tells Yes's closing of the whole task from No's closing of this screen alone. */
    public static class RecordingExit extends ExitActivity {
        boolean closedTask;

        /**
         * The flag is set before calling super, so the call is recorded even though the activity
         * is closed by it.
         */
        @Override public void finishAffinity() {
            closedTask = true;
            super.finishAffinity();
        }
    }

    // Rebuilt before each test, so no tab state or started intent carries over between tests.
    private AndroidTabAndListView host;

    @Before public void launch() {
        host = Robolectric.buildActivity(AndroidTabAndListView.class).setup().get();
    }

    private Activity currentTab() {
        return host.getLocalActivityManager().getCurrentActivity();
    }

    // Fifty milliseconds is enough for the tests' delayed ad to fire: before the call the log is
    // empty, and after it both entries are there.
    private static void idle50ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<String> adLog() {
        return ShadowLog.getLogsForTag("aa").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    // getNextStartedActivity takes the oldest recorded start off the queue, so this checks the
    // first activity started since launch.
    private static void assertExitStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), started.getComponent().getClassName());
    }

    // Tab indexes start at 0, and the text is read from the indicator's android.R.id.title view.
    private String label(int tab) {
        View indicator = host.getTabWidget().getChildTabViewAt(tab);
        return ((TextView) indicator.findViewById(android.R.id.title)).getText().toString();
    }

    @Test public void launchShowsTwoTabsAndRunsMyapp() {
        assertEquals(2, host.getTabWidget().getTabCount());
        assertEquals("My App", label(0));
        assertEquals("My Favourite", label(1));
        assertTrue(currentTab() instanceof Myapp);
    }

    @Test public void myappLoadsJassyPageWithJavaScriptAndNoTitle() {
        WebView web = currentTab().findViewById(R.id.webView2);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(currentTab().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }

    // The flag must already be true after launch, but the ad entries appear only once the looper
    // has moved on.
    @Test public void afterCutoffDayAnAdIsShown50msLater() {
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host).getBoolean("bool", false));
        assertEquals(List.of(), adLog());
        idle50ms();
        assertEquals(List.of("Ad received null", "Ad displayed null"), adLog());
    }

    @Test public void backInMyappWalksWebHistoryThenOpensExit() {
        Myapp app = (Myapp) currentTab();
        idle50ms();
        WebView web = app.findViewById(R.id.webView2);
        // Robolectric's WebView keeps no history of its own: the start page, then its link followed.
        shadowOf(web).pushEntryToHistory("file:///android_asset/index.html");
        shadowOf(web).pushEntryToHistory("file:///android_asset/gift.html");
        app.onBackPressed();
        // One goBack call, with no exit screen started, shows that Back stepped through the web
        // history first.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(app.showing);
        idle50ms();
        // Four entries mean the Back press scheduled a second received-and-displayed pair, which
        // shows up 50 ms later.
        assertEquals(4, adLog().size());
        app.onBackPressed();
        assertExitStarted();
    }

    @Test public void backOnTabHostOpensExitAndKeepsHost() {
        host.onBackPressed();
        assertExitStarted();
        // Back on the host opens the prompt without finishing the host itself.
        assertFalse(host.isFinishing());
    }

    @Test public void favouriteTabShowsItsPageAndBackOpensExit() {
        host.getTabHost().setCurrentTab(1);
        WebView web = currentTab().findViewById(R.id.webView2);
        assertEquals("file:///android_asset/gift.html", shadowOf(web).getLastLoadedUrl());
        currentTab().onBackPressed();
        assertExitStarted();
    }

    // Each button is tried on its own instance, so the flag on one cannot leak into the other.
    @Test public void exitYesClosesTheAppAndNoOnlyTheExitScreen() {
        RecordingExit no = Robolectric.buildActivity(RecordingExit.class).setup().get();
        no.findViewById(R.id.no).performClick();
        assertTrue(no.isFinishing());
        assertFalse(no.closedTask);
        RecordingExit yes = Robolectric.buildActivity(RecordingExit.class).setup().get();
        yes.findViewById(R.id.yes).performClick();
        assertTrue(yes.closedTask);
    }
}
