/*
 * Runs the transaction search screen: a free-text query plus optional category, wallet and
 * date-range filters, all held in SearchViewModel. Every path that changes a filter or submits
 * text ends in viewModel.search with the current trimmed query, so results always combine the text
 * and whatever filters are set at that moment. LiveData observers registered in setUpLayout then
 * repaint the three filter chips, the result list and the summary line. Tapping a result opens
 * either a transaction or a debt detail screen, and each onStart re-runs the search and may first
 * show the passcode screen after the app returns from the background.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.SearchAdapter;
import com.dalrovex.walletmanager.Adapter.SearchCategoryAdapter;
import com.dalrovex.walletmanager.Adapter.SearchWalletAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Model.SearchTrans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.SearchViewModel;
import com.dalrovex.walletmanager.Widget.BottomDateDialog;
import com.dalrovex.walletmanager.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Acts as its own listener for the keyboard search action, the filter chip clicks, result taps
 * from SearchAdapter and the range chosen in BottomDateDialog.
 */
public class SearchActivity extends AppCompatActivity implements TextView.OnEditorActionListener,
        View.OnClickListener, SearchAdapter.SearchListener, BottomDateDialog.BottomDateListener {
    /**
     * The binding, view model and adapter are all set in onCreate and used by every callback
     * afterward.
     */
    ActivitySearchBinding binding;
    SearchViewModel viewModel;
    SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The adapter must exist before setUpLayout registers the list observer, because that
        // observer hands each new result list to this adapter.
        adapter = new SearchAdapter(this);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        setUpLayout();
        setUpBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appEngine = (AppEngine) getApplication();
        // The background flag is cleared before PasscodeActivity is started, so the passcode
        // screen is shown only once per return from the background rather than on every later
        // onStart.
        if (appEngine.wasInBackground()) {
            appEngine.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        // Searching on every start refreshes the results each time the screen becomes visible
        // again, for example after coming back from a detail screen opened from this list.
        viewModel.search(binding.searchEditText.getText().toString().trim());
    }

    private void setUpBackPressed() {
        // The callback is created enabled, so back always finishes with the scale_in /
        // right_to_left animation. The toolbar Up button uses bottom_to_top instead.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.search));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.searchEditText.setOnEditorActionListener(this);
        binding.categoryWrapper.setOnClickListener(this);
        binding.walletWrapper.setOnClickListener(this);
        binding.dateWrapper.setOnClickListener(this);
        binding.dateImageView.setOnClickListener(this);
        binding.walletImageView.setOnClickListener(this);
        binding.categoryImageView.setOnClickListener(this);

        binding.emptyLabel.setText(R.string.search_result);

        // On API 35 and up, the content view is padded by the system bars, display cutout and
        // keyboard insets. Returning CONSUMED stops those insets from reaching child views, so
        // they are not applied twice.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, compat) -> {
                Insets systemWindowInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());

                v.setPadding(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }

        // The date filter counts as active only when both ends are non-null. Then the label shows
        // "05 Mar", or "05 Mar - 12 Mar" when the two dates fall on different days. The active
        // chip is drawn with white text on the accent color, and its icon becomes a clear icon,
        // which matches onClick clearing the filter when the icon is tapped.
        viewModel.date.observe(this, datePair -> {
            String dateText = getResources().getString(R.string.date);

            boolean dateFilterActive = datePair.first != null && datePair.second != null;
            if (dateFilterActive) {
                Date start = datePair.first;
                Date end = datePair.second;
                dateText = DateUtil.formatDate(start, "dd MMM");
                if (!DateUtil.isSameDate(start, end)) {
                    dateText += " - " + DateUtil.formatDate(end, "dd MMM");
                }
            }
            binding.dateLabel.setText(dateText);
            binding.dateLabel.setTextColor(dateFilterActive ? Color.parseColor("#FFFFFF")
                    : Helper.getAttributeColor(this, R.attr.colorTextPrimary));
            ViewUtil.setBackgroundTint(binding.dateWrapper, Helper.getAttributeColor(this,
                    dateFilterActive ? R.attr.colorAccent : R.attr.colorBackgroundSecondary));
            binding.dateImageView.setColorFilter(dateFilterActive ? Color.parseColor("#FFFFFF")
                    : Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_IN);
            binding.dateImageView.setImageResource(dateFilterActive ? R.drawable.search_clear : R.drawable.drop_down);
        });
        // The wallet label shows a count rather than names. Three ids use total_wallets with 3,
        // one id uses total_wallet with 1, and an empty list restores the plain "wallet" label and
        // the inactive colors.
        viewModel.walletIds.observe(this, ids -> {
            boolean walletFilterActive = !ids.isEmpty();
            String walletLabel = getResources().getString(R.string.wallet);
            if (walletFilterActive) {
                if (ids.size() > 1)
                    walletLabel = getResources().getString(R.string.total_wallets, ids.size());
                else
                    walletLabel = getResources().getString(R.string.total_wallet, 1);
            }
            binding.walletLabel.setText(walletLabel);
            binding.walletLabel.setTextColor(walletFilterActive ? Color.parseColor("#FFFFFF")
                    : Helper.getAttributeColor(this, R.attr.colorTextPrimary));
            ViewUtil.setBackgroundTint(binding.walletWrapper, Helper.getAttributeColor(this,
                    walletFilterActive ? R.attr.colorAccent : R.attr.colorBackgroundSecondary));
            binding.walletImageView.setColorFilter(walletFilterActive ? Color.parseColor("#FFFFFF")
                    : Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_IN);
            binding.walletImageView.setImageResource(walletFilterActive ? R.drawable.search_clear : R.drawable.drop_down);
        });
        // Same chip logic as the wallet observer, driven by the selected category ids.
        viewModel.categoryIds.observe(this, ids -> {
            boolean categoryFilterActive = !ids.isEmpty();
            String categoryLabel = getResources().getString(R.string.category);
            if (categoryFilterActive) {
                if (ids.size() > 1)
                    categoryLabel = getResources().getString(R.string.total_categories, ids.size());
                else
                    categoryLabel = getResources().getString(R.string.total_category, 1);
            }
            binding.categoryLabel.setText(categoryLabel);
            binding.categoryLabel.setTextColor(categoryFilterActive ? Color.parseColor("#FFFFFF")
                    : Helper.getAttributeColor(this, R.attr.colorTextPrimary));
            ViewUtil.setBackgroundTint(binding.categoryWrapper, Helper.getAttributeColor(this,
                    categoryFilterActive ? R.attr.colorAccent : R.attr.colorBackgroundSecondary));
            binding.categoryImageView.setColorFilter(categoryFilterActive ? Color.parseColor("#FFFFFF")
                    : Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_IN);
            binding.categoryImageView.setImageResource(categoryFilterActive ? R.drawable.search_clear : R.drawable.drop_down);
        });

        // An empty result shows the empty-state view and switches the list background to the
        // primary color. notifyDataSetChanged redraws every row because the whole list is
        // replaced.
        viewModel.list.observe(this, list -> {
            binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(this, list.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
            binding.emptyWrapper.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

            adapter.setList(list);
            adapter.notifyDataSetChanged();
        });

        // An empty summary string hides the label entirely instead of leaving a blank line.
        viewModel.summary.observe(this, summary -> {
            binding.summaryLabel.setText(summary);
            binding.summaryLabel.setVisibility(summary.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Only the bounds that are set are passed, as epoch milliseconds under "startDate" and
     * "endDate", so the dialog opens on the current range. The chosen range comes back through
     * onDateSelected.
     */
    private void showDateDialog() {
        BottomDateDialog dialog = new BottomDateDialog();
        Bundle args = new Bundle();
        if (viewModel.getStartDate() != null)
            args.putLong("startDate", viewModel.getStartDate().getTime());
        if (viewModel.getEndDate() != null)
            args.putLong("endDate", viewModel.getEndDate().getTime());
        dialog.setArguments(args);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "date");
    }

    /**
     * Tapping a chip body always opens its picker. Tapping its icon opens the picker only when
     * that filter is empty; otherwise it clears the filter and searches again at once.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.categoryImageView:
                if (viewModel.getCategoryIds().isEmpty())
                    showCategoryDialog();
                else {
                    // A fresh empty list replaces the selection, which makes the category observer
                    // switch the chip back to its inactive look.
                    viewModel.setCategoryIds(new ArrayList<>());
                    viewModel.search(binding.searchEditText.getText().toString().trim());
                }
                break;
            case R.id.categoryWrapper:
                showCategoryDialog();
                break;
            case R.id.dateImageView:
                // The dialog opens only when both dates are unset; if either is set, both are
                // cleared together.
                if (viewModel.getStartDate() == null && viewModel.getEndDate() == null)
                    showDateDialog();
                else {
                    viewModel.setStartDate(null);
                    viewModel.setEndDate(null);
                    viewModel.search(binding.searchEditText.getText().toString().trim());
                }
                break;
            case R.id.dateWrapper:
                showDateDialog();
                break;
            case R.id.walletImageView:
                if (viewModel.getWalletIds().isEmpty())
                    showWalletDialog();
                else {
                    viewModel.setWalletIds(new ArrayList<>());
                    viewModel.search(binding.searchEditText.getText().toString().trim());
                }
                break;
            case R.id.walletWrapper:
                showWalletDialog();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled. Returning false for other actions leaves
        // them to the default handling. The keyboard is hidden before the search runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) binding.searchEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);

            viewModel.search(binding.searchEditText.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Both bounds are stored before searching, so the query never runs with a half-updated range.
     */
    @Override
    public void onDateSelected(Date startDate, Date endDate) {
        viewModel.setStartDate(startDate);
        viewModel.setEndDate(endDate);
        viewModel.search(binding.searchEditText.getText().toString().trim());
    }

    /**
     * Taps on any of the three thumbnails open the photo viewer. Any other tap on the row opens a
     * detail screen.
     */
    @Override
    public void onItemSelected(View view, int position) {
        SearchTrans searchTrans = (SearchTrans) adapter.getList().get(position);
        switch (view.getId()) {
            case R.id.image1:
            case R.id.image2:
            case R.id.image3:
                // Rows with a non-zero debt transaction id take their photos from the debt media
                // field; other rows use their own media. Either value is a comma-separated list,
                // so "a.jpg,b.jpg" becomes two viewer entries.
                if (searchTrans.getDebtTransId() != 0) {
                    String media = searchTrans.getDebtMedia();
                    String[] mediaUrls = media.split(",");
                    ArrayList<String> mediaList = new ArrayList<>(Arrays.asList(mediaUrls));
                    ViewUtil.showPhotoViewer(this, (ImageView) view, mediaList, true);
                } else {
                    String media = searchTrans.getMedia();
                    String[] mediaUrls = media.split(",");
                    ArrayList<String> mediaList = new ArrayList<>(Arrays.asList(mediaUrls));
                    ViewUtil.showPhotoViewer(this, (ImageView) view, mediaList, true);
                }
                break;
            default:
                Intent intent;
                // Plain transactions (debtId 0) and debt transactions (non-zero debtTransId) open
                // DetailActivity by transaction id. Rows that carry only a debt id open
                // DebtDetailActivity by debt id.
                if (searchTrans.getDebtId() == 0 || searchTrans.getDebtTransId() != 0) {
                    intent = new Intent(this, DetailActivity.class);
                    intent.putExtra("transId", searchTrans.getId());
                } else {
                    intent = new Intent(this, DebtDetailActivity.class);
                    intent.putExtra("debtId", searchTrans.getDebtId());
                }

                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
        }
    }

    /**
     * Up navigation closes the screen with its own exit animation and reports the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    /**
     * The dialog adapter is seeded with the current category list and selected ids. Its ids
     * replace the filter only when Done is pressed, so dismissing the dialog any other way leaves
     * the filter unchanged.
     */
    public void showCategoryDialog() {
        SearchCategoryAdapter adapter = new SearchCategoryAdapter(viewModel.getCategoryList(), viewModel.getCategoryIds(), this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, null);
        builder.setTitle(R.string.category);
        builder.setPositiveButton(R.string.done, (dialog, which) -> {
            viewModel.setCategoryIds(adapter.getIds());
            viewModel.search(binding.searchEditText.getText().toString().trim());
        });
        builder.create();
        builder.show();
    }

    /**
     * Mirrors showCategoryDialog for wallets: it is seeded from the current selection, and only
     * Done writes the adapter's ids back and re-runs the search.
     */
    public void showWalletDialog() {
        SearchWalletAdapter adapter = new SearchWalletAdapter(viewModel.getWalletList(), viewModel.getWalletIds(), this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, null);
        builder.setTitle(R.string.wallet);
        builder.setPositiveButton(R.string.done, (dialog, which) -> {
            viewModel.setWalletIds(adapter.getIds());
            viewModel.search(binding.searchEditText.getText().toString().trim());
        });
        builder.create();
        builder.show();
    }

}
