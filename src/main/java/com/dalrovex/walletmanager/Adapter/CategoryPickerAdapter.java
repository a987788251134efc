/*
 * Binds a flat, mixed list of Category and Subcategory objects to two row layouts, choosing the
 * layout by each element's class. The owner sets the list, the chosen ids and a listener, then
 * notifies the change itself. Each bind marks a row as checked from the two ids. A click sends the
 * bound object to the listener, with categories and subcategories going to separate callbacks.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.Subcategory;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.databinding.ListCategoryBinding;
import com.dalrovex.walletmanager.databinding.ListSubcategoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The category picker's rows: categories (Category) each followed by its subcategories
 * (Subcategory). The chosen category, or subcategory when one is set, is shown checked.
 */
public class CategoryPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements are in display order, and each category's subcategories follow it directly; the
     * subcategory branch line depends on that order.
     */
    List<Object> list = new ArrayList<>();
    Context context;
    /**
     * id is the chosen category's id and subcategoryId the chosen subcategory's id. A
     * subcategoryId of 0 means no subcategory is chosen, which is what lets a category show as
     * checked.
     */
    int id, subcategoryId;
    CategoryPickerListener listener;

    public CategoryPickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a Category and type 1 is any other element; onCreateViewHolder builds a holder
        // from the type and onBindViewHolder casts it, so the two must agree.
        return list.get(position) instanceof Category ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder was created for this position's view type, so the casts match the element's
        // class.
        if (holder instanceof CategoryHolder) ((CategoryHolder) holder).bind((Category) list.get(position));
        else ((SubcategoryHolder) holder).bind((Subcategory) list.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) return new CategoryHolder(ListCategoryBinding.inflate(inflater, parent, false));
        return new SubcategoryHolder(ListSubcategoryBinding.inflate(inflater, parent, false));
    }

    /**
     * Keeps the list by reference; the caller notifies the change.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setListener(CategoryPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by both holders: the checked state swaps the circle background and shows or hides the
     * tick, and GONE also frees the tick's space.
     */
    private static void check(View wrapper, View image, boolean checked) {
        wrapper.setBackgroundResource(checked ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
        image.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        ListCategoryBinding binding;

        CategoryHolder(ListCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Category category) {
            binding.categoryLabel.setText(category.getName(context));
            binding.imageView.setImageResource(DataUtil.getCategoryIcons().get(category.getIcon()));
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(category.getColor()));
            // A category shows checked only while no subcategory is chosen, so picking a
            // subcategory unchecks its parent.
            check(binding.doneWrapper, binding.doneImage, subcategoryId == 0 && id == category.getId());
            // The listener is set again on every bind so a recycled row reports the item it now
            // shows. A null listener turns clicks into no-ops.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) listener.onCategorySelected(category);
            });
        }
    }

    class SubcategoryHolder extends RecyclerView.ViewHolder {
        ListSubcategoryBinding binding;

        SubcategoryHolder(ListSubcategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Subcategory subcategory, int position) {
            binding.categoryLabel.setText(subcategory.getName());
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(subcategory.getColor()));
            // The branch line runs on below a subcategory that has another one under it.
            boolean last = position + 1 >= list.size() || !(list.get(position + 1) instanceof Subcategory);
            // For rows [C1, S1, S2, C2], S1 shows the line because S2 follows it, and S2 hides it
            // because C2 follows. INVISIBLE keeps the row height the same either way.
            binding.caretBottomImage.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
            // Only the subcategory id is compared; the category id plays no part here.
            check(binding.doneWrapper, binding.doneImage, subcategoryId == subcategory.getId());
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) listener.onSubcategorySelected(subcategory);
            });
        }
    }

    public interface CategoryPickerListener {
        void onCategorySelected(Category category);

        void onSubcategorySelected(Subcategory subcategory);
    }
}
