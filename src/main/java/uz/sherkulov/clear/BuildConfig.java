package uz.sherkulov.clear;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
