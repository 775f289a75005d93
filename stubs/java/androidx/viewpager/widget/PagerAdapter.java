// Stand-in for androidx.viewpager.widget.PagerAdapter (androidx.viewpager:viewpager): supplies the
// pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class PagerAdapter {
    /** The pager showing this adapter, told about data changes. */
    ViewPager mViewPager;

    public abstract int getCount();

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object object);

    public void notifyDataSetChanged() {
        // Unlike the library, no registered DataSetObservers are called here; only the pager is
        // told.
        if (mViewPager != null) {
            mViewPager.dataSetChanged();
        }
    }
}
