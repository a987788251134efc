package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.databinding.ListDropDownTextBinding;

import java.util.List;

/**
 * A spinner of currency codes. Closed it shows the code; open, each known code shows the
 * currency's name, and any other entry (such as "Add currency") its own text.
 */
public class SpinnerCurrencyAdapter extends ArrayAdapter<String> {
    private final List<String> names = DataUtil.getCurrencyList();

    public SpinnerCurrencyAdapter(Context context, int resource, int textViewResourceId, List<String> list) {
        super(context, resource, textViewResourceId, list);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        int index = DataUtil.getCurrencyCode().indexOf(getItem(position));
        if (index >= 0) ListDropDownTextBinding.bind(view).label.setText(names.get(index));
        return view;
    }
}
