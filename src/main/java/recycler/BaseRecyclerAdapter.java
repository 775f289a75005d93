package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows bind themselves; a row click reaches onItemClickListener.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public OnItemClickListener onItemClickListener;
    protected int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Object item);
    }
}
