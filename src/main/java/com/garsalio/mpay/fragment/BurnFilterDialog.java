/*
 * Shows a full-screen dialog that lists filterable items and has a select-all row above them.
 * onCreate reads the item list, the already selected items and the title from the arguments.
 * onCreateView sets up the window, inflates the layout, looks up the select-all row's views and
 * then calls setupList to build the adapter. The select-all checkbox and the adapter keep each
 * other in step: a tap on the checkbox calls adapter.selectAll, and the adapter reports its
 * all-selected state back through onAllSelectedChanged. The close icon and the action button both
 * only dismiss the dialog.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.FilterableItem;

import app.adapters.FilterableItemAdapter;

import app.databinding.AbstractBurnFilterDialogBinding;

import java.util.List;

public class BurnFilterDialog extends BaseDialogFragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, FilterableItemAdapter.SelectionListener {
	private AbstractBurnFilterDialogBinding binding;
	private FilterableItemAdapter adapter;
	/**
	 * Both lists are handed to the adapter as they are, and both stay null when the arguments lack
	 * the item list key.
	 */
	private List<FilterableItem> items;
	private List<FilterableItem> selectedItems;
	private String pageTitle;

	/**
	 * These three views form the select-all row and are found by id in onCreateView; setupList
	 * dereferences them, so they must be looked up first.
	 */
	private CheckBox checkBox;
	private TextView filterAllText;
	private ImageView imageView;

	private void setupList() {
		adapter = new FilterableItemAdapter();
		adapter.setItems(items);
		adapter.setSelectionListener(this);
		adapter.setSelectedItems(this.selectedItems);

		binding.itemList.setAdapter(adapter);

		binding.iconImage.setOnClickListener(this);
		binding.actionButton.setOnClickListener(this);

		// The row's image is hidden and its text set, so the row layout works as a "select all"
		// line.
		imageView.setVisibility(View.GONE);

		filterAllText.setText(R.string.filter_all);

		checkBox.setOnCheckedChangeListener(this);

		binding.titleText.setText(pageTitle);
	}

	/**
	 * Called by the adapter when its all-selected state changes; setting the checkbox with the
	 * listener still attached would call selectAll back into the adapter.
	 */
	@Override
	public void onAllSelectedChanged(boolean selected) {
		// Don't trigger the listener when changed programmatically.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(selected);

		checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A tap on the checkbox selects or clears every item in the adapter.
		adapter.selectAll(isChecked);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Both ids only dismiss; nothing is returned from here.
			case R.id.dialog_burn_filter_close_icon:
			case R.id.dialog_burn_filter_button:
				this.getDialog().dismiss();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fields are read only when the list key is present; the title then defaults to "".
		if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.FILTERABLE_ITEM_LIST")) {
			items = (List<FilterableItem>) getArguments().getSerializable("com.garsalio.mpay.FILTERABLE_ITEM_LIST");
			selectedItems = (List<FilterableItem>) getArguments().getSerializable("com.garsalio.mpay.SELECTED_FILTERABLE_ITEM_LIST");
			pageTitle = getArguments().getString("com.garsalio.mpay.PAGE_TITLE", "");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog starts with an empty full-size RelativeLayout; the content shown comes from
		// onCreateView.
		RelativeLayout relativeLayout = new RelativeLayout(getActivity());
		relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Dialog settingsDialog = new Dialog(getActivity());
		settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		settingsDialog.setContentView(relativeLayout);
		settingsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return settingsDialog;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The window is made full width and height, dims what is behind it and gets a transparent
		// background, so only the inflated layout is drawn.
		WindowManager.LayoutParams windowManagerLayoutParams = getDialog().getWindow().getAttributes();
		windowManagerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		windowManagerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

		getDialog().getWindow().setAttributes(windowManagerLayoutParams);
		getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_burn_filter, container, false);
		checkBox = binding.getRoot().findViewById(R.id.list_item_icon_text_checkbox_check);
		imageView = binding.getRoot().findViewById(R.id.list_item_icon_text_checkbox_image);
		filterAllText = binding.getRoot().findViewById(R.id.list_item_icon_text_checkbox_text);

		setCancelable(true); // enable back button
		setStyle(STYLE_NO_FRAME, R.style.MpDialog);

		// setupList uses the binding and the three row views, so it must run after they are
		// assigned.
		setupList();

		return binding.getRoot();
	}
}
