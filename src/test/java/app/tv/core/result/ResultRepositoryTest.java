/*
 * Writes a small playlist to a temporary file and checks that requestResult reports only the two
 * complete channels, in file order, with name, URL, logo and group parsed.
 */
package app.tv.core.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.tv.channel.model.ChannelInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ResultRepositoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsChannelsAndSkipsWhatIsNotOne() throws Exception {
        File m3u = folder.newFile("list.m3u");
        // The orphan URL comes before any #EXTINF, the option and blank lines sit between an
        // #EXTINF and its URL, the quoted group holds a comma, and the last #EXTINF has no URL, so
        // only two channels result.
        Files.write(m3u.toPath(), String.join("\n",
                "#EXTM3U",
                "http://s/orphan",
                "#EXTINF:-1 tvg-logo=\"http://l/a.png\" group-title=\"News, World\",Canal 1 ",
                "#EXTVLCOPT:http-user-agent=x",
                "",
                "http://s/1",
                "#EXTINF:-1,Canal 2",
                "http://s/2",
                "#EXTINF:-1 group-title=\"X\",Dangling").getBytes("UTF-8"));
        List<ChannelInfo> found = new ArrayList<>();

        new ResultRepository().requestResult(m3u.getPath(), found::add);

        assertEquals(2, found.size());
        ChannelInfo first = found.get(0);
        // The name's trailing space is trimmed.
        assertEquals("Canal 1", first.name);
        assertEquals("http://s/1", first.url);
        assertEquals("http://l/a.png", first.logo);
        assertEquals("News, World", first.category);
        assertEquals("Canal 2", found.get(1).name);
        assertEquals("http://s/2", found.get(1).url);
        // Canal 2 has no attributes, so its logo and category are null.
        assertNull(found.get(1).logo);
        assertNull(found.get(1).category);
    }
}
