package butterknife.internal;

/**
 * DebouncingOnClickListener turns clicks off in a static flag and back on with a Runnable posted to
 * the main looper; Robolectric drops that Runnable when a test ends, so the next test would ignore clicks.
 */
public final class DebounceReset {
    private DebounceReset() {}

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
