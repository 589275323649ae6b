package game.qyg.leishennuhuo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
