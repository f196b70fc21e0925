package com.quabetra.bensouben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ConfigRulesTest extends AbstractAppTest {

    /** Serves the stub's config with one number changed. */
    private void serve(String key, int value) {
        JsonObject config = JsonParser.parseString(
                new String(Base64.getDecoder().decode(stub.config), StandardCharsets.UTF_8)).getAsJsonObject();
        config.addProperty(key, value);
        stub.config = Base64.getEncoder().encodeToString(config.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static AlertDialog updateDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertEquals("新版本：搜索来源更多，速度更快。", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void newerVersioncodeForcesTheUpdate() throws Exception {
        serve("versioncode", 13);
        MainActivity quit = AppDriver.launch(stub);
        AppDriver.click(updateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(quit.isFinishing());

        MainActivity update = AppDriver.launch(stub);
        AppDriver.click(updateDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://download-app.example/bensouben.apk?from=1001&ver=12&type=appb2",
                shadowOf(update).getNextStartedActivity().getDataString());
        assertTrue(update.isFinishing());
    }

    @Test
    public void newerVersioncode2OffersTheUpdate() throws Exception {
        serve("versioncode2", 13);
        MainActivity activity = AppDriver.launch(stub);
        AppDriver.click(updateDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals("https://download-app.example/bensouben.apk?from=1001&ver=12&type=app",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void versioncodeOneBansSearching() throws Exception {
        serve("versioncode", 1);
        MainActivity activity = AppDriver.launch(stub);
        int configRequests = stub.requests.size();

        AppDriver.search(activity, stub, "linux");
        assertEquals(configRequests, stub.requests.size());
        assertTrue(AppDriver.rows(activity).isEmpty());
    }

    @Test
    public void answerThatIsNotBase64JsonGivesAToast() throws Exception {
        stub.config = "<html>503 Service Unavailable</html>";
        AppDriver.launch(stub);

        assertEquals("获取更新版本信息失败。", ShadowToast.getTextOfLatestToast());
    }
}
