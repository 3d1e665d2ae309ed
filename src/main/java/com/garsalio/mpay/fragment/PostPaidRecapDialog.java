/*
 * Shows a full-screen recap of a post-paid transaction for the user to confirm or cancel. A
 * TransactionDataCollector given to newInstance is stored in the fragment arguments, read back in
 * onCreate, and rendered by setupViews into four info rows: pump with date, product with quantity
 * and badge, amount, and station with address. Confirm, cancel and the close icon each dismiss the
 * dialog first and then notify the optional PostPaidRecapDialogCallback; only confirm passes the
 * collector on. When no collector was supplied the rows are not bound and the host activity's
 * progress indicator is hidden.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Refuel;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.utility.FuelUtils;

import format.Formatters;

import app.databinding.DialogButtonsBinding;

public class PostPaidRecapDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Puts the collector into the arguments as a Serializable so it comes back when the system
     * recreates the fragment; onCreate must read it with the same key string.
     */
    public static PostPaidRecapDialog newInstance(TransactionDataCollector collector) {

        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);
        PostPaidRecapDialog fragment = new PostPaidRecapDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The callback is a plain field and is not kept in the arguments, so after the fragment is
     * recreated it is null until the owner sets it again.
     */
    public void setCallback(PostPaidRecapDialogCallback callback) {
        this.callback = callback;
    }

    private PostPaidRecapDialogCallback callback;

    /**
     * Stays null when there were no arguments; setupViews then skips every bind step.
     */
    private TransactionDataCollector collector;

    private DialogButtonsBinding binding;
    @Override
    public void onClick(View v) {
        // Dismisses before notifying. With a null callback the click only closes the dialog.
        if(v.getId() == R.id.dialog_post_paid_recap_confirm_button){
            dismiss();
            if(callback != null){
                callback.onConfirm(collector);
            }
        }else if(v.getId() == R.id.dialog_post_paid_recap_cancel_button){
            dismiss();
            if(callback != null){
                callback.onCancel();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            this.collector = (TransactionDataCollector) getArguments().getSerializable("com.garsalio.mpay.transaction_data_collector");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // An empty full-size RelativeLayout is the dialog's first content. DialogFragment later
        // sets the view returned by onCreateView as the dialog content.
        View dialogMock = new RelativeLayout(getActivity());
        dialogMock.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog fuelProductDialog = new Dialog(requireContext());
        // requestWindowFeature has to come before setContentView, because window features cannot
        // be changed once content has been added.
        fuelProductDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fuelProductDialog.setContentView(dialogMock);

        Window window = fuelProductDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return fuelProductDialog;
    }
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getDialog is null when the fragment is not shown as a dialog, and the window changes are
        // skipped in that case.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Full width and height plus a white background make the dialog cover the whole
                // screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_post_paid_recap,container,false);

        setCancelable(true);
        setupViews();

        return binding.getRoot();
    }
    private void setupViews(){
        binding.actionBar.titleText.setText(R.string.confirm_your_transaction);
        ImageView imgClose = binding.actionBar.closeButton;
        imgClose.setVisibility(View.VISIBLE);
        imgClose.setOnClickListener(this:: onCloseClicked);

        // Button listeners are attached only when a collector exists. Without one, only the close
        // icon responds.
        if(this.collector != null){
            binding.negativeButton.setOnClickListener(this);
            binding.positiveButton.setOnClickListener(this);

            bindPump();
            bindProduct();
            bindAmount();
            bindStation();
        }else{
            // Without data the rows keep their layout defaults and only the host's progress
            // indicator is turned off.
            getHostActivity().hideProgress();
        }
    }
    private void onCloseClicked(View v){
        dismiss();
        if(this.callback != null){
            callback.onCancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void bindPump(){
        Transaction transaction = collector.getTransaction();

        binding.centerToolbar.refuelInfoImage.setImageResource(R.drawable.ic_refuel_pump);
        binding.centerToolbar.tvRefuelInfoTitle.setText(R.string.pump);

        // The subtitle shows the transaction date through formatDateTimeDash. A missing
        // transaction or date removes the subtitle from the layout.
        if(transaction != null && transaction.getDate() != null) {

            binding.centerToolbar.tvRefuelInfoSubtitle.setText(Formatters.formatDateTimeDash(transaction.getDate().getDate()

            ));
        }else{
            binding.centerToolbar.tvRefuelInfoSubtitle.setVisibility(View.GONE);
        }

        // The pump number is shown as plain integer text. With no pump the whole right container
        // is hidden, not just its text.
        if(collector.getPump() != null){
            binding.centerToolbar.refuelInfoRightContainer.setVisibility(View.VISIBLE);
            binding.centerToolbar.refuelInfoRightPumpContainer.setVisibility(View.VISIBLE);
            binding.centerToolbar.refuelInfoRightPumpText.setText(String.valueOf(collector.getPump().getNumber()));
        }else{
            binding.centerToolbar.refuelInfoRightContainer.setVisibility(View.GONE);
        }
    }

    private void bindProduct(){
        Transaction transaction = collector.getTransaction();
        binding.leftToolbar.refuelInfoImage.setImageResource(R.drawable.ic_oil_black);
        binding.leftToolbar.tvRefuelInfoTitle.setText(R.string.product);

        // Only the first refuel entry is read. A null or empty list hides both the quantity
        // subtitle and the badge area.
        if(transaction != null && transaction.getRefuel() != null && !transaction.getRefuel().isEmpty()) {

            // The quantity goes through formatDoubleComma and is then inserted into the
            // oil_refuel_quantity_label format string.
            String quantity = getString(R.string.oil_refuel_quantity_label, Formatters.formatDoubleComma(transaction.getRefuel().get(0).getFuelQuantity()));

            binding.leftToolbar.tvRefuelInfoSubtitle.setText(quantity);
            binding.leftToolbar.tvRefuelInfoSubtitle.setVisibility(View.VISIBLE);
            Refuel fuelItem = transaction.getRefuel().get(0);

            // The badge needs a non-empty product id, because the id drives the name lookup, the
            // colours and the image case below.
            if(fuelItem != null && fuelItem.getProductId() != null && !fuelItem.getProductId().isEmpty()){
                binding.leftToolbar.refuelInfoRightContainer.setVisibility(View.VISIBLE);
                String productName = FuelUtils.getFuelName(fuelItem.getProductId(), getHostActivity());


                // checking AdBlue
                if(fuelItem.getProductId().equalsIgnoreCase("AD")){
                    // Product id "AD", matched case-insensitively, always shows a fixed image
                    // badge in place of the coloured text badge, even when a name was found.
                    binding.leftToolbar.refuelInfoRightBadgeContainer.setVisibility(View.GONE);
                    binding.leftToolbar.refuelInfoRightBadgeImage.setVisibility(View.VISIBLE);
                    binding.leftToolbar.refuelInfoRightBadgeImage.setImageResource(R.drawable.img_adblue_badge);


                }else if(productName != null && !productName.isEmpty()){
                    // if product name exist

                    int backgroundColor = FuelUtils.getFuelBackgroundColor(fuelItem.getProductId());
                    // Both values are colour resource ids, which getResources().getColor resolves
                    // below.
                    int textColor = FuelUtils.getFuelTextColor(fuelItem.getProductId());

                    binding.leftToolbar.refuelInfoRightBadgeContainer.setVisibility(View.VISIBLE);
                    binding.leftToolbar.refuelInfoRightBadgeImage.setVisibility(View.GONE);

                    binding.leftToolbar.refuelInfoRightBadgeText.setText(productName);
                    binding.leftToolbar.refuelInfoRightBadgeText.setTextColor(getResources().getColor(textColor, null));
                    binding.leftToolbar.refuelInfoRightBadgeContainer.setCardBackgroundColor(getResources().getColor(backgroundColor, null));
                }else{
                    // When no name was found the right container stays visible, but both badge
                    // forms are hidden.
                    binding.leftToolbar.refuelInfoRightBadgeContainer.setVisibility(View.GONE);
                    binding.leftToolbar.refuelInfoRightBadgeImage.setVisibility(View.GONE);
                }
            }else{
                binding.leftToolbar.refuelInfoRightContainer.setVisibility(View.GONE);
            }
        }else{
            binding.leftToolbar.tvRefuelInfoSubtitle.setVisibility(View.GONE);
            binding.leftToolbar.refuelInfoRightContainer.setVisibility(View.GONE);
        }
    }
    private void bindAmount(){
        Transaction transaction = collector.getTransaction();
        binding.toolbar.refuelInfoImage.setImageResource(R.drawable.ic_euro_rounded_black);
        binding.toolbar.tvRefuelInfoTitle.setText(R.string.amount);
        // The amount row never shows a subtitle.
        binding.toolbar.tvRefuelInfoSubtitle.setVisibility(View.GONE);
        // moneyAmount
        if(transaction != null && transaction.getAmount() > 0){
            // The amount is held in cents. formatCentsWithUnitComma turns it into a string with
            // the unit taken from resources. A zero or negative amount hides the right container.
            String moneyAmount = Formatters.formatCentsWithUnitComma(transaction.getAmount(), getString(R.string.euro));
            binding.toolbar.refuelInfoRightContainer.setVisibility(View.VISIBLE);
            binding.toolbar.refuelInfoRightText.setVisibility(View.VISIBLE);
            binding.toolbar.refuelInfoRightText.setText(moneyAmount);
        }else{
            binding.toolbar.refuelInfoRightContainer.setVisibility(View.GONE);
        }
    }
    private void bindStation(){

        // The station row uses only its title and subtitle, so the right container is hidden
        // before anything else.
        binding.rightToolbar.refuelInfoRightContainer.setVisibility(View.GONE);
        binding.rightToolbar.refuelInfoImage.setImageResource(R.drawable.ic_enilive_pin_blue_small);
        // Starts as an empty string so the title format still works when there is no station.
        String stationCode = "";
        String address = null;
        if(collector.getStation() != null){

            stationCode = collector.getStation().getStationID();
            if(collector.getStation().getLocationData() != null) {
                address = collector.getStation().getLocationData().getCompleteAddress();
            }
        }

        // The title comes from a format string with the station id. The subtitle is shown only
        // when the location data supplied a complete address.
        binding.rightToolbar.tvRefuelInfoTitle.setText(getString(R.string.enilive_station_and_id, stationCode));

        if(address != null ){
            binding.rightToolbar.tvRefuelInfoSubtitle.setVisibility(View.VISIBLE);
            binding.rightToolbar.tvRefuelInfoSubtitle.setText(address);
        }else{
            binding.rightToolbar.tvRefuelInfoSubtitle.setVisibility(View.GONE);
        }
    }
    /**
     * onConfirm receives the collector read back from the arguments. onCancel is called by both
     * the cancel button and the close icon.
     */
    public interface PostPaidRecapDialogCallback {

        void onConfirm(TransactionDataCollector transactionDataCollector);

        void onCancel();

    }

}
