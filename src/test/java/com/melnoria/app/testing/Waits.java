package com.melnoria.app.testing;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits for work on Rx's io threads: idles the (paused) main looper until the condition holds. */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            AssertionError notYet = null;
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError e) { // a row not laid out yet, say
                notYet = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 5 s", notYet);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
