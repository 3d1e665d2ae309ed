/*
 * Shows the result of an instant-win play: a title, HTML text and a Base64-decoded image, plus one
 * or two buttons whose actions are picked from the response. The response and the consolation flag
 * travel through the fragment arguments, are read back in onCreate, and are bound by bindResult
 * once onCreateView has inflated the layout. The button setup follows a fixed priority: attempts
 * left, then lottery enabled, then consolation screen, then the voucher layout, whose form depends
 * on the consolation flag. Play-again and lottery taps go to the optional Callback, while the
 * other buttons navigate through the host activity or start an activity.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.loyalty.EniLivePlayConsolationPrizeActivity;
import com.garsalio.mpay.library.network.message.InstantWinResponse;

import app.databinding.ButtonBarBinding;

public class EniLivePlayInstantWinResultFragment extends BaseFragment
{

    /**
     * Listener for the two actions this fragment hands back to its host; a tap on either is
     * dropped when no callback has been set.
     */
    public interface Callback
    {
        void onParticipateLottery();
        void onPlayAgain();
    }

    private ButtonBarBinding binding;
    private Callback callback;
    private InstantWinResponse response;
    /**
     * Stays false unless the arguments carry the consolation key.
     */
    private boolean isConsolationPrize=false;

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    /**
     * Stores only the response, so onCreate falls back to false for the consolation flag.
     */
    public static EniLivePlayInstantWinResultFragment newInstance(InstantWinResponse response)
    {
        EniLivePlayInstantWinResultFragment fragment = new EniLivePlayInstantWinResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_ISTANT_WIN", response);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The flag is stored as a boxed boolean with putSerializable and read back in onCreate with
     * getBoolean, which defaults to false.
     */
    public static EniLivePlayInstantWinResultFragment newConsolationInstance(InstantWinResponse response, boolean isConsolationPrize)
    {
        EniLivePlayInstantWinResultFragment fragment = new EniLivePlayInstantWinResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_ISTANT_WIN", response);
        args.putSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_IS_CONSOLATION_PRIZE", isConsolationPrize);
        fragment.setArguments(args);
        return fragment;
    }

    //<editor-fold desc="LifeCycle Methods">
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments the response stays null, so bindResult leaves the inflated layout and
        // its buttons untouched.
        if(getArguments() != null)
        {
            response = (InstantWinResponse) getArguments().getSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_ISTANT_WIN");
            isConsolationPrize= getArguments().getBoolean("com.garsalio.mpay.ENI_LIVE_PLAY_IS_CONSOLATION_PRIZE", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eni_live_play_instant_win_result, container, false);
        // The binding must exist before bindResult writes to its views; because this runs on every
        // view creation, the listeners are attached again whenever the view is rebuilt.
        bindResult();
        return binding.getRoot();
    }

    //</editor-fold>

    private void bindResult()
    {
        // A missing response or body skips all binding, leaving the buttons with no listeners.
        if(response != null && response.getBody() != null)
        {
            InstantWinResponse.ResponseBody body = response.getBody();
            if(body.getResultTitle() != null)
            {
                binding.labelTwo.setText(Html.fromHtml(body.getResultTitle()));
            }
            if(body.getResultText() != null)
            {
                // The pattern matches only the exact lowercase "<br>", so each such tag gets a
                // space before it, while "<br/>" or "<BR>" pass through unchanged.
                binding.labelOne.setText(Html.fromHtml(body.getResultText().replaceAll("<br>"," <br>")));
            }
            if(body.getResultImageBase64() != null)
            {
                byte [] imageBytes = Base64.decode(body.getResultImageBase64(), Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a decodable image, and the
                // icon is then cleared by setImageBitmap(null).
                Bitmap resultImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                binding.iconView.setImageBitmap(resultImage);
            }
            // Only the first matching branch runs; for example, with 2 attempts left and the
            // lottery enabled, Play again is shown and the lottery is not offered.
            if(response.getBody().getTapNumberAttemptsLeft() > 0)
            {
                binding.buttonOne.setText(R.string.play_again);
                binding.buttonOne.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(callback != null)
                        {
                            callback.onPlayAgain();
                        }
                    }
                });
                binding.buttonTwo.setText(R.string.back_to_eni_live_play);
                binding.buttonTwo.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        getHostActivity().openLoyalty(null);
                    }
                });
            }
            else if(response.getBody().isLotteryEnabled())
            {
                binding.buttonOne.setText(R.string.participate_lottery);
                binding.buttonOne.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(callback != null)
                        {
                            callback.onParticipateLottery();
                        }
                    }
                });
                // The lottery case offers a single action, so the second button is hidden.
                binding.buttonTwo.setVisibility(View.GONE);
            }
            else if(response.getBody().isShowConsolationScreen())
            {
                binding.buttonOne.setText(R.string.find_out_other_surprises);
                binding.buttonOne.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        Intent intent = new Intent(getHostActivity(), EniLivePlayConsolationPrizeActivity.class);
                        // With CLEAR_TOP, an instance of the consolation activity already in the
                        // task is brought forward and the activities above it are closed, instead
                        // of a new copy being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                binding.buttonTwo.setVisibility(View.GONE);
            }
            else
                {
                // Reached when no attempts are left, the lottery is off and no consolation screen
                // is asked for.
                if(!isConsolationPrize)
                {
                    binding.buttonOne.setText(R.string.back_to_eni_live_play);
                    binding.buttonOne.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            getHostActivity().openLoyalty(null);
                        }
                    });

                    // Visibility is set in both directions because the buttons keep whatever state
                    // the layout or an earlier bind gave them.
                    if(body.isHideVoucherCta())
                    {
                        binding.buttonTwo.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.buttonTwo.setVisibility(View.VISIBLE);
                    }
                    binding.buttonTwo.setText(R.string.go_to_voucher);
                    binding.buttonTwo.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Bundle bundle = new Bundle();
                            // Tags the voucher list as opened from the instant-win flow; the
                            // consolation branch below sends the lottery-flow key instead.
                            bundle.putBoolean("com.garsalio.mpay.IS_ISTANT_WIN_FLOW", true);
                            getHostActivity().launchVoucherList(bundle);
                        }
                    });
                }
                else
                {
                    // In the consolation case the single voucher action moves to the first button,
                    // so hideVoucherCta leaves the screen with no buttons at all.
                    binding.buttonTwo.setVisibility(View.GONE);

                    if(body.isHideVoucherCta())
                    {
                        binding.buttonOne.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.buttonOne.setVisibility(View.VISIBLE);
                    }
                    binding.buttonOne.setText(R.string.go_to_voucher);
                    binding.buttonOne.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("com.garsalio.mpay.IS_LOTTERY_FLOW", true);
                            getHostActivity().launchVoucherList(bundle);
                        }
                    });
                }
            }
        }
    }
}
