// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView (yanzhenjie
// SwipeRecyclerView): the list itself, without swipe menus; bindings only hold it as a
// RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
