/*
 * Shows the three Multicard card types as a horizontal, snapping carousel. Every other view on the
 * screen is driven by currentPage: caption, title, feature list, the two footer buttons, the
 * arrows and three indicator dots. The page changes either when a swipe settles on a page, through
 * onPageSelected, or when an arrow is tapped. Both paths call updateSlide, which rebuilds the
 * feature list and resets the texts and visibilities. The footer buttons read currentPage to
 * choose which URL from the application settings to open, and do nothing when that setting is
 * missing or empty.
 */
package com.garsalio.mpay.activity.multicard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.adapters.ImageListAdapter;
import app.adapters.PointedLabelAdapter;
import app.session2.AppSession;
import app.databinding.ImageGridBinding;
import app.widget.DpSpacingItemDecoration;
import app.widget.SnapScrollListener;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that displays the available Multicard card types in a slide-based layout.
 * Show card name, description and features on a list
 */
public class MulticardTypeListActivity extends BaseEmporiumActivity {
	/**
	 * Inflated through the base class and cast to ImageGridBinding, so the layout must produce
	 * that binding type.
	 */
	private ImageGridBinding binding;
	/**
	 * Set once the spacing decoration is added to the carousel; each extra addItemDecoration call
	 * would add the spacing again.
	 */
	private boolean decorationAdded;
	/**
	 * Same guard for the feature list, where it matters more: populateFeatures runs on every slide
	 * change and would otherwise pile up 14-unit gaps.
	 */
	private boolean featuresDecorationAdded;
	/**
	 * Page index from 0 to 2, shared by the arrow handlers, the swipe callback and the link
	 * handlers.
	 */
	private int currentPage = 0;

	@Override
	protected String getScreenTitle() {
		// Empty base title; the visible title is set with setTitleRes in onCreate.
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (ImageGridBinding) inflateWithBase(R.layout.activity_multicard_type_list);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.multicard);

