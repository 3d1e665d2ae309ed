/*
 * Shows support contact details and turns them into actions: a FAQ link, phone numbers that open
 * the dialler and an address that opens an email app. bindListeners fills the support-hours texts
 * from HTML string resources and wires each view to its handler. Each handler reads its number or
 * address from the text of the view that was tapped, so changing the displayed text changes what
 * is dialled or mailed.
 */
package com.garsalio.mpay.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.AbstractFragmentSupportBinding;

import androidx.core.text.HtmlCompat;

public class SupportFragment extends BaseFragment {
    private AbstractFragmentSupportBinding binding;

    private void bindListeners() {
        binding.container.setOnClickListener(view -> openHelpScreen(view));

        // FROM_HTML_MODE_COMPACT renders the resource's markup with a single line break between
        // block elements.
        binding.valueText.setText(HtmlCompat.fromHtml(getString(R.string.app_enilive_support_hours_text), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.statusText.setOnClickListener(view -> callSupportPhone(view));
        binding.labelText.setOnClickListener(view -> composeSupportEmail(view));

        binding.amountText.setText(HtmlCompat.fromHtml(getString(R.string.multicard_support_hours_text), HtmlCompat.FROM_HTML_MODE_COMPACT));

        binding.footerText.setText(HtmlCompat.fromHtml(getString(R.string.enilive_voucher_support_hours_text), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.subtitleText.setOnClickListener(view -> callSecondaryPhone(view));
    }

    private void openHelpScreen(View view) {
        getHostActivity().openFaq(false);
    }

    private void callSupportPhone(View view) {
        try {
            // ACTION_VIEW with a tel: URI opens the dialler with the number filled in rather than
            // placing the call.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + binding.statusText.getText().toString())));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getHostActivity(), "Impossibile aprire il telefono", Toast.LENGTH_SHORT).show();
        }
    }

    private void composeSupportEmail(View view) {
        String address = binding.labelText.getText().toString();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI limits the choice to email apps; the address comes from
        // the tapped label.
        intent.setData(Uri.parse("mailto:" + address));
        try {
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(getHostActivity(), "Impossibile aprire provider email", Toast.LENGTH_SHORT).show();
        }
    }

    private void callSecondaryPhone(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + binding.subtitleText.getText().toString())));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getHostActivity(), "Impossibile aprire il telefono", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);
        // Runs after inflation because every step writes through binding.
        bindListeners();
        return binding.getRoot();
    }
}
