package com.quabetra.bensouben;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

public class SearchTest extends AbstractAppTest {

    @Test
    public void keywordFillsTheListFromEverySourceEachHashOnce() throws Exception {
        MainActivity activity = AppDriver.launch(stub);
        AppDriver.search(activity, stub, "LiNuX");

        Set<String> sources = new HashSet<>();
        for (String row : AppDriver.rows(activity)) {
            assertTrue(row, row.toLowerCase().contains("linux"));
            sources.add(row.replaceAll("(?s).*(來源|来源|来自)[:：]", ""));
        }
        assertTrue(sources.toString(), sources.containsAll(Arrays.asList(
                "bbddbd", "txt_NG", "tx-hphp", "sokk25", "691047", "aoyou", "btw搜")));
        assertTrue(sources.toString(), sources.contains("eusjd") || sources.contains("eusjdkw2"));
        Set<Object> hashes = new HashSet<>();
        for (Map<String, Object> item : activity.listems) {
            assertTrue(hashes.add(item.get("hash")));
        }
        // Linux Mint is listed by two sources under one hash.
        assertTrue(hashes.contains("7C9078C8C3B7301B93ECF23C1552A889F356CA1F"));
        assertEquals(9, hashes.size());
    }

    @Test
    public void keywordUnderTwoCharactersSendsNothingAndEmptiesTheList() throws Exception {
        MainActivity activity = AppDriver.launch(stub);
        AppDriver.search(activity, stub, "linux");
        int requests = stub.requests.size();

        AppDriver.search(activity, stub, "l");
        assertEquals("关键字必须大于2个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, stub.requests.size());
        ListView list = activity.findViewById(R.id.downinfolist);
        list.layout(0, 0, 480, 800); // the list's next layout
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void withoutStoredConfigTheFallbackMenuAndListServerAreUsed() throws Exception {
        stub.config = "<html>503 Service Unavailable</html>"; // no config is stored
        MainActivity activity = AppDriver.launch(stub);
        AppDriver.search(activity, stub, "大雄兔"); // search-site-a also takes it into a header
        assertEquals(Collections.singletonList("开源电影 大雄兔 1080p\n大小420 MB  來源:sokk25"), AppDriver.rows(activity));

        List<String> listServers = new ArrayList<>();
        for (HttpUrl url : stub.requests) {
            if (url.encodedPath().endsWith("/list.php")) {
                listServers.add(url.host());
            }
        }
        assertEquals(30, listServers.size());
        assertEquals(new HashSet<>(Arrays.asList("search-list.example")), new HashSet<>(listServers));
        shadowOf((ListView) activity.findViewById(R.id.downinfolist)).performItemClick(0);
        assertArrayEquals(new String[]{"打开..", "超速下载", "复制链接", "取消"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }
}
