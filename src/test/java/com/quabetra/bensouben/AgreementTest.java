package com.quabetra.bensouben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class AgreementTest extends AbstractAppTest {

    @Test
    public void agreeingToThePrivacyNoticeIsRemembered() throws Exception {
        MainActivity first = AppDriver.launch(stub);
        AlertDialog notice = AppDriver.shown(1);
        AppDriver.click(notice, DialogInterface.BUTTON_POSITIVE);
        assertFalse(notice.isShowing());
        assertFalse(first.isFinishing());

        AppDriver.launch(stub);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertFalse(AppDriver.shows(AppDriver.shown(2), first.getString(R.string.notice_text)));
    }

    @Test
    public void refusingThePrivacyNoticeClosesTheApp() throws Exception {
        MainActivity activity = AppDriver.launch(stub);
        AlertDialog notice = AppDriver.shown(1);
        AppDriver.click(notice, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noticeLinksOpenTheAgreementAndPrivacyPolicyThatShowTheirText() throws Exception {
        MainActivity activity = AppDriver.launch(stub);
        View notice = AppDriver.shown(1).getWindow().getDecorView();

        assertScreen(activity, notice, R.string.xieyi_link, XieYiActivity.class, R.string.xieyi_text);
        assertScreen(activity, notice, R.string.yinsi_link, YinSiActivity.class, R.string.yinsi_text);
    }

    private static void assertScreen(MainActivity activity, View notice, int link, Class<? extends Activity> screen,
                                     int text) {
        ArrayList<View> links = new ArrayList<>();
        notice.findViewsWithText(links, activity.getString(link), View.FIND_VIEWS_WITH_TEXT);
        links.get(links.size() - 1).performClick(); // the notice's text names the links before they stand
        // The links start their screens from the application's context.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());

        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        opened.getWindow().getDecorView().findViewsWithText(shown, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isShown());
    }

    @Test
    public void agreementBoxEnablesAndDisablesSearch() throws Exception {
        MainActivity activity = AppDriver.launch(stub);
        Button search = activity.findViewById(R.id.button);
        CheckBox box = activity.findViewById(R.id.checkBox);
        assertFalse(search.isEnabled());

        box.performClick();
        assertTrue(search.isEnabled());
        box.performClick();
        assertFalse(search.isEnabled());
    }
}
