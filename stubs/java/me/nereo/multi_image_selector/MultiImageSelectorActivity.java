// Stand-in for the app's fork of MultiImageSelector (me.nereo.multi_image_selector, a library
// module): me.nereo.multi_image_selector.MultiImageSelectorActivity.
// Shows no gallery. On create it answers at once with the paths a test put in nextSelection
// (at most the "max_select_count" extra, when that is above 0): RESULT_OK with the paths as the
// String ArrayList extra EXTRA_RESULT ("select_result"), or RESULT_CANCELED when the list is empty.
// nextSelection is emptied once used. The activity must be declared in the app's manifest.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {
    /** Result extra: ArrayList<String> of the chosen file paths. */
    public static final String EXTRA_RESULT = "select_result";
    /** Request extra: the most paths to return. */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";

    /** Test-only: the file paths the next picker run chooses. */
    public static final List<String> nextSelection = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> chosen;
        synchronized (nextSelection) {
            chosen = new ArrayList<>(nextSelection);
            nextSelection.clear();
        }
        int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 0);
        if (max > 0 && chosen.size() > max) {
            chosen = new ArrayList<>(chosen.subList(0, max));
        }
        if (chosen.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, chosen));
        }
        finish();
    }
}
