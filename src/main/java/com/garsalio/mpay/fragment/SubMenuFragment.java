/*
 * Shows a list of icon-and-text menu entries passed in the arguments and reports taps to the host.
 * newInstance puts the list and a show-back flag in a Bundle, and onCreate reads both back.
 * setupList builds the adapter over that list, hides the body and shows the footer only when the
 * flag is set. A tapped entry is looked up by position in the same list the adapter shows and
 * passed to the Callback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garsalio.mpay.model.IconText;

import app.databinding.SubMenuBinding;

import java.util.ArrayList;

import app.adapters.IconTextAdapter;

public class SubMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private SubMenuBinding binding;

    private Callback callback;

    private ArrayList<IconText> items;

    private boolean showBack;

    private void setupList() {
        IconTextAdapter adapter = new IconTextAdapter();
        adapter.setItems(items);
        binding.menuList.setAdapter(adapter);
        binding.menuList.setOnItemClickListener(this);

        binding.bodyContainer.setVisibility(View.GONE);
        // The footer holding the back control shows only when the flag from the arguments is true.
        binding.footerContainer.setVisibility(showBack ? View.VISIBLE : View.GONE);

        binding.headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header asks the host to close the sub menu.
                getHostActivity().showSubMenu(false);
            }
        });
    }

    public static SubMenuFragment newInstance(ArrayList<IconText> items, boolean showBackButton) {
        SubMenuFragment fragment = new SubMenuFragment();
        Bundle bundle = new Bundle();
        // The list is stored as Serializable, so its IconText items must be serializable for the
        // Bundle to be saved.
        bundle.putSerializable("com.garsalio.mpay.SUB_MENU_CONTENT", items);
        bundle.putBoolean("com.garsalio.mpay.BOOLEAN_FLAG", showBackButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(Callback callback) { this.callback = callback; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.SUB_MENU_CONTENT"))
            items = (ArrayList<IconText>) getArguments().getSerializable("com.garsalio.mpay.SUB_MENU_CONTENT");

        // The flag defaults to false when absent.
        showBack = getArguments().getBoolean("com.garsalio.mpay.BOOLEAN_FLAG", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubMenuBinding.inflate(inflater, container, false);

        setupList();

        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, which lines up because the adapter was given this same
        // list.
        IconText item = items.get(position);
        if (callback != null) callback.onItemSelected(item);
    }

    public interface Callback {
        void onItemSelected(IconText item);
    }
}
