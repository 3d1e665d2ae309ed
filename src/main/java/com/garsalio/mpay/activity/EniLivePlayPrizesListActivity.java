/*
 * Hosts EniLivePlayPrizeListFragment with the prizes received as a Parcelable list extra and
 * receives its selection callback. A selected prize is put into a bundle as Serializable and
 * handed to launchPrizeDetail, which the detail screen reads under the same key.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.EniLivePlayPrizeListFragment;
import com.garsalio.mpay.library.network.message.model.Prize;

import java.util.List;

public class EniLivePlayPrizesListActivity extends BaseEmporiumActivity implements EniLivePlayPrizeListFragment.Callback{

    /**
     * Null when the launching Intent has no prizes extra; it is passed to the fragment as is.
     */
    private List<Prize> prizes;


    //Listener
    @Override
    public void onPrizeSelected(Prize prize){
        Bundle bundle = new Bundle();
        // Stored as Serializable because EniLivePlayPrizeDetailActivtiy reads it with
        // getSerializableExtra.
        bundle .putSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZE", prize);

        launchPrizeDetail(bundle);
    }



    //region INIT

    private void showPrizeListFragment() {
        EniLivePlayPrizeListFragment fragment = EniLivePlayPrizeListFragment.newInstance(prizes);
        // The activity is registered as callback so onPrizeSelected receives the fragment's
        // selections.
        fragment.setCallback(this);

        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }
    private void init() {
        showPrizeListFragment();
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

        // Uses setContentView rather than inflateWithBase; the layout must contain the fragment
        // container id used in showPrizeListFragment.
        setContentView(R.layout.activity_single_fragment_white);

        if(getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZES")){
            prizes = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZES");
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.prizes);

        init();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item triggers back, as in the detail screen.
        super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    //endregion

}
