/*
 * Reads an M3U playlist line by line and turns each #EXTINF line plus the URL line that follows it
 * into a ChannelInfo, handing each to the callback as soon as it is complete. parse splits the
 * info line at its first unquoted comma into the attribute part and the name, and attribute pulls
 * single quoted values out of that part. Reading is synchronous on the caller's thread.
 */
package app.tv.core.result;

import android.util.Log;

import app.tv.channel.callback.ResultCallback;
import app.tv.channel.model.ChannelInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads M3U playlists: each #EXTINF line, then the next line that is not a comment, is a channel.
 */
public class ResultRepository {
    public static ResultRepository instance;
    private static final Pattern LOGO = Pattern.compile("\\stvg-logo=\"([^\"]*)\"");
    private static final Pattern GROUP = Pattern.compile("\\sgroup-title=\"([^\"]*)\"");

    /**
     * Calls callback.onResult for each channel of the playlist at path, in file order.
     */
    public void requestResult(String path, ResultCallback callback) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String extinf = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // A new #EXTINF replaces one still waiting for its URL.
                if (line.startsWith("#EXTINF")) {
                    extinf = line;
                } else if (!line.isEmpty() && !line.startsWith("#") && extinf != null) {
                    callback.onResult(parse(extinf, line));
                    // Cleared so each #EXTINF yields at most one channel; one with no URL after it
                    // is dropped at end of file.
                    extinf = null;
                }
            }
        } catch (IOException e) {
            // Channels delivered before the failure stay delivered; a missing file is only logged.
            Log.e("ResultRepository", "can't read " + path, e);
        }
    }

    /**
     * The name is the text after the first comma outside quotes; tvg-logo and group-title are
     * attributes before it.
     */
    static ChannelInfo parse(String extinf, String url) {
        int comma = -1;
        boolean quoted = false;
        for (int i = 0; i < extinf.length() && comma < 0; i++) {
            char c = extinf.charAt(i);
            // Toggling on quotes keeps commas inside attribute values, such as group-title="News,
            // World", from being taken as the name separator.
            if (c == '"') quoted = !quoted;
            else if (c == ',' && !quoted) comma = i;
        }
        String attributes = comma < 0 ? extinf : extinf.substring(0, comma);
        // With no unquoted comma the whole line counts as attributes and the name is empty.
        String name = comma < 0 ? "" : extinf.substring(comma + 1).trim();
        return new ChannelInfo(name, url, attribute(attributes, LOGO), attribute(attributes, GROUP));
    }

    static String attribute(String attributes, Pattern pattern) {
        Matcher m = pattern.matcher(attributes);
        // An absent attribute gives null.
        return m.find() ? m.group(1) : null;
    }
}
