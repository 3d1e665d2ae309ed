/*
 * Shows promotions as a list plus a pager of featured promotion images, and opens a promotion's
 * app link when it is tapped. The host activity must implement Callback, which onAttach checks.
 * onCreateView inflates the layout, and initView asks the host for promotions, sets up the list
 * adapter and draws whatever is already held. The host later delivers data through setPromotions,
 * which stores both lists and calls refreshView to rebuild the list, the pager and the visibility
 * of the two layouts.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.adapters.PromotionAdapter;
import app.databinding.TabbedListBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Promotion;
import com.garsalio.mpay.library.util.Log;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromoFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface Callback {
        void onPromosRequested();
    }

    private Callback callback;
    private PromotionAdapter adapter;
    private List<Promotion> promotions;
    private List<Promotion> featuredPromotions;
    private TabbedListBinding binding;

    /**
     * Reads featuredPromotions from the enclosing fragment; getCount returns 0 while that list is
     * null.
     */
    class PromoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return featuredPromotions != null ? featuredPromotions.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is matched to its view, because instantiateItem returns the inflated view itself as the
            // page object.
            return (object == view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page inflates its own image layout; Picasso loads the image URL, with a grey
            // placeholder shown while loading and on failure.
            View view = getLayoutInflater().inflate(R.layout.layout_promo_image, container, false);
            final Promotion promotion = featuredPromotions.get(position);

            ImageView image = (ImageView) view.findViewById(R.id.layout_promo_image_image);
            Picasso.get()
                    .load(promotion.getImageUrl())
                    .placeholder(R.color.grey_placeholder)
                    .error(R.color.grey_placeholder)
                    .into(image);

            // add to container
            container.addView(view);
            // Only promotions with an app link get a click listener; the others are shown but do
            // nothing when tapped.
            if (promotion.getAppLink() != null)
                view.setOnClickListener(v -> onPromoClicked(promotion, v));

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned as the page object.
            container.removeView((View) object);
            Log.logDebug("destroyItem() [position: " + position + "]");
        }

        private void onPromoClicked(Promotion promotion, View view) {
            getHostActivity().openAppLink(promotion.getName(), promotion.getAppLink());

        }
    }

    private void initView() {
        // The host is asked for data first; whatever lists are held at this point, possibly null,
        // are drawn by refreshView below.
        callback.onPromosRequested();

        adapter = new PromotionAdapter();
        binding.listView.setOnItemClickListener(this);
        binding.listView.setAdapter(adapter);

        refreshView();
        Log.logDebug("initView");
    }

    /**
     * Requires onCreateView to have run, since it uses both the adapter and the binding.
     */
    public void refreshView() {
        adapter.setPromotions(promotions);
        adapter.notifyDataSetChanged();
        Log.logDebug("refreshView");

        // pager
        if (featuredPromotions != null && featuredPromotions.size() > 0) {
            // On every refresh a new PromoPagerAdapter is set and tabLayout is re-linked to the
            // pager, so the indicator matches the current number of featured promotions;
            // emptyLayout is shown only when there are some.
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setAdapter(new PromoPagerAdapter());
            binding.tabLayout.setViewPager(binding.viewPager);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }

        // list empty view
        if ((promotions == null || promotions.size() == 0) && (this.featuredPromotions == null || this.featuredPromotions.size() == 0))
            binding.headerLayout.setVisibility(View.VISIBLE);
        else binding.headerLayout.setVisibility(View.GONE);
    }

    public void setPromotions(List<Promotion> promotions, List<Promotion> featuredPromotions) {
        // set
        this.promotions = promotions;
        this.featuredPromotions = featuredPromotions;

        // refresh
        refreshView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at once with a RuntimeException when the host does not implement Callback.
        if (!(context instanceof Callback)) {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
        this.callback = (Callback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promo, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The clicked position counts the list's header views, so subtracting them gives the index
        // into promotions. With one header, the first promotion arrives as 1 and becomes 0; a tap
        // on the header gives -1 and is ignored.
        position -= binding.listView.getHeaderViewsCount();
        if (position < 0) return;

        Promotion promotion = promotions.get(position);
        getHostActivity().openAppLink(promotion.getName(), promotion.getAppLink());
    }

}
