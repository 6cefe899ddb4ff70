package app.welvirex.angrejibolnasikhe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether to leave the app. Yes closes every activity of the task, the tab host included;
 * No closes only this screen.
 */
public class ExitActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
	}

	public void onYes(View view) {
		finishAffinity();
	}

	public void onNo(View view) {
		finish();
	}
}
