// Stand-in for AndroidX AppCompat (not served on the registries these machines reach):
// only what the app calls, handed to the framework's Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // Null whenever the framework has no action bar, unlike AppCompat, which builds its own.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
