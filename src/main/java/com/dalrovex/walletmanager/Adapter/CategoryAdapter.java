/*
 * Shows editable categories in a list where rows can be reordered by dragging a handle, and where
 * edit, delete and row taps are forwarded by position to a CategoryListener. The adapter
 * implements SwipeAndDragViewHelper.ActionCompletionContract so that helper can report moves.
 * Drags start through an ItemTouchHelper supplied by setTouchHelper, which must be set before any
 * handle is touched. Reordering changes the list object that getList returns, so callers read the
 * new order from it.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;
import com.dalrovex.walletmanager.databinding.ListManageCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAndDragViewHelper.ActionCompletionContract {

    List<Category> list;
    Context context;
    /**
     * Set from outside after construction; used only to start drags from the reorder handle.
     */
    private ItemTouchHelper touchHelper;
    CategoryListener listener;

    public CategoryAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public List<Category> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CategoryHolder)holder).bind(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(ListManageCategoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }
    public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ListManageCategoryBinding binding;
        CategoryHolder(ListManageCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Category category) {
            String title = category.getName(context);
            int num = category.getSubcategoryCount();

            binding.nameLabel.setText(title);
            // Counts above one take the plural string; one and zero both take the singular string.
            if(num > 1) binding.subcategoryLabel.setText(context.getResources().getString(R.string.plural_num_subcategory, num));
            else binding.subcategoryLabel.setText(context.getResources().getString(R.string.singular_num_subcategory, num));
            binding.imageView.setImageResource(DataUtil.getCategoryIcons().get(category.getIcon()));
            // The stored category color must be a string Color.parseColor accepts.
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(category.getColor()));

            // Touching the reorder handle starts dragging this row
            binding.reorderImage.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Starting on ACTION_DOWN begins the drag at once instead of waiting for a
                    // long press.
                    touchHelper.startDrag(this);
                }
                // Returning false leaves the touch unconsumed, so the event continues to other
                // handlers.
                return false;
            });

            binding.editImage.setOnClickListener(this);
            binding.deleteImage.setOnClickListener(this);

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Delete and edit icons are matched by view id; any other view with this listener, the
            // row root here, counts as selecting the category.
            if(listener != null){
                if(view.getId() == R.id.deleteImage){
                    listener.onDelete(getLayoutPosition());
                }
                else if(view.getId() == R.id.editImage){
                    listener.onEdit(getLayoutPosition());
                }
                else listener.onItemSelected(getLayoutPosition());
            }
        }
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Moves by remove-then-insert so entries between the two positions shift by one; e.g.
        // moving 0 to 2 turns [A,B,C] into [B,C,A]. notifyItemMoved then animates just that row.
        Category category = list.get(oldPosition);
        list.remove(oldPosition);
        list.add(newPosition, category);
        notifyItemMoved(oldPosition, newPosition);
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }
    /**
     * Positions are layout positions, which match list indices because this adapter has no extra
     * rows.
     */
    public interface CategoryListener {
        void onItemSelected(int pos);
        void onDelete(int position);
        void onEdit(int position);
    }
}
