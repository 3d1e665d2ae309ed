/*
 * Inflates a partner list layout and turns a list tap into an index into the partner list. The
 * index is found by subtracting the list's header views from the tapped position.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.ListBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Partner;

import java.util.List;

public class EarnPartnerFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ListBinding binding;
    private List<Partner> partners;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earn_partner, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Header rows come before the partner rows. With one header, position 0 is skipped and
        // position 3 maps to partners index 2.
        if (position - this.binding.listView.getHeaderViewsCount() >= 0) {
            final Partner partner = this.partners.get(position - this.binding.listView.getHeaderViewsCount());
        }
    }

}
