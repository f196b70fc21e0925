package com.quabetra.bensouben;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Runs the app as a user does, against the stub server: used by the tests and by Launcher. */
final class AppDriver {

    /** Longer than the pauses between the search's batches of requests. */
    private static final long QUIET_MILLIS = 3000;

    private AppDriver() {
    }

    /** Starts MainActivity as the launcher does and waits until its config requests are answered. */
    static MainActivity launch(StubServer stub) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(stub);
        return activity;
    }

    /** Runs the main thread until no request has come to the stub server for a while. */
    static void settle(StubServer stub) throws InterruptedException {
        long since = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        } while (System.currentTimeMillis() - Math.max(since, stub.lastRequest) < QUIET_MILLIS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialogs shown in this test, in order: at first start 0 is the survey, 1 the privacy notice. */
    static AlertDialog shown(int index) {
        return (AlertDialog) ShadowDialog.getShownDialogs().get(index);
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the keyword into the focused box, ticks the agreement if needed and taps search. */
    static void search(MainActivity activity, StubServer stub, String keyword) throws InterruptedException {
        EditText editText = activity.findViewById(R.id.editText1);
        editText.requestFocus();
        shadowOf(activity).setCurrentFocus(editText); // Robolectric's activity reports only this focus
        editText.setText(keyword);
        CheckBox checkBox = activity.findViewById(R.id.checkBox);
        if (!checkBox.isChecked()) {
            checkBox.performClick();
        }
        activity.findViewById(R.id.button).performClick();
        settle(stub);
    }

    /** The text of each row of the result list, as the list shows it. */
    static List<String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.downinfolist);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.listInfo);
            rows.add(row.getText().toString());
        }
        return rows;
    }

    /** Whether the dialog shows a view with this text. */
    static boolean shows(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
