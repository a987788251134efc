/*
 * Backs a reorderable list of subcategory rows, showing each entity's name and passing row taps
 * and delete taps to a SubcategoryListener as the entity id. Pressing a row's reorder icon starts
 * a drag through the ItemTouchHelper supplied by setTouchHelper, and moves come back through
 * onViewMoved, which rewrites the list order. getList returns the live list, so callers can read
 * the reordered sequence from it.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.Entity.SubcategoryEntity;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;
import com.dalrovex.walletmanager.databinding.ListManageSubcategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class SubcategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAndDragViewHelper.ActionCompletionContract {

    List<SubcategoryEntity> list;

    Context context;

    SubcategoryListener listener;

    ItemTouchHelper touchHelper;

    public SubcategoryAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<SubcategoryEntity> getList() {
        return list;
    }

    /**
     * Removing the item and then inserting it at newPosition gives the order the animation shows:
     * moving 0 to 2 in [A,B,C] yields [B,C,A].
     */
    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        SubcategoryEntity item = list.get(oldPosition);
        list.remove(oldPosition);
        list.add(newPosition, item);
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * The position is expected to match the current list, such as the layout position reported
     * through onDelete.
     */
    public void removeItem(int position){
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SubcategoryHolder) holder).bind(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubcategoryHolder(ListManageSubcategoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Only the reference is replaced; nothing is notified, so the caller must refresh the view.
     */
    public void setList(List<SubcategoryEntity> list) {
        this.list = list;
    }
    public void setListener(SubcategoryListener listener) {
        this.listener = listener;
    }
    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public interface SubcategoryListener{
        void onItemSelected(int id);
        void onDelete(int id, int layoutPosition);
    }

    public class SubcategoryHolder extends RecyclerView.ViewHolder{
        ListManageSubcategoryBinding binding;

        public SubcategoryHolder(@NonNull ListManageSubcategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SubcategoryEntity subcategory) {
            binding.nameLabel.setText(subcategory.getName());

            // Calling startDrag on ACTION_DOWN begins the drag at once, without a long press;
            // returning false leaves the touch unconsumed.
            binding.reorderImage.setOnTouchListener((view, motionEvent) -> {
                if(motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(this);
                }
                return false;
            });

            binding.deleteImage.setOnClickListener(view -> {
                // The layout position is read at click time, so it accounts for rows moved or
                // removed since this row was bound.
                if(listener != null)
                    listener.onDelete(subcategory.getId(), getLayoutPosition());
            });

            binding.getRoot().setOnClickListener(view -> {
                if(listener != null)
                    listener.onItemSelected(subcategory.getId());
            });
        }
    }
}
