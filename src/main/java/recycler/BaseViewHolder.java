/*
 * A base list row. Subclasses override bind to fill their views for a position, as
 * BaseRecyclerAdapter calls it, and may route row clicks through setItemListener.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds itself by position; clicks on the row go to the listener it registers.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Empty by default, so a row without an override keeps its inflated state.
     */
    public void bind(int position) {
    }

    public void setItemListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * Clicks on the rows of the chat list.
     */
    public interface ChatBoxItemListener<T> {
        void onItemClick(int position, T item);

        /**
         * An empty default, so only listeners that need long presses have to implement it.
         */
        default void onItemLongClick(int position, T item, View itemView) {
        }
    }
}
