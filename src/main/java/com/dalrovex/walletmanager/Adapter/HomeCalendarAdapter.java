/*
 * Lays out a month as a grid: seven header cells, then whole weeks of days. getFirstDay steps back
 * from the month start to the preferred first day of the week. The day count is rounded up to full
 * weeks. Each day finds its CalendarRecord by day of year and shows income, expense and total.
 * Cells outside the month are dimmed. The clicked view carries its Date as tag for the listener.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.CalendarRecord;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListCalendarHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListCalendarItemBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The home calendar's month grid: a row of week day names, then whole weeks of days from the week
 * that holds the month's first day, as HomeCalendarViewModel counts them. Each day shows its
 * income, expense and total and carries its Date as tag for the click listener.
 */
public class HomeCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Positions 0 to 6 are HEADER cells and every later position is a DAY cell.
     */
    private static final int HEADER = 0, DAY = 1;
    private final Context context;
    private List<CalendarRecord> list = new ArrayList<>();
    /**
     * Any date inside the wanted month; the grid is worked out from it on every count and bind.
     */
    private Date date = new Date();
    private OnItemClickListener listener;

    public HomeCalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * The first day in the grid: the month start, moved back to the first day of its week.
     */
    private Date getFirstDay() {
        Date monthStart = DateUtil.getStartDate(context, date, 2);
        // floorMod keeps the offset in 0..6 when the week start comes after the month's first day.
        // Day of week 1 with first day of week 2 gives floorMod(-1, 7) = 6, so the grid starts six
        // days earlier.
        int preCount = Math.floorMod(DateUtil.getDayOfWeek(monthStart) - PreferencesUtil.getFirstDayOfWeek(context), 7);
        return DateUtil.incrementDate(monthStart, 0, -preCount);
    }

    @Override
    public int getItemCount() {
        Date first = getFirstDay();
        Date end = DateUtil.getEndDate(context, date, 2);
        int days = DateUtil.getNumberOfDays(new Date[]{first, end});
        // Rounds up to whole weeks and adds the header row. 33 days gives (33 + 6) / 7 * 7 = 35,
        // so 42 items.
        return 7 + (days + 6) / 7 * 7;
    }

    @Override
    public int getItemViewType(int position) {
        return position < 7 ? HEADER : DAY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // Header cells start at the grid's first day, so the weekday names follow the
            // preferred week start.
            Date day = DateUtil.incrementDate(getFirstDay(), 0, position);
            ((HeaderHolder) holder).binding.weekLabel.setText(DateUtil.formatDate(day, "EEE"));
        } else {
            ((DayHolder) holder).bind(DateUtil.incrementDate(getFirstDay(), 0, position - 7));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == HEADER) {
            return new HeaderHolder(ListCalendarHeaderBinding.inflate(inflater, parent, false));
        }
        return new DayHolder(ListCalendarItemBinding.inflate(inflater, parent, false));
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setList(List<CalendarRecord> list) {
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view);
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        ListCalendarHeaderBinding binding;

        HeaderHolder(ListCalendarHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class DayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListCalendarItemBinding binding;

        DayHolder(ListCalendarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        void bind(Date day) {
            // The tag lets the listener read the date from the clicked view alone.
            binding.getRoot().setTag(day);
            binding.dayLabel.setText(String.valueOf(DateUtil.getDayOfMonth(day)));
            // Days of the weeks around the month are dimmed.
            binding.getRoot().setAlpha(DateUtil.isWithinPeriod(day, DateUtil.getStartDate(context, date, 2), DateUtil.getEndDate(context, date, 2)) ? 1f : 0.4f);
            // A preference value of 1 picks the green income color; any other value uses the
            // default income color.
            binding.incomeLabel.setTextColor(ContextCompat.getColor(context, PreferencesUtil.getIncomeExpenseColorSettings(context) == 1 ? R.color.income_green : R.color.income));
            CalendarRecord record = null;
            for (CalendarRecord r : list) {
                // Records match by day-of-year number alone; the first match ends the search.
                if (r.getDate() == DateUtil.getDayOfYear(day)) {
                    record = r;
                    break;
                }
            }
            // A record with zero income and zero expense counts as no record.
            boolean hasRecord = record != null && (record.getIncome() != 0 || record.getExpense() != 0);
            binding.incomeLabel.setVisibility(hasRecord && record.getIncome() != 0 ? View.VISIBLE : View.INVISIBLE);
            binding.expenseLabel.setVisibility(hasRecord && record.getExpense() != 0 ? View.VISIBLE : View.INVISIBLE);
            // INVISIBLE rather than GONE keeps every cell the same height in the grid.
            binding.totalLabel.setVisibility(hasRecord ? View.VISIBLE : View.INVISIBLE);
            if (hasRecord) {
                binding.incomeLabel.setText(Helper.getBeautifyAmount(record.getIncome()));
                binding.expenseLabel.setText(Helper.getBeautifyAmount(record.getExpense()));
                // The total is the plain sum of the two stored fields.
                binding.totalLabel.setText(Helper.getBeautifyAmount(record.getIncome() + record.getExpense()));
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) listener.OnItemClick(view);
        }
    }
}