		bindViews();
	}

	private void bindViews(){
		// Footer button click handlers
		binding.confirmButton.setOnClickListener(this::onLearnMoreClick);
		binding.cancelButton.setOnClickListener(this::onFindOutMoreClick);

		// Page carousel and indicator setup
		List<Integer> pages = new ArrayList<>();
		// Exactly three pages must exist, because onNextClick, updateSlide, openPrimaryLink and
		// populateFeatures all hard-code the indices 0 to 2.
		pages.add(R.drawable.img_multicard_medium);
		pages.add(R.drawable.img_multicard_medium);
		pages.add(R.drawable.img_multicard_truck_medium);

		setupPageCarousel(pages);

		binding.captionText.setText(R.string.multicard_easy);
		binding.titleText.setText(R.string.multicard_easy_info);

		// Trigger initial UI state for slide 0
		updateSlide(0);

		// Carousel navigation arrow click listeners
		binding.topLeftImage.setOnClickListener(this::onPreviousClick);
		binding.topRightImage.setOnClickListener(this::onNextClick);

	}

	private void setupPageCarousel(List<Integer> images) {

		// Screen width in dp is pixels divided by density; for 1080 px at density 3.0 this gives
		// 360.
		int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
		// Scales a 200 height from a 375-wide reference: 200 * 360 / 375.0 = 192.0, truncated to
		// 192.
		int imageHeight = (int) (200 * screenWidth / 375.0);

		ImageListAdapter adapter = new ImageListAdapter(this, images, imageHeight);
		binding.primaryList.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
		binding.primaryList.setLayoutManager(layoutManager);
		// Removing the animator stops item change animations from running while pages are
		// scrolled.
		binding.primaryList.setItemAnimator(null);
		if (!decorationAdded) {
			decorationAdded = true;
			binding.primaryList.addItemDecoration(new DpSpacingItemDecoration(this, 24));
		}

		// Snap to screen center
		SnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(binding.primaryList);
		// The scroll listener is given the snap helper and onPageSelected, which keeps currentPage
		// in step with swipes.
		binding.primaryList.addOnScrollListener(new SnapScrollListener(snapHelper, this::onPageSelected));

		// Center the snapped item using scaled side padding
		int endPadding = (int) (88 * screenWidth / 375.0);
		binding.primaryList.setPaddingRelative(
				AppUtils.dipToPx(this, endPadding),
				0,
				AppUtils.dipToPx(this, endPadding),
				0
		);
	}

	/**
	 * Swipe path: records the page so the arrows and footer buttons act on the page the user can
	 * see.
	 */
	private void onPageSelected(int position) {
		currentPage = position;
		updateSlide(position);
	}

	/**
	 * The confirm button's action depends on the page; see openPrimaryLink.
	 */
	private void onLearnMoreClick(View view) {
		openPrimaryLink();
	}

	/**
	 * Has an effect only on page 0, the only slide where this button is visible.
	 */
	private void onFindOutMoreClick(View view) {
		openEasyLink();
	}

	private void onPreviousClick(View view) {
		// The index is changed before scrolling, so the texts update immediately without waiting
		// for the snap callback.
		if (currentPage != 0) {
			binding.primaryList.smoothScrollToPosition(--currentPage);
			updateSlide(currentPage);
		}
	}

	private void onNextClick(View view) {
		// 2 is the last page index; at that point the right arrow is also invisible.
		if (currentPage != 2) {
			binding.primaryList.smoothScrollToPosition(++currentPage);
			updateSlide(currentPage);
		}
	}

	/**
	 * The three indicator dots are bottomLeftImage, closeImage and bottomRightImage, in that
	 * order. INVISIBLE arrows keep their layout space, so the row does not shift; GONE on the
	 * second button removes it. An index outside 0 to 2 leaves the views unchanged but empties the
	 * feature list.
	 */
	private void updateSlide(int slideIndex) {

		// Runs before the switch, so the feature list is replaced even for an unknown index.
		populateFeatures(slideIndex);

		switch (slideIndex) {
			case 0:
				binding.captionText.setText(R.string.multicard_easy);
				binding.titleText.setText(R.string.multicard_easy_info);
				binding.confirmButton.setVisibility(View.VISIBLE);
				binding.confirmButton.setText(R.string.request);
				binding.cancelButton.setVisibility(View.VISIBLE);
				binding.cancelButton.setText(R.string.find_out_more);
				binding.topLeftImage.setVisibility(View.INVISIBLE);
				binding.topRightImage.setVisibility(View.VISIBLE);
				binding.bottomLeftImage.setImageResource(R.drawable.circle_indicator_black_selected);
				binding.closeImage.setImageResource(R.drawable.circle_indicator_black_unselected);
				binding.bottomRightImage.setImageResource(R.drawable.circle_indicator_black_unselected);
				break;
			case 1:
				binding.captionText.setText(R.string.multicard_fleet);
				binding.titleText.setText(R.string.multicard_fleet_info);
				binding.confirmButton.setVisibility(View.VISIBLE);
				binding.confirmButton.setText(R.string.find_out_more);
				binding.cancelButton.setVisibility(View.GONE);
				binding.topLeftImage.setVisibility(View.VISIBLE);
				binding.topRightImage.setVisibility(View.VISIBLE);
				binding.bottomLeftImage.setImageResource(R.drawable.circle_indicator_black_unselected);
				binding.closeImage.setImageResource(R.drawable.circle_indicator_black_selected);
				binding.bottomRightImage.setImageResource(R.drawable.circle_indicator_black_unselected);
				break;
			case 2:
				binding.captionText.setText(R.string.multicard_truck);
				binding.titleText.setText(R.string.multicard_truck_info);
				binding.confirmButton.setVisibility(View.VISIBLE);
				binding.confirmButton.setText(R.string.find_out_more);
				binding.cancelButton.setVisibility(View.GONE);
				binding.topLeftImage.setVisibility(View.VISIBLE);
				binding.topRightImage.setVisibility(View.INVISIBLE);
				binding.bottomLeftImage.setImageResource(R.drawable.circle_indicator_black_unselected);
				binding.closeImage.setImageResource(R.drawable.circle_indicator_black_unselected);
				binding.bottomRightImage.setImageResource(R.drawable.circle_indicator_black_selected);
				break;
		}
	}

	/**
	 * Each case checks the settings, the Multicard services object and the URL for null, and the
	 * URL for empty, before acting. If any is missing, the tap does nothing.
	 */
	private void openPrimaryLink() {
		switch (currentPage) {
			case 0:
				if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getServiziMulticard() != null) {
					if (AppSession.getInstance().getApplicationSettings().getServiziMulticard().getEasyRequestUrl() != null && !AppSession.getInstance().getApplicationSettings().getServiziMulticard().getEasyRequestUrl().isEmpty()) {
						// Only page 0 clears cookies and uses launchWebContent; pages 1 and 2 go
						// through AppUtils.openUrl.
						AppUtils.clearCookies(this);
						launchWebContent(getString(R.string.enilive), AppSession.getInstance().getApplicationSettings().getServiziMulticard().getEasyRequestUrl(), null, true, false, false);
					}
				}
				break;

			case 1:
				if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getServiziMulticard() != null) {
					if (AppSession.getInstance().getApplicationSettings().getServiziMulticard().getFleetUrl() != null && !AppSession.getInstance().getApplicationSettings().getServiziMulticard().getFleetUrl().isEmpty()) {
						AppUtils.openUrl(this, AppSession.getInstance().getApplicationSettings().getServiziMulticard().getFleetUrl());
					}
				}
				break;

			case 2:
				if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getServiziMulticard() != null) {
					if (AppSession.getInstance().getApplicationSettings().getServiziMulticard().getTruckUrl() != null && !AppSession.getInstance().getApplicationSettings().getServiziMulticard().getTruckUrl().isEmpty()) {
						AppUtils.openUrl(this, AppSession.getInstance().getApplicationSettings().getServiziMulticard().getTruckUrl());
					}
				}
				break;
		}
	}

	/**
	 * Guarded by page 0 as well as by button visibility, so a stale tap on another page does
	 * nothing.
	 */
	private void openEasyLink() {
		if (currentPage == 0) {
			if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getServiziMulticard() != null) {
				if (AppSession.getInstance().getApplicationSettings().getServiziMulticard().getEasyUrl() != null && !AppSession.getInstance().getApplicationSettings().getServiziMulticard().getEasyUrl().isEmpty()) {
					AppUtils.openUrl(this, AppSession.getInstance().getApplicationSettings().getServiziMulticard().getEasyUrl());
				}
			}
		}
	}

	/**
	 * Creates a new adapter and layout manager on every call, so the list is fully replaced rather
	 * than updated. Slides 0 and 2 get seven rows and slide 1 gets six; any other index gets an
	 * empty list.
	 */
	private void populateFeatures(int slideIndex) {
		List<String> items = new ArrayList<>();

		switch (slideIndex) {
			case 0: // Easy
				items.add(getString(R.string.max_3_cards));
				items.add(getString(R.string.discounted_annual_fee));
				items.add(getString(R.string.digitizable_in_app));
				items.add(getString(R.string.free_access_reserved_area));
				items.add(getString(R.string.discount_on_refuel));
				items.add(getString(R.string.payment_deferral));
				items.add(getString(R.string.online_contract_signing));
				break;
			case 1: // Fleet
				items.add(getString(R.string.no_cards_limit));
				items.add(getString(R.string.no_limit_account));
				items.add(getString(R.string.customizable_alerts_and_spending_limits));
				items.add(getString(R.string.digitizable_in_app_enilive));
				items.add(getString(R.string.free_access_reserved_area_mymulticard));
				items.add(getString(R.string.dedicated_offers));
				break;
			case 2: // Truck
				items.add(getString(R.string.fleets_with_heavy_vehicles));
				items.add(getString(R.string.discounted_custom_conditions));
				items.add(getString(R.string.large_european_acceptance_network));
				items.add(getString(R.string.free_access_reserved_area_mymulticard));
				items.add(getString(R.string.electronic_invoice_by_country));
				items.add(getString(R.string.digitizable_in_app_enilive));
				items.add(getString(R.string.specialized_heavy_transport_network));
				break;
		}

		PointedLabelAdapter adapter = new PointedLabelAdapter(this, items, null);
		binding.secondaryList.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		binding.secondaryList.setLayoutManager(layoutManager);
		// Without this flag every slide change would add another decoration.
		if (!featuresDecorationAdded) {
			binding.secondaryList.addItemDecoration(new DpSpacingItemDecoration(this, 14));
			featuresDecorationAdded = true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up simply closes the screen; there is no custom Back handling here.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
