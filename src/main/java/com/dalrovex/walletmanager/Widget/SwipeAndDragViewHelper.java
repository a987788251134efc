package com.dalrovex.walletmanager.Widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of a list be dragged up and down to reorder them, by a long press or by the
 * owner's startDrag. A row only moves over rows of its own view type, and the contract moves the
 * entry in its list. Rows are not swiped.
 */
public class SwipeAndDragViewHelper extends ItemTouchHelper.Callback {
    private final ActionCompletionContract contract;

    public SwipeAndDragViewHelper(ActionCompletionContract contract) {
        this.contract = contract;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != target.getItemViewType()) return false;
        contract.onViewMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * The owner of the list: moves the entry at oldPosition to newPosition and notifies the move.
     */
    public interface ActionCompletionContract {
        void onViewMoved(int oldPosition, int newPosition);
    }
}
