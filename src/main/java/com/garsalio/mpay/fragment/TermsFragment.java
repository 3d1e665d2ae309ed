/*
 * Shows a list of terms-of-service titles and reacts to taps on them; onCreateView inflates the
 * layout, and setupList attaches a TermsTitleAdapter with this fragment as the item click
 * listener.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;

import app.databinding.AbstractTermsListBinding;

import java.util.List;

import app.adapters.TermsTitleAdapter;

public class TermsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private AbstractTermsListBinding binding;

    private TermsTitleAdapter adapter;

    private List<TermsOfService> terms;

    private void setupList() {
        adapter = new TermsTitleAdapter();
        binding.listView.setAdapter(adapter);
        // The fragment itself receives item clicks through onItemClick.
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false);
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing while terms is null; otherwise position is used directly as an index
        // into terms, so the list must hold its entries in the order the rows show them.
        if (terms == null) {
            return;
        }
        terms.get(position).getDocumentKey();
    }
}
