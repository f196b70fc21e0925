package com.quabetra.bensouben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

public class ResultActionsTest extends AbstractAppTest {

    private static final String HASH = "3FA5157FEA7714F4AF1467A3A91AE75E46E2C3E8";
    private static final String MAGNET = "magnet:?xt=urn:btih:" + HASH;

    private MainActivity activity;

    @Before
    public void searchForUbuntu() throws Exception {
        activity = AppDriver.launch(stub);
        AppDriver.search(activity, stub, "ubuntu");
    }

    /** Taps the only result and the menu entry that the config names. */
    private void choose(String entry) {
        shadowOf((ListView) activity.findViewById(R.id.downinfolist)).performItemClick(0);
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        menu.clickOnItem(Arrays.asList(menu.getItems()).indexOf(entry));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuEntriesCopyAndOpenTheMagnetLink() {
        choose("复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MAGNET, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        choose("打开");
        assertEquals(MAGNET, started().getDataString());
        choose("其他下载");
        assertEquals(MAGNET, started().getDataString());
        choose("迅雷下载");
        assertEquals("thunder://" + Base64.encodeToString(("AAmagnet:?xt=urn:btih:" + HASH + "ZZ").getBytes(),
                Base64.NO_WRAP), started().getDataString());

        choose("超速下载");
        Intent app = started();
        assertEquals(MAGNET, app.getDataString());
        assertEquals("com.example.fastdown/com.example.fastdown.MagnetActivity", app.getComponent().flattenToString());
        choose("边下边播");
        app = started();
        assertEquals(MAGNET, app.getDataString());
        assertEquals("com.example.playdown/com.example.playdown.MagnetActivity", app.getComponent().flattenToString());

        choose("取消");
        assertNull(started());
    }

    @Test
    public void missingDownloadAppOffersItsInstall() {
        ShadowApplication application = shadowOf(activity.getApplication());
        String[][] apps = {{"超速下载", "https://download-app.example/fastdown.apk"},
                {"边下边播", "https://download-app.example/playdown.apk"}};
        for (String[] app : apps) {
            application.checkActivities(true);
            choose(app[0]);
            assertNull(started());
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("需要安装第三方专业下载工具，安装后即可进行畅快的下载、预览体验，是否安装？",
                    shadowOf(prompt).getMessage().toString());

            application.checkActivities(false); // a browser takes the download
            AppDriver.click(prompt, DialogInterface.BUTTON_POSITIVE);
            assertEquals(app[1], started().getDataString());
        }
    }
}
