/*
 * Shows the details of one Voucher, using one of three layouts chosen by the voucher's class type.
 * newInstance stores the voucher as a Serializable argument, onCreate reads it back, and
 * onCreateView inflates the layout and calls bindVoucher. bindVoucher sets the title and
 * dispatches to bindPartnerVoucher, bindCouponVoucher or bindBsdVoucher. Each bind method hides
 * the sections that do not apply, fills the rest from the voucher, and hides optional rows whose
 * value is null.
 */
package com.garsalio.mpay.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.adapters.VoucherProductAdapter;
import app.databinding.AbstractFragmentProfileVoucherDetailBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltySdkProduct;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.facebook.FacebookSdk;

import format.Formatters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProfileVoucherDetailFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreate; it stays null when no voucher was supplied, and
     * bindVoucher then sets nothing.
     */
    private Voucher voucher;

    private AbstractFragmentProfileVoucherDetailBinding binding;

    /**
     * Nominal-value layout: headerTitle shows the voucher value and footerTitle the balance due,
     * both formatted with the euro unit string.
     */
    private void bindBsdVoucher() {

        binding.itemContainerFive.setVisibility(View.GONE);
        binding.itemContainerTwo.setVisibility(View.GONE);
        binding.headerSubtitle.setText(R.string.nominal_amount);
        binding.footerIcon.setVisibility(View.GONE);
        // The discount icon is used only when the discount is non-null and non-empty; otherwise
        // the generic voucher icon is shown.
        if (voucher.getDiscount() != null && !voucher.getDiscount().isEmpty())
            binding.iconOne.setImageResource(R.drawable.ic_voucher_discount);
        else binding.iconOne.setImageResource(R.drawable.ic_history_enilive_voucher);
        // The footer action row shows getVoucherOffusc when it is present; otherwise the whole row
        // is hidden.
        if (voucher.getVoucherOffusc() != null)
            binding.footerActionText.setText(voucher.getVoucherOffusc());
        else binding.footerActionContainer.setVisibility(View.GONE);
        binding.headerTitle.setText(format.Formatters.formatDecimalWithUnit(voucher.getVoucherValue(), getString(R.string.euro)));
        binding.footerTitle.setText(format.Formatters.formatDecimalWithUnit(voucher.getVoucherBalanceDue(), getString(R.string.euro)));

        // The expiration date is formatted in UTC; without a date its row is hidden instead of
        // being left blank.
        if (voucher.getExpirationDate() != null)
            binding.itemValueFour.setText(format.Formatters.formatDateUtc(voucher.getExpirationDate()));
        else binding.itemContainerFour.setVisibility(View.GONE);

        // Product info labels are collected into a list of strings for VoucherProductAdapter; a
        // null or empty product list hides the recycler view.
        if (voucher.getValidProduct() != null && !voucher.getValidProduct().isEmpty()) {

            List<String> validProducts = new ArrayList<>();
            for (LoyaltySdkProduct product : voucher.getValidProduct()) {
                validProducts.add(product.getInfoLabel());
            }
            VoucherProductAdapter validProductAdapter = new VoucherProductAdapter(validProducts);
            binding.recyclerView.setAdapter(validProductAdapter);

        } else binding.recyclerView.setVisibility(View.GONE);

        binding.footerButtonText.setText(voucher.getVoucherCode());
        binding.footerDetailsValue.setText(voucher.getVoucherStatus());
        binding.itemValueOne.setText(voucher.getPromoCode());
        binding.itemValueThree.setText(voucher.getPromoDoc());

    }

    /**
     * Coupon layout: it has no header and, unlike the nominal-value layout, fills itemValueTwo
     * with the combinable flag.
     */
    private void bindCouponVoucher() {

        binding.headerContainer.setVisibility(View.GONE);
        binding.itemContainerFive.setVisibility(View.GONE);
        binding.footerIcon.setVisibility(View.GONE);
        if (voucher.getDiscount() != null && !voucher.getDiscount().isEmpty())
            binding.iconOne.setImageResource(R.drawable.ic_voucher_discount);
        else binding.iconOne.setImageResource(R.drawable.ic_history_enilive_voucher);
        if (voucher.getVoucherOffusc() != null)
            binding.footerActionText.setText(voucher.getVoucherOffusc());
        else binding.footerActionContainer.setVisibility(View.GONE);
        if (voucher.getExpirationDate() != null)
            binding.itemValueFour.setText(format.Formatters.formatDateUtc(voucher.getExpirationDate()));
        else binding.itemContainerFour.setVisibility(View.GONE);

        if (voucher.getValidProduct() != null && !voucher.getValidProduct().isEmpty()) {

            List<String> validProducts = new ArrayList<>();
            for (LoyaltySdkProduct product : voucher.getValidProduct()) {
                validProducts.add(product.getInfoLabel());
            }
            VoucherProductAdapter validProductAdapter = new VoucherProductAdapter(validProducts);
            binding.recyclerView.setAdapter(validProductAdapter);

        } else binding.recyclerView.setVisibility(View.GONE);

        binding.footerButtonText.setText(voucher.getVoucherCode());
        binding.footerDetailsValue.setText(voucher.getVoucherStatus());
        binding.itemValueOne.setText(voucher.getPromoCode());
        binding.itemValueThree.setText(voucher.getPromoDoc());
        binding.itemValueTwo.setText(voucher.getIsCombinable());

        // The footer with the remaining balance appears only when the balance is strictly above
        // zero. compareTo ignores scale, so a balance of 0.00 hides it just as null does, while
        // 0.01 shows it.
        if (voucher.getVoucherBalanceDue() != null && voucher.getVoucherBalanceDue().compareTo(BigDecimal.ZERO) > 0) {
            binding.footerContainer.setVisibility(View.VISIBLE);
            binding.footerTitle.setText(Formatters.formatDecimalWithUnit(voucher.getVoucherBalanceDue(), getString(R.string.euro)));
        } else binding.footerContainer.setVisibility(View.GONE);

    }

    /**
     * Partner layout: it hides the header, footer, product list and details, and shows the copy
     * icon beside the serial.
     */
    private void bindPartnerVoucher() {

        binding.footerContainer.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.GONE);
        binding.itemContainerTwo.setVisibility(View.GONE);
        binding.itemContainerFour.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.footerDetailsContainer.setVisibility(View.GONE);
        binding.itemContainerFive.setVisibility(View.GONE);

        binding.itemContainerTwo.setVisibility(View.GONE);
        binding.footerIcon.setVisibility(View.VISIBLE);
        binding.iconOne.setImageResource(R.drawable.ic_history_voucher_partner);
        binding.footerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text currently in footerActionText, which is the serial set below, to
                // the clipboard and confirms with a short toast.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getHostActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("copy_text", binding.footerActionText.getText().toString());
                clipboard.setPrimaryClip(clip);
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.voucher_code_copied), duration);
                toast.show();
            }
        });

        // Without a serial the footer action row is hidden.
        if (voucher.getSerial() != null)
            binding.footerActionText.setText(voucher.getSerial());
        else binding.footerActionContainer.setVisibility(View.GONE);

        binding.footerButtonText.setText(voucher.getVoucherCode());
        binding.itemValueOne.setText(voucher.getPromoCode());
        binding.itemValueThree.setText(voucher.getPromoDoc());
        // itemContainerFour was made visible above and is hidden again here when there is no
        // expiration date.
        if (voucher.getExpirationDate() != null)
            binding.itemValueFour.setText(Formatters.formatDateUtc(voucher.getExpirationDate()));
        else binding.itemContainerFour.setVisibility(View.GONE);

    }

    private void bindVoucher() {

        if (voucher != null) {
            binding.title.setText(voucher.getPromoDescription());
            // The class type must match one of these strings exactly; any other value leaves only
            // the title bound.
            switch (voucher.getClassType()) {
                case "VOUCHER_PARTNER":
                    bindPartnerVoucher();
                    break;
                case "VOUCHER_COUPON":
                    bindCouponVoucher();
                    break;
                case "VOUCHER_BSD":
                    bindBsdVoucher();
                    break;
            }
        }

    }

    /**
     * The voucher travels as a Serializable argument, so it is restored when the fragment is
     * recreated from its arguments.
     */
    public static ProfileVoucherDetailFragment newInstance(Voucher voucher) {

        ProfileVoucherDetailFragment fragment = new ProfileVoucherDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.voucher", voucher);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against both missing arguments and a missing key; in either case voucher stays
        // null.
        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.voucher"))
            voucher = (Voucher) getArguments().getSerializable("com.garsalio.mpay.voucher");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_voucher_detail, container, false);

        bindVoucher();
        return binding.getRoot();
    }

}
