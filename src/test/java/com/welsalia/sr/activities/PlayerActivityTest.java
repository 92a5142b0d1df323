/*
 * Starts PlayerActivity with a stream url in ch_stream_url and waits on the main looper for the
 * player's answer. An existing empty file counts as a stream that opens: the loading view goes
 * away and repeat mode is ALL. A missing file makes the open fail, which shows a toast and
 * finishes the activity.
 */
package com.welsalia.sr.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.welsalia.sr.MainLooper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PlayerActivity play(String url) {
        return Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("ch_stream_url", url)).setup().get();
    }

    @Test
    public void aStreamThatOpensHidesTheLoadingView() throws Exception {
        File stream = folder.newFile("stream.ts");
        // toURI gives a file: url, which the player opens on another thread before reporting back.
        PlayerActivity activity = play(stream.toURI().toString());
        MainLooper.idleUntil(() -> activity.loadingView.getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(Player.REPEAT_MODE_ALL, activity.player.getRepeatMode());
    }

    @Test
    public void aStreamThatCantOpenClosesThePlayer() throws Exception {
        PlayerActivity activity = play(new File(folder.getRoot(), "missing.ts").toURI().toString());
        // Waits for any toast, since the failure is reported on the main thread only after the
        // open fails.
        MainLooper.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Não foi possível reproduzir este canal", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
