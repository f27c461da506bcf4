package in.veltafen.linecarrace;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
