package recycler;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows bind themselves; a row click reaches onItemClickListener.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public OnItemClickListener onItemClickListener;
    private int selectedPosition = -1;

    /** The highlighted row, -1 for none. */
    public int selectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    protected int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Object item);
    }
}
