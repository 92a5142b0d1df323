/*
 * Polls done up to 500 times, each round sleeping 10 ms so other threads can post and then
 * advancing the main looper's clock by 10 ms; when time runs out it returns without failing.
 */
package com.welsalia.sr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and its clock, for layout) until done holds, for work that comes back from other threads. */
public final class MainLooper {
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
