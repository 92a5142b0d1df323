/*
 * Single callback through which the playlist reader hands over each parsed channel, one call per
 * channel.
 */
package app.tv.channel.callback;

import app.tv.channel.model.ChannelInfo;

/**
 * Receives each channel that a playlist reader finds.
 */
public interface ResultCallback {
    void onResult(ChannelInfo info);
}
