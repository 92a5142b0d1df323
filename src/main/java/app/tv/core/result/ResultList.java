/*
 * Holds channel entries in a mutable list that starts empty; ChannelFragment.showResult displays
 * them.
 */
package app.tv.core.result;

import app.tv.core.model.ChannelEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels stored while a list loads.
 */
public class ResultList {
    public List<ChannelEntry> items = new ArrayList<>();
}
