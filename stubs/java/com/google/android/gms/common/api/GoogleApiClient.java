package com.google.android.gms.common.api;

/**
 * Stand-in for the games service's client, which is not served here: GameHelper hands it to
 * Games.Leaderboards.
 */
public class GoogleApiClient {
}
