package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.databinding.ListSearchCategoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's category choice: a row with a check box for each category. A tap checks or
 * unchecks the row; the checked ids are kept here until the caller reads them.
 */
public class SearchCategoryAdapter extends BaseAdapter {
    List<Category> list;
    List<Integer> ids;
    Context context;

    public SearchCategoryAdapter(List<Category> list, List<Integer> ids, Context context) {
        this.list = list;
        // A copy, so the screen's filter changes only when the caller takes the ids.
        this.ids = new ArrayList<>(ids);
        this.context = context;
    }

    public List<Integer> getIds() {
        return ids;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListSearchCategoryBinding binding = convertView == null
                ? ListSearchCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListSearchCategoryBinding.bind(convertView);
        Category category = list.get(position);
        Integer id = category.getId();
        binding.nameLabel.setText(category.getName(context));
        binding.imageView.setImageResource(DataUtil.getCategoryIcons().get(category.getIcon()));
        ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(category.getColor()));
        binding.checkbox.setChecked(ids.contains(id));
        binding.getRoot().setOnClickListener(v -> {
            if (!ids.remove(id)) ids.add(id);
            binding.checkbox.setChecked(ids.contains(id));
        });
        return binding.getRoot();
    }
}
