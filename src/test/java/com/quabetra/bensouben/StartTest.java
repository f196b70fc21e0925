package com.quabetra.bensouben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

public class StartTest extends AbstractAppTest {

    @Test
    public void firstStartReadsManifestAndShowsSurveyAndPrivacyNotice() throws Exception {
        MainActivity activity = AppDriver.launch(stub);

        assertEquals("1001", activity.channleid);
        assertEquals(12, activity.versionCode);
        AlertDialog survey = AppDriver.shown(0);
        assertTrue(survey.isShowing());
        assertEquals("小调研：告诉我们您从哪个网站知道我们APP", shadowOf(survey).getTitle().toString());
        AlertDialog notice = AppDriver.shown(1);
        assertTrue(notice.isShowing());
        assertTrue(AppDriver.shows(notice, activity.getString(R.string.notice_text)));
    }

    @Test
    public void startPullsConfigFromAllThreeUrlsAndStoresIt() throws Exception {
        MainActivity activity = AppDriver.launch(stub);

        List<String> asked = new ArrayList<>();
        for (HttpUrl url : stub.requests) {
            assertEquals("1001", url.queryParameter("from"));
            assertEquals("12", url.queryParameter("ver"));
            asked.add(url.scheme() + "://" + url.host().replace(activity.urlTimeApi, "DAILY") + url.encodedPath());
        }
        Collections.sort(asked);
        assertEquals(Arrays.asList("https://203.0.113.10/api/cog.php", "https://DAILY.config-api.example/config.php",
                "https://img.baidu.com/cog.php"), asked);
        SharedPreferences setting = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        assertEquals("超速下载", setting.getString("jsxzname1", null));
        assertEquals("com.example.fastdown", setting.getString("jsxzbm1", null));
        assertEquals("com.example.fastdown.MagnetActivity", setting.getString("jsxzbmm1", null));
        assertEquals("https://download-app.example/fastdown.apk", setting.getString("jsxzdurl1", null));
        assertEquals("边下边播", setting.getString("jsxzname2", null));
        assertEquals("com.example.playdown", setting.getString("jsxzbm2", null));
        assertEquals("com.example.playdown.MagnetActivity", setting.getString("jsxzbmm2", null));
        assertEquals("https://download-app.example/playdown.apk", setting.getString("jsxzdurl2", null));
        assertEquals("https://list.search-list.example/", setting.getString("s1url", null));
        assertEquals("[\"打开\",\"复制链接\",\"超速下载\",\"边下边播\",\"迅雷下载\",\"其他下载\",\"取消\"]",
                setting.getString("menu", null));
    }
}
