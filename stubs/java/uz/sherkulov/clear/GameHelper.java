/*
 * Sign-in here completes at once and synchronously, and the constructor ignores its arguments,
 * unlike the real helper, which connects asynchronously and can fail.
 */
package uz.sherkulov.clear;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the games service's sign-in helper, which is not served here: a sign-in always
 * succeeds; onStart signs in on its own only while connect-on-start and attempts allow, onStop
 * disconnects.
 */
public class GameHelper {
    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient client = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean signedIn, connectOnStart = true, debugLog;
    private int maxAutoSignInAttempts = 3, autoSignInAttempts;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void setConnectOnStart(boolean connectOnStart) {
        this.connectOnStart = connectOnStart;
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void setMaxAutoSignInAttempts(int max) {
        maxAutoSignInAttempts = max;
    }

    public void onStart(Activity activity) {
        if (connectOnStart && autoSignInAttempts < maxAutoSignInAttempts) {
            autoSignInAttempts++;
            beginUserInitiatedSignIn();
        }
    }

    public void onStop() {
        signedIn = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        if (debugLog) {
            Log.d("GameHelper", "signed in");
        }
        if (listener != null) {
            listener.onSignInSucceeded();
        }
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return client;
    }
}
