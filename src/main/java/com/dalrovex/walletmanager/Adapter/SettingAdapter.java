/*
 * Shows the settings screen from a mixed list: Strings become headers, and SettingItems become
 * plain or toggle rows depending on isToggle. For rows whose detail is SettingItem.CURRENT_VALUE,
 * the title is matched against string resources and the matching SettingRadioAdapter subclass
 * supplies the checked text. This keeps the list and the option dialogs on one mapping from stored
 * value to row. setList and setPremium change state without notifying, so the caller must refresh.
 * Taps go to SettingListener with the adapter position, and a toggle row is rebound after the
 * listener returns.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.SettingItem;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.databinding.ListHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListSettingBinding;
import com.dalrovex.walletmanager.databinding.ListSettingPasscodeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings list: Strings are section headers, SettingItems are rows. A row whose detail is
 * SettingItem.CURRENT_VALUE shows the stored value of its setting, and a toggle row shows its
 * switch. Premium-only rows carry the pro icon until premium is bought.
 */
public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: HEADER for Strings, and ROW or TOGGLE for a SettingItem, chosen by isToggle.
     */
    private static final int HEADER = 0, ROW = 1, TOGGLE = 2;

    private final Context context;
    private List<Object> list = new ArrayList<>();
    private SettingListener listener;
    /**
     * False until setPremium(true), so premium-only rows show the pro icon by default.
     */
    private boolean premium;

    public SettingAdapter(Context context) {
        this.context = context;
    }

    /**
     * The text of a setting's stored value, found by the row's title.
     */
    private String getCurrentValue(String title) {
        // Titles are compared as localized text, so a row's title must be exactly the resource
        // string used here to get its value.
        Context c = context;
        if (title.equals(c.getString(R.string.set_first_day_of_week)))
            return new SettingWeekDayAdapter(c, DataUtil.getFirstDayOfWeekData(c)).getCheckedText();
        if (title.equals(c.getString(R.string.set_first_day_of_month)))
            return new SettingMonthDayAdapter(c, DataUtil.getFirstDayOfMonthData(c)).getCheckedText();
        if (title.equals(c.getString(R.string.startup_screen)))
            return new SettingStartupScreenAdapter(c, DataUtil.getStartupScreenData(c)).getCheckedText();
        if (title.equals(c.getString(R.string.language)))
            return new SettingLanguageAdapter(c, DataUtil.getLanguageData(c)).getCheckedText();
        // The passcode row has no option adapter and shows on or off from
        // PreferencesUtil.checkPasscode.
        if (title.equals(c.getString(R.string.passcode)))
            return c.getString(PreferencesUtil.checkPasscode(c) ? R.string.on : R.string.off);
        if (title.equals(c.getString(R.string.theme)))
            return new SettingThemeAdapter(c, DataUtil.getThemeModeData(c)).getCheckedText();
        if (title.equals(c.getString(R.string.income_expense_color)))
            return new SettingIncomeExpenseColorSettingAdapter(c, DataUtil.getIncomeExpenseColorSettingsData(c)).getCheckedText();
        if (title.equals(c.getString(R.string.keyboard_zero_settings)))
            return new SettingZeroSettingAdapter(c, DataUtil.getZeroSettingsData(c)).getCheckedText();
        if (title.equals(c.getString(R.string.currency_format)))
            return new SettingCurrencyFormatAdapter(c, DataUtil.getCurrencyFormatData(c)).getCheckedText();
        // An unmatched title gives an empty detail, and onBindViewHolder then hides the detail
        // label.
        return "";
    }

    /**
     * The options that only premium users may change (SettingActivity sends others to the
     * premium screen).
     */
    private boolean isPremiumOnly(String title) {
        return title.equals(context.getString(R.string.set_first_day_of_week))
                || title.equals(context.getString(R.string.set_first_day_of_month))
                || title.equals(context.getString(R.string.startup_screen));
    }

    private boolean isToggleOn(String title) {
        // Only the carry_over title reads the carry-over preference. Every other toggle row shows
        // the future-balance exclusion preference.
        return title.equals(context.getString(R.string.carry_over)) ? PreferencesUtil.isCarryOverOn(context)
                : PreferencesUtil.isFutureBalanceExcluded(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        // Anything that is not a SettingItem is treated as a header and later cast to String.
        if (item instanceof SettingItem) return ((SettingItem) item).isToggle() ? TOGGLE : ROW;
        return HEADER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = list.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.headerLabel.setText((String) item);
            return;
        }
        SettingItem setting = (SettingItem) item;
        // The stored value is read again on every bind, so notifying a row shows the new value
        // after a dialog changes it.
        String detail = SettingItem.CURRENT_VALUE.equals(setting.getDetail()) ? getCurrentValue(setting.getTitle()) : setting.getDetail();
        // The pro icon shows only while premium is false and the title is one of the three
        // premium-only options.
        boolean pro = !premium && isPremiumOnly(setting.getTitle());
        // The position is read at click time, not captured at bind time, because rows can move
        // after binding. NO_POSITION, a row being removed or not yet laid out, is ignored.
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, at);
                // A toggle row changes its setting in place, so its switch is read again.
                if (setting.isToggle()) notifyItemChanged(at);
            }
        });
        // The holder class follows the view type. A toggle row uses the passcode layout, which
        // carries the switch.
        if (holder instanceof ToggleHolder) {
            ListSettingPasscodeBinding binding = ((ToggleHolder) holder).binding;
            binding.settingLabel.setText(setting.getTitle());
            binding.detailLabel.setText(detail);
            binding.detailLabel.setVisibility(detail.isEmpty() ? View.GONE : View.VISIBLE);
            binding.proIcon.setVisibility(pro ? View.VISIBLE : View.GONE);
            // The switch shows the stored preference rather than keeping its own state, so the
            // rebind after a click reflects whatever the listener saved.
            binding.switchView.setChecked(isToggleOn(setting.getTitle()));
        } else {
            ListSettingBinding binding = ((RowHolder) holder).binding;
            binding.settingLabel.setText(setting.getTitle());
            binding.detailLabel.setText(detail);
            binding.detailLabel.setVisibility(detail.isEmpty() ? View.GONE : View.VISIBLE);
            binding.proIcon.setVisibility(pro ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than HEADER or TOGGLE gets a plain row.
        if (viewType == HEADER) return new HeaderHolder(ListHeaderBinding.inflate(inflater, parent, false));
        if (viewType == TOGGLE) return new ToggleHolder(ListSettingPasscodeBinding.inflate(inflater, parent, false));
        return new RowHolder(ListSettingBinding.inflate(inflater, parent, false));
    }

    /**
     * Replaces the rows; the caller notifies.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    /**
     * With premium the pro icons go; the caller notifies.
     */
    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public interface SettingListener {
        void onItemClick(View view, int position);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ListHeaderBinding binding;

        HeaderHolder(ListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ListSettingBinding binding;

        RowHolder(ListSettingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ToggleHolder extends RecyclerView.ViewHolder {
        final ListSettingPasscodeBinding binding;

        ToggleHolder(ListSettingPasscodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
