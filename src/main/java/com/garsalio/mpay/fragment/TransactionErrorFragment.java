/*
 * Shows a transaction's status title, description and status icon. The two factories store the
 * transaction and an optional source type in the arguments, onCreate reads them back, and
 * onCreateView inflates the layout and calls bindStatus. The icon comes from
 * AppUtils.getStatusIcon and is replaced by a battery icon for transactions flagged by
 * isPrivateEni whose status is SUCCESS or FAILED.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.TransactionErrorBinding;

/**
 * Shows transaction status summary.
 */
public class TransactionErrorFragment extends BaseFragment {
   private TransactionErrorBinding binding;
   private Transaction transaction;
   private String sourceType;


   private void bindStatus() {
      // Both texts are set only when a status title exists; otherwise the layout defaults remain.
      if (transaction != null && transaction.getStatusTitle() != null) {
         binding.subtitleText.setText(transaction.getStatusTitle()); //è il titolo
         binding.titleText.setText(transaction.getStatusDescription()); //è la descrizione
      }

      int imageRes = AppUtils.getStatusIcon(transaction.getStatus(), transaction.getSubStatus(), sourceType);

      // Status is compared ignoring case, so "success" or "Failed" also pick the battery icon.
      if (transaction.isPrivateEni() && (transaction.getStatus().equalsIgnoreCase("SUCCESS")
            || transaction.getStatus().equalsIgnoreCase("FAILED"))) {
         imageRes = R.drawable.ic_recharge_battery;
      }

      binding.icon.setImageResource(imageRes);
   }

   public static TransactionErrorFragment newInstance(Transaction transaction) {
      TransactionErrorFragment fragment = new TransactionErrorFragment();
      Bundle bundle = new Bundle();
      // Both factories use the same keys; newInstance sets no source type, so getStatusIcon
      // receives null for it.
      bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transaction);
      fragment.setArguments(bundle);
      return fragment;
   }

   public static TransactionErrorFragment newInstanceWithSourceType(Transaction transaction, String sourceType) {
      TransactionErrorFragment fragment = new TransactionErrorFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transaction);
      bundle.putString("com.garsalio.mpay.source_type", sourceType);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setHasOptionsMenu(true);

      // With no arguments, transaction and sourceType both stay null.
      if (getArguments() != null) {
         transaction = (Transaction) getArguments().getSerializable("com.garsalio.mpay.transaction_data_collector");
         sourceType = getArguments().getString("com.garsalio.mpay.source_type");
      }
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // bindStatus runs right after inflation because it writes through binding.
      binding = TransactionErrorBinding.inflateDefault(inflater, container, false);
      bindStatus();
      return binding.getRoot();
   }
}
