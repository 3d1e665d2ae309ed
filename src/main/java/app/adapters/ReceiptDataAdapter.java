/*
 * Renders the data lines of one receipt in a list, choosing one of four layouts per row: a Code
 * 128 barcode for a voucher code, a remote image, a label with value and unit, or a bare amount.
 * Rows are not enabled as list items; instead, each row's header gets a click handler that passes
 * the row's link to a LinkListener when one is set. Callers supply data with setReceipts and the
 * listener with setLinkListener; neither call notifies the list, so rows already on screen are not
 * redrawn by them.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ReceiptData;
import com.garsalio.mpay.utility.AppUtils;
import com.squareup.picasso.Picasso;

import app.databinding.ListItemTransactionReceiptItemBinding;
import app.widget.BarcodeRenderer;

import java.util.List;

public class ReceiptDataAdapter extends BaseAdapter {

    private List<ReceiptData> receipts;
    private Context context;
    private LayoutInflater inflater;

    public ReceiptDataAdapter(Context context) {
        this.context = context;
    }

    public void setReceipts(List<ReceiptData> receipts) {
        this.receipts = receipts;
    }

    @Override
    public int getCount() {
        return receipts != null ? receipts.size() : 0;
    }

    /**
     * No item objects or stable ids are exposed; the data is read only from the list passed to
     * setReceipts.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Returning false for every position makes the list treat rows as non-selectable, so taps are
     * handled only by the header's own listener.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ReceiptItemHolder holder;
        inflater = LayoutInflater.from(viewGroup.getContext());
        // A new row stores its holder as the view tag and a recycled row reads it back, so the
        // bindings are resolved once per view.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_transaction_receipt_item, viewGroup, false);
            holder = new ReceiptItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (ReceiptItemHolder) view.getTag();
        }
        final ReceiptData receipt = receipts.get(position);
        // Branch order matters: the key checks come first, so a voucher or image row is handled by
        // its key even if it also carries a label.
        if (receipt.getKey().equals("LOYALTY_VOUCHER_CODE")) {
            // Views are recycled, so each branch sets the visibility of all four areas (amount,
            // details, layout, badge), and nothing from an earlier row shows through.
            holder.binding.amount.setVisibility(View.GONE);
            holder.binding.details.setVisibility(View.GONE);
            holder.binding.layout.setVisibility(View.VISIBLE);
            // The barcode target size is 340 by 60 dp, converted to pixels for the current screen
            // density before rendering.
            BarcodeRenderer.showCode128(receipt.getValue(), holder.binding.icon, AppUtils.dipToPx(context, 340.0F), AppUtils.dipToPx(context, 60.0F), context);
            holder.binding.title.setText(receipt.getValue());
            holder.binding.badge.setVisibility(View.GONE);
        } else if (receipt.getKey().equals("IMAGE")) {

            holder.binding.amount.setVisibility(View.GONE);
            holder.binding.details.setVisibility(View.GONE);
            holder.binding.layout.setVisibility(View.GONE);
            holder.binding.badge.setVisibility(View.VISIBLE);
            // For IMAGE rows, a unit that parses as an integer sets the badge height in pixels;
            // unit "120" gives a 120 px tall badge, while "big" is logged and the current height
            // is kept.
            if(receipt.getUnit() != null && !receipt.getUnit().isEmpty() ){
                try{
                    holder.binding.badge.getLayoutParams().height = Integer.parseInt(receipt.getUnit());

                }catch (NumberFormatException ex){
                    ex.printStackTrace();
                }
            }
            Picasso.get().load(receipt.getValue()).into(holder.binding.badge);
        } else if(receipt.getLabel() != null && !receipt.getLabel().equals("")) {
            holder.binding.amount.setVisibility(View.GONE);
            holder.binding.layout.setVisibility(View.GONE);
            holder.binding.details.setVisibility(View.VISIBLE);
            holder.binding.subtitle.setText(receipt.getLabel());
            if (receipt.getUnit() != null) {
                // The unit is appended after a space: value "30" with unit "L" shows "30 L".
                holder.binding.label.setText(receipt.getValue() + " " + receipt.getUnit());
            } else {
                holder.binding.label.setText(receipt.getValue());
            }
            holder.binding.badge.setVisibility(View.GONE);

        }
        else {
            holder.binding.amount.setVisibility(View.VISIBLE);
            holder.binding.details.setVisibility(View.GONE);
            holder.binding.layout.setVisibility(View.GONE);
            holder.binding.amount.setText(receipt.getValue());
            holder.binding.badge.setVisibility(View.GONE);
        }

        // A row without a link clears the header click listener, so a recycled view does not keep
        // the previous row's link.
        if(receipt.getLink() != null){
            holder.binding.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener field is read at click time, so a listener set after
                        // binding still receives the tap.
                        listener.onLinkClick(receipt.getLink());
                    }
                }
            });
        }else {
            holder.binding.header.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Optional; while it is null, header taps do nothing.
     */
    private LinkListener listener;

    public void setLinkListener(LinkListener listener) {
        this.listener = listener;
    }

    class ReceiptItemHolder {
        ListItemTransactionReceiptItemBinding binding;

        public ReceiptItemHolder(View view) {
            binding = ListItemTransactionReceiptItemBinding.bind(view);
        }
    }

    public interface LinkListener {
        void onLinkClick(String link);
    }
}
