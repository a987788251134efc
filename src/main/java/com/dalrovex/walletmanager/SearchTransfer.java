/*
 * Shows transfer search results in a list, with a label that appears when there are none. onCreate
 * builds a SearchViewModel for this fragment from a factory given the application and the value 2.
 * onCreateView wires the list to a SearchAdapter and observes the model's searchList, updating
 * rows and the empty label on each change. setList lets a caller push results directly. A tap on a
 * row either opens its photo viewer or opens the transaction's detail screen.
 */
package com.dalrovex.walletmanager;

import android.app.Activity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrovex.walletmanager.Activity.DetailActivity;
import com.dalrovex.walletmanager.Adapter.SearchAdapter;
import com.dalrovex.walletmanager.Database.ViewModel.ModelFactory;
import com.dalrovex.walletmanager.Database.ViewModel.SearchViewModel;
import com.dalrovex.walletmanager.Model.Trans;

import java.util.List;

public class SearchTransfer extends Fragment implements SearchAdapter.OnItemClickListener{
    RecyclerView recyclerView;
    SearchAdapter adapter;
    SearchViewModel searchViewModel;
    TextView emptyLabel;

    Activity activity;

    /**
     * Both onAttach overloads store the host, and onCreate needs it; the cast assumes the host
     * context is an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModelFactory modelFactory = new ModelFactory(this.activity.getApplication(), 2);
        // ViewModelProviders.of(this, ...) scopes the model to this fragment, so it survives
        // configuration changes but is not shared with the other search tabs.
        searchViewModel = ViewModelProviders.of(this, modelFactory).get(SearchViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.activity_search_transfer, container, false);
        recyclerView = viewGroup.findViewById(R.id.recyclerView);
        emptyLabel = viewGroup.findViewById(R.id.emptyLabel);
        // Stays hidden until the first result arrives, so the label does not flash before data
        // loads.
        emptyLabel.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        searchViewModel.searchList.observe(getViewLifecycleOwner(), new Observer<List<Trans>>() {
            @Override
            public void onChanged(@Nullable List<Trans> transList) {
                adapter.setTransList(transList);

                // The label shows for a null or empty result and hides once at least one
                // transaction exists.
                emptyLabel.setVisibility((transList != null && transList.size() > 0) ? View.GONE : View.VISIBLE);
            }
        });

        return viewGroup;
    }

    /**
     * Usable only after onCreateView has created adapter and emptyLabel, and list must be
     * non-null, since size() is called on it.
     */
    public void setList(List<Trans> list){
        adapter.setTransList(list);
        emptyLabel.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void OnItemClick(View view, int position) {
        // The position indexes the adapter's list directly, as SearchAdapter's rows are not offset
        // here.
        Trans trans = (Trans) adapter.getTransList().get(position);
        // A tap on any of the three image views opens the photo viewer, and any other tap opens
        // the detail screen.
        if (view.getId() == R.id.image1 || view.getId() == R.id.image2 || view.getId() == R.id.image3) {
            Intent intent = new Intent(getActivity(), PhotoViewer.class);
            intent.putExtra("path", trans.getMedia());
            // The view's tag must hold an Integer; unboxing fails on null or any other type.
            intent.putExtra("index", (int) view.getTag());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("transId", trans.getId());
            startActivity(intent);
            // Applied right after startActivity so the detail screen opens with these enter and
            // exit animations.
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        }
    }
}
