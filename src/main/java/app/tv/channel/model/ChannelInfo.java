/*
 * Plain holder for one parsed channel; logo and category stay null when the playlist line has no
 * such attribute.
 */
package app.tv.channel.model;

/**
 * A channel as read from a playlist.
 */
public class ChannelInfo {
    public String name;
    public String url;
    public String logo;
    public String category;

    public ChannelInfo(String name, String url, String logo, String category) {
        this.name = name;
        this.url = url;
        this.logo = logo;
        this.category = category;
    }
}
