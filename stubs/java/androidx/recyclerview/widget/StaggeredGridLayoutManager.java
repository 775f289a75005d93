// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (androidx.recyclerview:recyclerview):
// only its item LayoutParams type with the span index, the one part that callers name (a cast in
// SpacingItemDecoration). No line uses it as a layout manager.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    private StaggeredGridLayoutManager() {
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        int mSpanIndex = -1;

        LayoutParams(int width, int height) {
            super(width, height);
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
