/*
 * Shows one prize passed in the launching Intent: its title, text and image fill the item views,
 * and tapping the item container downloads the instant-win privacy document named by the
 * application settings. Any toolbar menu item, including up, goes back.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Prize;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.databinding.SimpleItemBinding;
import app.session2.AppSession;

public class EniLivePlayPrizeDetailActivtiy extends BaseEmporiumActivity {


    /**
     * Read from a Serializable extra; stays null when the extra is absent.
     */
    private Prize prize;

    private SimpleItemBinding binding;



    //region INIT
    private void setupViews(){

        binding.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDocument(AppSession.getInstance().getApplicationSettings()
                        .getInstantWinInfo().getPrivacy()
                        .getDocumentKey());
            }
        });

        // With no prize the text and image views keep their layout defaults.
        if(prize != null){
            binding.secondaryText.setText(prize.getTitle());
            binding.primaryText.setText(prize.getText());
            // NO_CACHE makes Picasso skip the memory cache for this image, so it is fetched anew
            // each time.
            Picasso.get().load(prize.getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).into(binding.leadingImage);
        }
    }



    //endregion



    //region ABSTRACT

    @Override
    protected String getScreenTitle() {
        return null;
    }

    //endregion

    //region LIFECYCLE

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = inflateWithBase(R.layout.activity_eni_live_play_prize_detail);

        // The key matches the one EniLivePlayPrizesListActivity.onPrizeSelected puts in the
        // bundle.
        if(getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZE")){
            prize = (Prize) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZE");
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.prizes);

        setupViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only home, triggers back before the base handler runs.
        super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    //endregion

}
