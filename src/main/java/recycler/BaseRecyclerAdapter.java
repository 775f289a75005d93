/*
 * A base adapter whose holders bind themselves: onBindViewHolder only forwards the position to
 * BaseViewHolder.bind. It also holds a public item click listener and a selected position, neither
 * of which the adapter itself changes.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatec.base.BaseApplication;

import utils.DimenUtil;

/**
 * An adapter whose rows bind themselves; a row click reaches onItemClickListener. The selected
 * row (-1 for none) is the host's to set and read.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Set by the host; the base class only stores it.
     */
    public OnItemClickListener onItemClickListener;
    protected int selectedPosition = -1;

    /** The highlighted row, -1 for none. */
    public int selectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int dpToPx(float dp) {
        // Uses the application context, so it works before any view exists.
        return DimenUtil.dp2px(BaseApplication.getContext(), dp);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Object item);
    }
}
