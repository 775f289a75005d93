// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (androidx.viewpager2:viewpager2): a
// ViewPager2 adapter whose pages are fragments. Each page's fragment is created once by
// createFragment and added, through the framework FragmentManager, to the page's container once
// that container is attached to the window: the child manager of the hosting fragment, or the
// activity's manager. The real class takes a FragmentActivity; here the host is a framework
// Activity.
package androidx.viewpager2.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final Fragment mParent;
    private final Activity mActivity;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    private final Set<Fragment> mPlaced = new HashSet<>();

    public FragmentStateAdapter(@NonNull Fragment fragment) {
        mParent = fragment;
        mActivity = null;
    }

    public FragmentStateAdapter(@NonNull Activity activity) {
        mParent = null;
        mActivity = activity;
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public final FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(position, fragment);
        }
        if (mPlaced.contains(fragment)) {
            return;
        }
        FrameLayout container = holder.getContainer();
        Fragment page = fragment;
        if (container.isAttachedToWindow()) {
            place(page, container, position);
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (mFragments.get(position) == page) {
                    place(page, container, position);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull FragmentViewHolder holder) {
        int position = holder.getAdapterPosition();
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            return;
        }
        mFragments.remove(position);
        // Unlike the library's adapter, which saves a removed page fragment's state and restores
        // it when that page is bound again, this stub drops the fragment and keeps nothing, so the
        // next bind at this position calls createFragment for a fresh one.
        if (mPlaced.remove(fragment)) {
            fragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void place(Fragment fragment, FrameLayout container, int position) {
        if (mPlaced.add(fragment)) {
            fragmentManager().beginTransaction()
                    .add(container.getId(), fragment, "f" + position)
                    .commit();
        }
    }

    private FragmentManager fragmentManager() {
        return mParent != null ? mParent.getChildFragmentManager() : mActivity.getFragmentManager();
    }
}
