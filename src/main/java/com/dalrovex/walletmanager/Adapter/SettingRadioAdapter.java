package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrovex.walletmanager.databinding.ListSettingRadioBinding;

import java.util.List;

/**
 * The rows of a settings option dialog, with the stored choice checked. Each option's adapter
 * says which row the stored value is.
 */
public abstract class SettingRadioAdapter extends BaseAdapter {
    protected final Context context;
    private final List<String> list;

    protected SettingRadioAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The row of the stored value.
     */
    protected abstract int getCheckedPosition();

    /**
     * The text of the stored choice, as the settings list shows it.
     */
    public String getCheckedText() {
        int position = getCheckedPosition();
        return position >= 0 && position < list.size() ? list.get(position) : "";
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListSettingRadioBinding binding = convertView == null
                ? ListSettingRadioBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListSettingRadioBinding.bind(convertView);
        binding.radioButton.setText(list.get(position));
        binding.radioButton.setChecked(position == getCheckedPosition());
        return binding.getRoot();
    }
}
