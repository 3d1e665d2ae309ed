/*
 * Lists the sections of a receipt, each row showing an optional title, an optional remote icon, a
 * separator marker and an inner list of the section's data lines. Every bind creates a fresh
 * ReceiptDataAdapter for the section and hands it the shared link listener, so link taps from any
 * section reach the one listener set here.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ReceiptSection;
import com.squareup.picasso.Picasso;

import app.databinding.ListItemTransactionReceiptSectionBinding;

import java.util.List;

public class ReceiptSectionAdapter extends BaseAdapter {
    private List<ReceiptSection> sections;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Handed to each inner adapter when a section row is bound; setting it afterwards affects only
     * rows bound later.
     */
    private ReceiptDataAdapter.LinkListener linkListener;

    public ReceiptSectionAdapter(Context context) {
        this.context = context;
    }

    public void setLinkListener(ReceiptDataAdapter.LinkListener linkListener) {
        this.linkListener = linkListener;
    }

    public void setSections(List<ReceiptSection> sections) {
        this.sections = sections;
    }

    @Override
    public int getCount() {
        return sections != null ? sections.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ReceiptSectionHolder holder;
        inflater = LayoutInflater.from(viewGroup.getContext());
        // A new row keeps its holder in the view tag and a recycled row reuses it, so the binding
        // lookup happens once per view.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_transaction_receipt_section, viewGroup, false);
            holder = new ReceiptSectionHolder(view);
            view.setTag(holder);
        } else {
            holder = (ReceiptSectionHolder) view.getTag();
        }
        final ReceiptSection section = sections.get(position);
        // Each attribute is set in both branches, because a recycled row may still show the state
        // of another section.
        if(section.isSeparator()) {
            holder.binding.trailingIcon.setVisibility(View.VISIBLE);
        }else{
            holder.binding.trailingIcon.setVisibility(View.GONE);

        }
        // The title is shown only when it is non-null and non-empty; otherwise GONE removes the
        // view from the layout.
        if( section.getTitle() != null && !section.getTitle().equals("")){
            holder.binding.sectionTitle.setVisibility(View.VISIBLE);
            holder.binding.sectionTitle.setText(section.getTitle());

        }else{
            holder.binding.sectionTitle.setVisibility(View.GONE);
        }

        // The leading icon is loaded from the section's icon string only when that string is
        // non-empty; otherwise the view is removed.
        if( section.getIcon() != null && !section.getIcon().equals("")){
            holder.binding.leadingIcon.setVisibility(View.VISIBLE);
            Picasso.get().load(section.getIcon()).into(holder.binding.leadingIcon);
        }else{
            holder.binding.leadingIcon.setVisibility(View.GONE);
        }

        // A new inner adapter is built on every bind instead of being kept in the holder, so the
        // inner list always shows this section's data and the current listener.
        ReceiptDataAdapter adapter = new ReceiptDataAdapter(context);
        adapter.setReceipts(section.getReceiptDataList());
        adapter.setLinkListener(linkListener);
        holder.binding.receiptList.setAdapter(adapter);
        return view;
    }


    class ReceiptSectionHolder{
        ListItemTransactionReceiptSectionBinding binding;

        public ReceiptSectionHolder(View view) {
            binding = ListItemTransactionReceiptSectionBinding.bind(view);
        }
    }
}
