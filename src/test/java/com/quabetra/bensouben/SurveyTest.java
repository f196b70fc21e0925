package com.quabetra.bensouben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class SurveyTest extends AbstractAppTest {

    @Test
    public void typedAnswerReachesTheServerAndIsRemembered() throws Exception {
        MainActivity activity = answer("某个论坛");
        AppDriver.settle(stub);

        assertEquals(Collections.singletonList("某个论坛"), stub.surveys);
        assertEquals("ok", activity.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("tjly", ""));
        assertSurveyAtNextStart(false);
    }

    @Test
    public void emptyAnswerIsRefusedAndAskedAgainAtNextStart() throws Exception {
        answer("");

        assertEquals("您输入为空", ShadowToast.getTextOfLatestToast());
        assertTrue(stub.surveys.isEmpty());
        assertSurveyAtNextStart(true);
    }

    @Test
    public void cancelIsRemembered() throws Exception {
        AppDriver.launch(stub);
        AppDriver.click(AppDriver.shown(0), DialogInterface.BUTTON_NEGATIVE);

        assertTrue(stub.surveys.isEmpty());
        assertSurveyAtNextStart(false);
    }

    private MainActivity answer(String text) throws Exception {
        MainActivity activity = AppDriver.launch(stub);
        AlertDialog survey = AppDriver.shown(0);
        ((EditText) shadowOf(survey).getView()).setText(text);
        AppDriver.click(survey, DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    private void assertSurveyAtNextStart(boolean asked) throws Exception {
        int before = ShadowDialog.getShownDialogs().size();
        AppDriver.launch(stub);
        // The first dialog of that start is the survey if it is asked, else the privacy notice.
        CharSequence title = shadowOf(AppDriver.shown(before)).getTitle();
        assertEquals(asked, "小调研：告诉我们您从哪个网站知道我们APP".equals(String.valueOf(title)));
    }
}
