package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the games service, which is not served here: the leaderboards keep each one's best
 * score on this device, and the leaderboard screen is an Intent that carries the id and that score.
 */
public final class Games {
    private Games() {
    }

    public static final class Leaderboards {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public static final String EXTRA_ID = "leaderboardId";
        public static final String EXTRA_SCORE = "score";

        private static final Map<String, Long> best = new HashMap<>();

        private Leaderboards() {
        }

        public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long old = best.get(leaderboardId);
            if (old == null || score > old) {
                best.put(leaderboardId, score);
            }
        }

        public static synchronized Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Intent intent = new Intent(ACTION_SHOW);
            intent.putExtra(EXTRA_ID, leaderboardId);
            Long score = best.get(leaderboardId);
            intent.putExtra(EXTRA_SCORE, score == null ? 0L : score);
            return intent;
        }
    }
}
