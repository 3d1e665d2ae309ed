/*
 * Shows terms of service grouped by year, newest first. The constructor first removes terms with a
 * null or empty validity date from the list it was given, sorts what is left by that date
 * descending, and then builds displayItems, where synthetic TermsOfService entries flagged as
 * headers and titled with a year go before each year's terms. Every other method reads only
 * displayItems: header entries become title rows, the rest become document rows that report taps
 * to the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.ListItemDocumentHistoryBinding;
import app.databinding.LeftTitleDividerBinding;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TermsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private TermsClickListener listener;
    private List<TermsOfService> displayItems = new ArrayList<>();
    private List<TermsOfService> terms;

    public TermsAdapter(Context context, List<TermsOfService> terms, TermsClickListener listener){
        this.context = context;
        this.terms = terms;
        this.listener = listener;

        // Order matters: the year grouping below relies on the list already being sorted, so each
        // year's terms are contiguous.
        removeInvalidAndSort(this.terms);
        buildItemsByYear(this.terms);
    }

    private void buildItemsByYear(List<TermsOfService> terms) {
        displayItems = new ArrayList<>();
        if(terms != null && terms.size() > 0){

            // Dates are expected as dd/MM/yyyy; the year is taken by reformatting the parsed date.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            DateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

            TermsOfService headerItem = new TermsOfService();
            try {
                // If the first date does not parse, no header is added for its year.
                String firstValidationDate = terms.get(0).getValidityDate();
                Date firstDate = dateFormat.parse(firstValidationDate);
                String firstYear = yearFormat.format(firstDate);

                headerItem.setHeader(true);
                headerItem.setTitle(firstYear);
                displayItems.add(headerItem);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(terms.size() > 1){
                // Each step adds the previous term, then a header if the current term's year
                // differs, and on the last step the current term too. For dates 05/03/2024,
                // 01/01/2024, 10/12/2023 this yields 2024 header, first, second, 2023 header,
                // third.
                for (int i = 1; i < terms.size(); i++) {
                    try {
                        displayItems.add(terms.get(i - 1));
                        Date currentDate = dateFormat.parse(terms.get(i).getValidityDate());
                        Date previousDate = dateFormat.parse(terms.get(i - 1).getValidityDate());

                        String currentYear = yearFormat.format(currentDate);
                        String previewYear = yearFormat.format(previousDate);

                        if (!currentYear.equals(previewYear)) {
                            headerItem = new TermsOfService();
                            headerItem.setHeader(true);
                            headerItem.setTitle(currentYear);
                            displayItems.add(headerItem);
                        }

                        if(i == terms.size() - 1){
                            displayItems.add(terms.get(i));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // A single term is added after its header without any year comparison.
                displayItems.add(terms.get(0));
            }

        }
    }

    private void removeInvalidAndSort(List<TermsOfService> terms) {
        //Remove terms without a validity date
        Iterator<TermsOfService> iterator = terms.iterator();
        // Removal happens on the list passed to the constructor itself, so the caller's list
        // shrinks too.
        while(iterator.hasNext()){
            TermsOfService term = iterator.next();
            if(term.getValidityDate() == null || term.getValidityDate().isEmpty()){
                    iterator.remove();
            }
        }
        //Order terms by date desc
        if(terms.size() > 1){
            // Each comparison parses both dates and compares them in reverse, giving newest first;
            // a date that fails to parse makes the pair compare as equal.
            Collections.sort(terms, new Comparator<TermsOfService>() {
                @Override
                public int compare(TermsOfService original, TermsOfService compared) {

                    DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);
                    try {
                        Date dateOriginal = sdf.parse(original.getValidityDate());
                        Date dateCompared = sdf.parse(compared.getValidityDate());
                        if(dateCompared != null){
                            return dateCompared.compareTo(dateOriginal);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    /**
     * Type 0 is a header entry, 1 a term; onCreateViewHolder and onBindViewHolder use the same
     * numbers.
     */
    @Override
    public int getItemViewType(int position) {

        //Header
        if (displayItems.get(position).isHeader())
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TermsOfService item = displayItems.get(position);

        if(holder.getItemViewType() == 0){
            TermsHeaderViewHolder headerViewHolder = (TermsHeaderViewHolder) holder;
            headerViewHolder.binding.titleText.setText(item.getTitle());
            // Header rows get a 24 dp top margin, set as new LinearLayout params on each bind.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, AppUtils.dipToPx(context, 24.0F), 0, 0);
            headerViewHolder.binding.container.setLayoutParams(layoutParams);
        }else{
            TermsItemViewHolder itemViewHolder = (TermsItemViewHolder) holder;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Term rows get 16, 24 and 11 dp margins on the left, top and right, converted to
            // pixels by AppUtils.dipToPx.
            layoutParams.setMargins(
                    AppUtils.dipToPx(context, 16.0F),
                    AppUtils.dipToPx(context, 24.0F),
                    AppUtils.dipToPx(context, 11.0F),
                    0);
            itemViewHolder.binding.rootLayout.setLayoutParams(layoutParams);

            // The term's title goes into dateText and its validity date into titleText.
            itemViewHolder.binding.dateText.setText(item.getTitle());
            itemViewHolder.binding.titleText.setText(item.getValidityDate());

            // Only the detail layout is clickable, and only term rows get a listener, so headers
            // never reach onTermsClicked.
            itemViewHolder.binding.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onTermsClicked(item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Any type other than 0 inflates a term row.
        if(viewType == 0){
            view = layoutInflater.inflate(R.layout.list_item_left_title_and_divider, parent, false);
            return new TermsHeaderViewHolder(view);
        }else{
            view = layoutInflater.inflate(R.layout.list_item_document_history, parent, false);
            return new TermsItemViewHolder(view);
        }
    }

    private static class TermsHeaderViewHolder extends RecyclerView.ViewHolder{
        public TermsHeaderViewHolder(View itemView){
            super(itemView);
            binding = LeftTitleDividerBinding.inflateFrom(itemView);
        }

        LeftTitleDividerBinding binding;
    }

    private static class TermsItemViewHolder extends RecyclerView.ViewHolder{

        TermsItemViewHolder(View itemView){
            super(itemView);
            binding = ListItemDocumentHistoryBinding.bind(itemView);
        }

        ListItemDocumentHistoryBinding binding;
    }

    public interface TermsClickListener{
        void onTermsClicked(TermsOfService service);
    }
}
