/*
 * Stored form of a channel: it copies the fields of a parsed ChannelInfo and adds the favourite
 * flag and the owning list's id. id stays 0 until the channel is inserted.
 */
package app.tv.core.model;

import app.tv.channel.model.ChannelInfo;

/**
 * A stored channel of the list parentId.
 */
public class ChannelEntry {
    public int id;
    public String name;
    public String url;
    public String logo;
    public String category;
    public boolean favorite;
    public int parentId;

    public ChannelEntry(ChannelInfo info, boolean favorite, int parentId) {
        this.name = info.name;
        this.url = info.url;
        this.logo = info.logo;
        this.category = info.category;
        this.favorite = favorite;
        this.parentId = parentId;
    }
}
