package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
}
