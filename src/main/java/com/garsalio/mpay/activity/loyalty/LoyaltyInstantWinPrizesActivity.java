/*
 * Shows a screen of instant-win prizes. On creation it requests the prizes once, flattens every
 * prize group's tier prizes into one list, and lays them out in a two-column grid whose cell size
 * is derived from the screen width. Tapping a prize opens the prize detail screen, passing the
 * prize in a Bundle. PrizesCallback is the network listener that drives the progress indicator,
 * shows errors, and feeds successful results into populatePrizeGrid.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.TierPrize;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardInstantWinRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardInstantWinResponse;
import com.garsalio.mpay.utility.AppUtils;

import app.adapters.TierPrizeAdapter;
import app.databinding.ConstraintListBinding;
import app.network.ResponseListener;
import app.widget.GridSpacingItemDecoration;

import java.util.List;
import java.util.stream.Collectors;

public class LoyaltyInstantWinPrizesActivity extends BaseEmporiumActivity implements TierPrizeAdapter.OnPrizeClickListener {
    private ConstraintListBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast only holds if inflateWithBase returns the binding generated for this layout.
        binding = (ConstraintListBinding) inflateWithBase(R.layout.activity_loyalty_instant_win_prizes);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.instant_win);
        // The fetch runs only in onCreate, so the grid is not refreshed when the activity resumes.
        requestInstantWinPrizes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestInstantWinPrizes() {
        GetLoyaltyRewardInstantWinRequest request = new GetLoyaltyRewardInstantWinRequest();
        getHelper().getLoyaltyRewardInstantWin(request, new LoyaltyInstantWinPrizesActivity.PrizesCallback());
    }

    private void populatePrizeGrid(List<TierPrize> prizes) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int numberOfColumns = 2;
        // Width of one column in dp. For example, 1080 px wide at density 3 gives 360 dp, and two
        // columns give 180 dp each.
        float cellWidthInDp = metrics.widthPixels / metrics.density / numberOfColumns;
        // Truncated to whole dp before the integer scaling
        float cellHeightInPixels = ((int) cellWidthInDp - 8 * 4) * 64 / 163;
        int finalCellSizeInPixels = (int) cellHeightInPixels;
        TierPrizeAdapter adapter = new TierPrizeAdapter(prizes, false, this,this, finalCellSizeInPixels);
        GridLayoutManager layoutManager = new GridLayoutManager(this, numberOfColumns);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // Spacing is 16 dp, converted to pixels for the current density before it reaches the
        // decoration.
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(numberOfColumns, AppUtils.dipToPx(this, 16.0F), false));
    }

    @Override
    public void onPrizeClicked(TierPrize prize) {
        Bundle args = new Bundle();
        // putSerializable requires TierPrize to be Serializable.
        args.putSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZE", prize);
        openLoyaltyInstantWinPrizeDetail(args);
    }

    /**
     * Network listener for the prize request, tied to this activity's progress display and result
     * handling.
     */
    public class PrizesCallback extends ResponseListener<GetLoyaltyRewardInstantWinResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetLoyaltyRewardInstantWinResponse response, String errorMessage) {
            // If the status dialog is confirmed, the activity closes. The negative button leaves
            // the user on the screen.
            MessageDialog.ButtonCallback dialogCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    finish();
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            };
            handleStatusResponse(response, errorMessage, dialogCallback, false);
        }

        @Override
        public void onSuccess(GetLoyaltyRewardInstantWinResponse response) {
            // A null response or body leaves the grid empty, and nothing is shown to the user from
            // here.
            if (response != null && response.getBody() != null) {
                // Group order is kept. For example, a group with 2 tier prizes followed by one
                // with 3 gives a single 5-item list.
                List<TierPrize> prizes = response.getBody().getPrizes().stream()
                        .flatMap(w -> w.getTierPrizes().stream())
                        .collect(Collectors.toList());
                populatePrizeGrid(prizes);
            }
        }
    }
}
