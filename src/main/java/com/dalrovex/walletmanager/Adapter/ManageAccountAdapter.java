/*
 * Shows accounts with their formatted balances, each row with a drag handle, a delete button and a
 * click target. The owner supplies an ItemTouchHelper, and SwipeAndDragViewHelper calls
 * onViewMoved during drags, which reorders the held list in place. Selection and delete send the
 * row's layout position to the listener. The caller reads the reordered list back through getList.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Account;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;
import com.dalrovex.walletmanager.databinding.ListManageAccountBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts with their balances. A row is dragged by its handle to reorder the list, which
 * moves the entry in the backing list; the owner saves the order.
 */
public class ManageAccountAdapter extends RecyclerView.Adapter<ManageAccountAdapter.AccountHolder> implements SwipeAndDragViewHelper.ActionCompletionContract {
    private final Context context;
    /**
     * The list set by the owner is the one reordered by drags.
     */
    private List<Account> list = new ArrayList<>();
    private ItemTouchHelper touchHelper;
    private ManageAccountListener listener;

    public ManageAccountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list, so it reflects every move made by dragging.
     */
    public List<Account> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountHolder(ListManageAccountBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Remove then insert at the target index: [A, B, C] moving 0 to 2 becomes [B, C] and then
        // [B, C, A].
        list.add(newPosition, list.remove(oldPosition));
        // Tells RecyclerView about the move so it animates the row instead of rebinding the whole
        // list.
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * Keeps the given list itself and does not notify.
     */
    public void setList(List<Account> list) {
        this.list = list;
    }

    public void setListener(ManageAccountListener listener) {
        this.listener = listener;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        // Without a touch helper the handle does nothing.
        this.touchHelper = touchHelper;
    }

    public class AccountHolder extends RecyclerView.ViewHolder {
        private final ListManageAccountBinding binding;

        AccountHolder(ListManageAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Account account) {
            binding.nameLabel.setText(account.getName());
            binding.typeLabel.setText(Helper.getBeautifyAmount(context, account.getCurrencySymbol(), account.getBalance()));

            // Pressing the handle starts the drag at once.
            binding.reorderImage.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchHelper != null) touchHelper.startDrag(this);
                // Returns false so the touch is not consumed here.
                return false;
            });
            binding.deleteImage.setOnClickListener(v -> {
                // Positions are read at click time, so they stay right after drags move rows.
                if (listener != null) listener.onDelete(getLayoutPosition());
            });
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) listener.onItemSelected(getLayoutPosition());
            });
        }
    }

    /**
     * Positions are rows of the list the adapter holds.
     */
    public interface ManageAccountListener {
        void onItemSelected(int position);

        void onDelete(int position);
    }
}
