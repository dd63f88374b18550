/*
 * Hands each lifecycle callback of the launcher activity on to RedSdkFacade, so the SDK sees the
 * same events the activity does. Most callbacks let the platform run first and then call the
 * facade. onCreateView calls the facade before the view is built. onBackPressed lets the facade
 * decide whether the platform's default runs at all.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

/**
 * The launcher activity: starts the SDK and hands each lifecycle callback on to RedSdkFacade.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The second argument is the test flag. false here means the SDK starts in normal mode.
		RedSdkFacade.init(this, false);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// The inflater calls this for each view it creates, so the facade may hear it many times
		// per screen.
		RedSdkFacade.onCreateView(this);
		return super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onStart() {
		super.onStart();
		RedSdkFacade.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		RedSdkFacade.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RedSdkFacade.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		RedSdkFacade.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RedSdkFacade.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RedSdkFacade.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The default back handling, which finishes the activity, runs only when the facade
		// reports that it did not consume the press.
		if (!RedSdkFacade.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		RedSdkFacade.onWindowFocusChanged(hasFocus);
	}
}
