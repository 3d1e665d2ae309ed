/*
 * Builds the home screen: the avatar, a news ticker, a two-column grid of main services, a
 * horizontal row of secondary services and a horizontal list of current activities. onCreate takes
 * the session's user data, and onCreateView inflates the layout and runs initView, which sets up
 * all sections in turn. The host sets the callback with setCallback and pushes activities through
 * showCurrentActivities. That method records which kinds of activity are running, and
 * onServiceClick uses those flags to choose between the callback and opening a service screen
 * directly. It also starts a 10-second redraw loop, which onPause stops.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.sdk.agiprima.models.Hit;
import com.android.sdk.agiprima.sdk.SDKConfig;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.OtherServicesHomeActivity;
import com.garsalio.mpay.library.network.message.model.CurrentActivity;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.model.AvatarModel;
import com.garsalio.mpay.model.ServiceHomeModel;
import com.garsalio.mpay.utility.AppUtils;

import app.adapters.CurrentActivityAdapter;
import app.adapters.HomeServiceAdapter;
import app.adapters.OtherServiceAdapter;
import app.databinding.HomeScreenBinding;
import app.session.SessionManager;
import app.session2.AppSession;
import app.widget.DpSpacingItemDecoration;
import app.widget.GridSpacingItemDecoration;

import format.Formatters;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public class HomeMainFragment extends BaseFragment implements View.OnClickListener,
        CurrentActivityAdapter.ActivityClickListener,
        AvatarChoiceDialog.Callback,
        HomeServiceAdapter.OnServiceClickListener,
        OtherServiceAdapter.OnOtherServiceClickListener {
    private HomeScreenBinding binding;
    private CurrentActivityAdapter activitiesAdapter;

    /**
     * 10000 ms, so the activity list is redrawn every 10 seconds.
     */
    final int refreshIntervalMs = 10000;
    private AvatarModel avatar;
    /**
     * Read once in onCreate; initView uses it for the greeting.
     */
    private UserData userData;

    /**
     * Set only through setCallback, so it can be null; each use checks it.
     */
    private HomeMainFragmentCallback callback;
    /**
     * At most one refresh loop is kept queued, because the old runnable is removed before a new
     * one is posted.
     */
    private Runnable refreshRunnable;
    final Handler handler = new Handler();
    private AvatarChoiceDialog avatarDialog;

    /**
     * These three flags are set by showCurrentActivities when a matching activity id appears;
     * onServiceClick reads them.
     */
    private boolean rechargeActive;
    private boolean parkingActive;
    private boolean myciceroActive;

    /**
     * Both decorations are kept so a rebuild can remove the old one first; otherwise the spacing
     * would be added once per rebuild.
     */
    private GridSpacingItemDecoration gridSpacingDecoration;
    private DpSpacingItemDecoration horizontalSpacingDecoration;

    public static HomeMainFragment newInstance() {
        HomeMainFragment homeMainFragment = new HomeMainFragment();
        homeMainFragment.setArguments(new Bundle());
        return homeMainFragment;
    }

    @Override
    public void onActivityClick(CurrentActivity activity) {
        if (callback != null) {
            callback.onCurrentActivityChanged(activity);
        }
    }

    /**
     * Clears any stored photo, then shows the male default when the user's sex is "M" and the
     * female default for any other value.
     */
    public void setDefaultAvatar() {
        AppSession.getInstance().setAvatarPhoto(null);

        if (SessionManager.getInstance().getUserData().getSex().equals("M")) {
            binding.avatarImage.setImageResource(R.drawable.img_avatar_male_green);
        } else {
            binding.avatarImage.setImageResource(R.drawable.img_avatar_female_red);
        }
    }

    public void hideActivitiesList() {
        binding.transactionList.setVisibility(View.GONE);
    }

    /**
     * A null id is ignored. REFUEL always goes to the callback. For PARKING, RECHARGE and
     * SOSTA_MYCICERO, the callback gets the id when no matching activity is running and a callback
     * exists; otherwise the screen opens directly. For example, after a SOSTA_PARCHEGGIO activity,
     * parkingActive is true and PARKING calls openEniParking(null). Any other id goes to the
     * callback.
     */
    @Override
    public void onServiceClick(String serviceId) {
        if (serviceId != null) {
            if (serviceId.equalsIgnoreCase("REFUEL")) {
                if (callback != null) {
                    callback.onServiceSelected("REFUEL");
                }
                return;
            } else if (serviceId.equalsIgnoreCase("PARKING")) {
                if (!this.parkingActive) {
                    if (callback != null) {
                        callback.onServiceSelected("PARKING");
                        return;
                    }
                }
                getHostActivity().openEniParking(null);
                return;
            } else if (serviceId.equalsIgnoreCase("RECHARGE")) {
                if (!this.rechargeActive) {
                    if (callback != null) {
                        callback.onServiceSelected("RECHARGE");
                        return;
                    }
                }
                getHostActivity().openSmartchargeActivity(null);
                return;
            } else if (serviceId.equalsIgnoreCase("SOSTA_MYCICERO")) {
                if (!this.myciceroActive) {
                    if (callback != null) {
                        callback.onServiceSelected("SOSTA_MYCICERO");
                        return;
                    }
                }
                getHostActivity().openParkingActivity(null);
                return;
            }
            if (callback != null) {
                callback.onServiceSelected(serviceId);
            }
        }
    }

    /**
     * Six fixed tiles in a 2-column grid with 12dp spacing, converted to pixels. Calling it again
     * replaces the adapter and the decoration.
     */
    public void setupServiceGrid() {
        List<ServiceHomeModel> serviceLabels = new ArrayList<>();
        serviceLabels.add(new ServiceHomeModel("REFUEL"));
        serviceLabels.add(new ServiceHomeModel("RECHARGE"));
        serviceLabels.add(new ServiceHomeModel("GARAGE"));
        serviceLabels.add(new ServiceHomeModel("ALT"));
        serviceLabels.add(new ServiceHomeModel("PARKING"));
        serviceLabels.add(new ServiceHomeModel("BOLLETTINIPOSTALI"));
        HomeServiceAdapter homeServiceAdapter = new HomeServiceAdapter(serviceLabels, getHostActivity(), this);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(getHostActivity(), 2);
        binding.shortcutList.setLayoutManager(linearLayoutManager);
        binding.shortcutList.setAdapter(homeServiceAdapter);

        if (gridSpacingDecoration != null) {
            binding.shortcutList.removeItemDecoration(gridSpacingDecoration); // Remove the old one if already applied
        }

        gridSpacingDecoration = new GridSpacingItemDecoration(2, AppUtils.dpToPx(getHostActivity(), 12f), true);
        binding.shortcutList.addItemDecoration(gridSpacingDecoration);
    }

    /**
     * Lists six fixed entries; SOSTA_MYCICERO is inserted just before AMAZON only when the session
     * user has it enabled. Spacing is 16 and 16, applied through DpSpacingItemDecoration.
     */
    public void setupSecondaryServices() {
        UserData userData = SessionManager.getInstance().getUserData();
        List<ServiceHomeModel> serviceLabels = new ArrayList<>();
        serviceLabels.add(new ServiceHomeModel("ENICAFE"));
        serviceLabels.add(new ServiceHomeModel("ENJOYPOINT"));
        serviceLabels.add(new ServiceHomeModel("BOMBOLEGPL"));
        serviceLabels.add(new ServiceHomeModel("TELEPASS"));
        serviceLabels.add(new ServiceHomeModel("HVO"));
        if (userData != null && userData.isMooneygoEnabled())
            serviceLabels.add(new ServiceHomeModel("SOSTA_MYCICERO"));
        serviceLabels.add(new ServiceHomeModel("AMAZON"));

        OtherServiceAdapter otherServiceAdapter = new OtherServiceAdapter(serviceLabels, getHostActivity(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.bannerList.setLayoutManager(linearLayoutManager);
        binding.bannerList.setAdapter(otherServiceAdapter);

        if (horizontalSpacingDecoration != null) {
            binding.bannerList.removeItemDecoration(horizontalSpacingDecoration);
        }

        horizontalSpacingDecoration = new DpSpacingItemDecoration(getHostActivity(), 16, 16);
        binding.bannerList.addItemDecoration(horizontalSpacingDecoration);
    }

    /**
     * Choosing a preset clears the stored photo, so the next initView picks this preset first.
     */
    @Override
    public void onAvatarSelected(AvatarModel avatar) {
        this.avatar = avatar;
        AppSession.getInstance().setDefaultAvatarImage(this.avatar);
        AppSession.getInstance().setAvatarPhoto(null);
        showAvatar(this.avatar);
    }

    /**
     * Avatar priority: the stored preset, then the stored photo cropped to a circle, then a
     * default by sex. The defaults carry model ids 2 (male) and 5 (female) so the dialog can
     * preselect them. A null user or sex falls to the female default.
     */
    public void initView() {
        binding.emptyLayout.setOnClickListener(this);
        binding.cardContainer.setOnClickListener(this);
        binding.searchLayout.setOnClickListener(this);

        if (AppSession.getInstance().getDefaultAvatarImage() != null) {
            showAvatar(AppSession.getInstance().getDefaultAvatarImage());
            avatar = AppSession.getInstance().getDefaultAvatarImage();
        } else if (AppSession.getInstance().getAvatarPhoto() != null) {
            setCircularAvatar(AppUtils.decodeBitmap(AppSession.getInstance().getAvatarPhoto()));
        } else {
            if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().getSex() != null && SessionManager.getInstance().getUserData().getSex().equals("M")) {
                binding.avatarImage.setImageResource(R.drawable.img_avatar_male_green);
                avatar = new AvatarModel(2, R.drawable.img_avatar_male_green, true);
            } else {
                binding.avatarImage.setImageResource(R.drawable.img_avatar_female_red);
                avatar = new AvatarModel(5, R.drawable.img_avatar_female_red, true);
            }
        }

        loadHeadlines();


        // The greeting is set only when the user data and the first name exist; otherwise the
        // layout's text stays.
        if (userData != null && userData.getFirstName() != null)
            binding.footerText.setText(getString(R.string.welcome_greeting, userData.getFirstName()));

        binding.balanceText.setPaintFlags(binding.balanceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Underline
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Underline

        setupServiceGrid();
        setupSecondaryServices();
    }

    /**
     * Draws the bitmap through a shader as a circle centered on the bitmap, with a radius of half
     * its width. For a 200x200 photo, the circle sits at (100,100) with radius 100, and the
     * corners stay transparent in the ARGB_8888 output. avatar is cleared, so the dialog opens
     * with no preset selected.
     */
    public void setCircularAvatar(Bitmap bitmap) {
        this.avatar = null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        Canvas c = new Canvas(output);
        c.drawCircle(bitmap.getWidth() / 2F, bitmap.getHeight() / 2F, bitmap.getWidth() / 2F, paint);
        binding.avatarImage.setImageBitmap(output);
        binding.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setCallback(HomeMainFragmentCallback callback) {
        this.callback = callback;
    }

    public void showAvatar(AvatarModel avatarModel) {
        binding.avatarImage.setImageResource(avatarModel.getSource());
    }

    /**
     * Asks the SDK for ticker items with the arguments shown. The list arrives in onChanged, which
     * fills the ticker or hides its layout.
     */
    public void loadHeadlines() {
        SDKConfig.loadWith(getHostActivity()).getTicker("sur", 5, new SDKConfig.OnDataChangedListener() {
            @Override
            public void onChanged(@NotNull List<Hit> result, String type) {
                // A copy the click lambda holds, so a tapped position maps to the same Hit as the
                // shown headline.
                final List<Hit> latestHeadlines = new ArrayList<>();
                List<String> headlines = new ArrayList<>();
                if (!result.isEmpty())
                    latestHeadlines.addAll(result);

                if (!latestHeadlines.isEmpty()) {
                    for (Hit headline : latestHeadlines) {
                        // Pubdates are parsed as UTC. When the date is null or fails to parse, the
                        // prefix is empty, so that headline starts with a single space.
                        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'kk:mm:ss'Z'", Locale.ITALY);
                        originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date;
                        String formattedDate = "";
                        try {
                            if (headline.getPubdate() != null) {
                                date = originalFormat.parse(headline.getPubdate());
                                formattedDate = Formatters.formatDate(date);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String headlineString = formattedDate + " " + headline.getTitle();
                        headlines.add(headlineString);
                    }
                }

                binding.newsTicker.setHeadlines(headlines);
                binding.newsTicker.setListener(position -> onHeadlineClick(latestHeadlines, position));

                // When there are no headlines, the whole ticker layout is hidden instead of
                // scrolling.
                if (!headlines.isEmpty()) {
                    binding.newsTicker.startScrolling();
                } else {
                    binding.mainLayout.setVisibility(View.GONE);
                }
            }

            // Logs the tap when a host exists, then opens the hit's pushed content in the SDK,
            // using the host's colors, but only when the hit has an id.
            private void onHeadlineClick(List<Hit> result, int position) {
                if (getHostActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cta_key", "NVHM_002_C_ENEWS");

                    getHostActivity().logAnalyticsEvent("tap_cta", bundle);
                }
                if (result.get(position).getId() != null)
                    SDKConfig.loadWith(getHostActivity()).setColors(getHostActivity().createSdkColors()).setPushContent(result.get(position).getId()).build();
            }
        });
    }

    /**
     * The first call creates the adapter and layout manager with stable ids; later calls only pass
     * the new list to the existing adapter.
     */
    public void showCurrentActivities(List<CurrentActivity> currentActivities) {
        binding.transactionList.setVisibility(View.VISIBLE);

        if (activitiesAdapter == null) {
            activitiesAdapter = new CurrentActivityAdapter(currentActivities, getHostActivity(), 65);
            activitiesAdapter.setActivityListener(this);
            activitiesAdapter.setHasStableIds(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.transactionList.setLayoutManager(linearLayoutManager);
            binding.transactionList.setAdapter(activitiesAdapter);
        } else {
            activitiesAdapter.updateActivities(currentActivities);
        }
        // The flags are only set to true here; the ids match the service ids that onServiceClick
        // checks, with SOSTA_PARCHEGGIO standing for PARKING.
        for (CurrentActivity activity : currentActivities) {
            if (activity.id != null) {
                switch (activity.id) {
                    case "SOSTA_PARCHEGGIO":
                        parkingActive = true;
                        break;
                    case "RECHARGE":
                        rechargeActive = true;
                        break;
                    case "SOSTA_MYCICERO":
                        myciceroActive = true;
                        break;
                }
            }
        }
        // Periodically refresh the current activities list
        handler.removeCallbacks(refreshRunnable);
        // Each run redraws the existing rows and then schedules itself again, so one call keeps
        // the loop going until onPause or the next call removes it.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                activitiesAdapter.notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        };
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
    }

    /**
     * Cancelling the avatar dialog closes it and asks the host for the action popup anchored on
     * the card container.
     */
    @Override
    public void onCancelled() {
        avatarDialog.dismiss();
        if (callback != null) {
            callback.showAvatarActionPopup(binding.cardContainer);
        }
    }

    /**
     * Three cases, told apart by view id. The profile and see-all cases log a tap_cta event with
     * their own key before they act.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_home_main_go_to_profile_cta) {
            if (getHostActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "NVHM_002_D_GO_TO_PROFILE");

                getHostActivity().logAnalyticsEvent("tap_cta", bundle);
            }
            if (callback != null) {
                callback.onGoToProfile();
            }
        } else if (v.getId() == R.id.fragment_home_main_account_avatar) {
            if (callback != null) {
                // The dialog opens only when a callback exists. The current preset, which may be
                // null, is preselected.
                avatarDialog = AvatarChoiceDialog.newInstance().setCallback(this).setSelectedAvatar(avatar);
                showChildDialog(avatarDialog);
            }
        } else if (v.getId() == R.id.fragment_home_main_other_services_show_all_cta) {
            if (getHostActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "NVHM_002_M_SEE_ALL");

                getHostActivity().logAnalyticsEvent("tap_cta", bundle);
            }
            // Opens the other-services screen with no extras.
            getHostActivity().launchActivity(OtherServicesHomeActivity.class, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userData = SessionManager.getInstance().getUserData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView needs the binding, so it must run after inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_main, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // The refresh loop stops here, and only the next showCurrentActivities call starts it
        // again.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    /**
     * Secondary services go straight to the callback, with no check for running activities.
     */
    @Override
    public void onOtherServiceClick(String serviceId) {
        if (callback != null) {
            callback.onServiceSelected(serviceId);
        }
    }

    /**
     * The host implements this to handle activity taps, service choices, the profile link and the
     * avatar popup.
     */
    public interface HomeMainFragmentCallback {
        void onCurrentActivityChanged(CurrentActivity activity);

        void onServiceSelected(String serviceId);

        void onGoToProfile();

        void showAvatarActionPopup(View v);
    }

    /**
     * Adding a photo only closes the dialog here.
     */
    @Override
    public void onAddPhotoClicked() {
        avatarDialog.dismiss();
    }
}
