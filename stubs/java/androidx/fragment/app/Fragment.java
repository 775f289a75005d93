// Stand-in for androidx.fragment.app.Fragment (androidx.fragment:fragment): the framework's
// android.app.Fragment plus the androidx member that callers use. Fragments are managed by the
// framework FragmentManager, so requireActivity() returns the framework Activity.
package androidx.fragment.app;

import android.app.Activity;

import androidx.annotation.NonNull;

public class Fragment extends android.app.Fragment {
    public Fragment() {
    }

    @NonNull
    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
