package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.databinding.ListSearchWalletBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's wallet choice: a row with a check box for each wallet. A tap checks or
 * unchecks the row; the checked ids are kept here until the caller reads them.
 */
public class SearchWalletAdapter extends BaseAdapter {
    List<Wallet> list;
    List<Integer> ids;
    Context context;

    public SearchWalletAdapter(List<Wallet> list, List<Integer> ids, Context context) {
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
        ListSearchWalletBinding binding = convertView == null
                ? ListSearchWalletBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListSearchWalletBinding.bind(convertView);
        Wallet wallet = list.get(position);
        Integer id = wallet.getId();
        binding.nameLabel.setText(wallet.getName());
        binding.imageView.setImageResource(DataUtil.getWalletIcon(wallet.getIcon()));
        ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(wallet.getColor()));
        binding.checkbox.setChecked(ids.contains(id));
        binding.getRoot().setOnClickListener(v -> {
            if (!ids.remove(id)) ids.add(id);
            binding.checkbox.setChecked(ids.contains(id));
        });
        return binding.getRoot();
    }
}
