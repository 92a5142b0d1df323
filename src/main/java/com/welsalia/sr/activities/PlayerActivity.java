/*
 * Full-screen playback of one stream: onCreate builds a player, attaches a PlayerEventListener
 * that is given this activity, and starts playing the URL from the ch_stream_url extra at once.
 * handlePlayerError shows a short toast and closes the activity, and onDestroy releases the
 * player.
 */
package com.welsalia.sr.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.channel.task.PlayerEventListener;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.welsalia.sr.R;

/**
 * Plays the stream url given under "ch_stream_url"; the loading view shows until it is ready.
 */
public class PlayerActivity extends AppCompatActivity {
    public SimpleExoPlayer player;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        loadingView = findViewById(R.id.loading);
        player = new SimpleExoPlayer();
        // The listener is given this activity, which exposes loadingView and handlePlayerError as
        // public members.
        player.addListener(new PlayerEventListener(this));
        player.setPlayWhenReady(true);
        player.prepare(getIntent().getStringExtra("ch_stream_url"));
    }

    public void handlePlayerError() {
        Toast.makeText(this, "Não foi possível reproduzir este canal", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
