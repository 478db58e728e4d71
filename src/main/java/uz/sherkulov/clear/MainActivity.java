/*
 * Runs the ClearGame libGDX game full screen with two smart banners laid over its top edge, and
 * supplies the calls the game uses to open the store page, share text, show or hide a banner and
 * submit a score to a leaderboard. Ad requests go through a Handler, so the view changes happen on
 * the main thread. The kursat flag is set by those messages and read by both ad listeners. Sign-in
 * starts only through signIn(), either at launch once a success has been recorded under LIDER, or
 * before a leaderboard is shown.
 */
package uz.sherkulov.clear;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

public class MainActivity extends AndroidApplication implements BoshqagaIntent,
		GameHelper.GameHelperListener {

	/**
	 * Request code sent with the leaderboard screen; its result comes back through
	 * onActivityResult to the game helper.
	 */
	private static final int REQUEST_CODE_UNUSED = 9002;

	private GameHelper _gameHelper;
	View gameView;
	ClearGame game;
	AdView adViewOq, adViewQora;
	/**
	 * True while the game wants ads. HIDE_ADS clears it, so a banner that finishes loading
	 * afterwards stays hidden and does not set game.inter.
	 */
	boolean kursat = true;

	private final int SHOW_ADS_OQ = 1;
	private final int SHOW_ADS_QORA = 2;
	private final int HIDE_ADS = 0;

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);

		// Window features must be requested before setContentView at the end of this method, or
		// Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		_gameHelper = new GameHelper(this, 1);
		_gameHelper.setConnectOnStart(false);
		_gameHelper.enableDebugLog(false);
		_gameHelper.setMaxAutoSignInAttempts(0);


		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useImmersiveMode = true;
		cfg.maxSimultaneousSounds = 2;
		game = new ClearGame(this);
		// initializeForView sets Gdx.app. Prefs builds its Preferences from Gdx.app when the class
		// first loads, so the Prefs read below must come after this line.
		gameView = initializeForView(game, cfg);
		_gameHelper.setup(this);
		// LIDER is written only by onSignInSucceeded, so automatic sign-in happens only on
		// launches after a successful sign-in.
		if (Prefs.pref.getBoolean("LIDER", false)) {
			signIn();
		}
		adViewOq = new AdView(this);
		adViewOq.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adViewOq.setAdSize(AdSize.SMART_BANNER);

		adViewQora = new AdView(this);
		adViewQora.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		adViewQora.setAdSize(AdSize.SMART_BANNER);


		adViewOq.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				// Makes the banner visible on load unless a hide request arrived while the ad was
				// still loading.
				if (kursat) {
					adViewOq.setVisibility(View.GONE);
					adViewOq.setVisibility(View.VISIBLE);
				}

				if (kursat) game.inter = true; // reklama yuklanganini bilib qoladi
			}

		});

		adViewQora.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				if (kursat) {
					adViewQora.setVisibility(View.GONE);
					adViewQora.setVisibility(View.VISIBLE);
				}

				if (kursat) game.inter = true; // reklama yuklanganini bilib qoladi
			}

		});


		layout.addView(gameView);

		// Both banners share these parameters, so they fill the same full-width strip at the top,
		// over the game view that was added first.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);



		layout.addView(adViewOq, params);
		layout.addView(adViewQora, params);


		setContentView(layout);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		gameView.requestFocus();
		gameView.requestFocusFromTouch();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.requestFocus();
		gameView.requestFocusFromTouch();
	}

	@Override
	protected void onStart() {
		super.onStart();
		_gameHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Game state is saved on every stop, before the game helper disconnects.
		game.save();
		_gameHelper.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		_gameHelper.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void go() {
		Uri uri = Uri
				.parse("https://play.google.com/store/apps/details?id=uz.example.clear");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	@Override
	public void share(String s) {
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, s);
		startActivity(share);
	}
	/**
	 * Created while the activity is constructed, so messages are handled on the main thread
	 * whichever thread calls showAd.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS:
				adViewOq.setEnabled(false);
				adViewOq.setVisibility(View.GONE);

				adViewQora.setEnabled(false);
				adViewQora.setVisibility(View.GONE);

				kursat = false;
				game.inter = false;
				break;
			// Neither show case hides the other banner; only HIDE_ADS sets both to GONE. The
			// banner becomes visible later, in its onAdLoaded.
			case SHOW_ADS_OQ:
				adViewOq.setEnabled(true);
				adViewOq.loadAd(new AdRequest.Builder().build());
				kursat = true;
				break;
			case SHOW_ADS_QORA:
				adViewQora.setEnabled(true);
				adViewQora.loadAd(new AdRequest.Builder().build());
				kursat = true;
				break;
			}
		}
	};

	@Override
	public void showAd(boolean show, boolean color) {
		// show true with color true loads the first banner, show true with color false loads the
		// second, and show false hides both.
		handler.sendEmptyMessage(show ? (color ? SHOW_ADS_OQ: SHOW_ADS_QORA) : HIDE_ADS);
	}

	@Override
	public void showLider(int ochko) {
		if (!isSignedIn()) {
			signIn();
		}
		// The state is read again after the sign-in request. The score is submitted and the
		// leaderboard screen opened only if it now reports signed in.
		if (isSignedIn()) {
			Games.Leaderboards.submitScore(_gameHelper.getApiClient(),
					getString(R.string.leaderboard_10x10_clear_leaderboard), ochko);
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(_gameHelper.getApiClient(),
					getString(R.string.leaderboard_10x10_clear_leaderboard)), REQUEST_CODE_UNUSED);
		}
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
		// Recorded so that onCreate signs in automatically on later launches.
		Prefs.pref.putBoolean("LIDER", true);
		Prefs.pref.flush();
	}

	private void signIn() {
		try {
			// Runs the sign-in on the UI thread whichever thread calls signIn. Only exceptions
			// thrown while posting it are caught and logged here.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_gameHelper.beginUserInitiatedSignIn();
				}
			});
		} catch (Exception e) {
			Gdx.app.log("MainActivity", "LogIn Failed"+e.getMessage());
		}
	}

	public boolean isSignedIn() {
		return _gameHelper.isSignedIn();
	}

}
