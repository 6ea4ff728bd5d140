package id.dana.lib.crashreport;

public final class R {
    private R() {}
}
