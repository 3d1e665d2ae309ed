/*
 * Renders terms-of-service groups in a RecyclerView. Each item has an optional group title and one
 * checkbox row per non-mandatory check. Toggling a box writes the acceptance onto that check and
 * notifies a CheckChangeListener. Rows are rebuilt from scratch on every bind. A titled group with
 * a non-empty check list is hidden when none of its checks is an enabled loyalty communication
 * check. setLinkListener must be called before rows bind, since the link listener is read when
 * each row's movement method is created.
 */
package app.adapters;

import android.text.Spannable;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.TermsOfServiceCheck;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ClickableLinkMovementMethod;

import app.databinding.ListItemTermsOfServiceBinding;

import androidx.core.text.HtmlCompat;

import java.util.List;

public class TermsGroupAdapter extends RecyclerView.Adapter<TermsGroupAdapter.TermsOfServiceViewHolder> {

    private List<TermsOfService> services;

    private CheckChangeListener checkListener;
    /**
     * The constructor sets this to true once any untitled service has a check that is not
     * mandatory, and the scan stops at the first such check.
     */
    private boolean hasMandatoryCheck=false;
    private ClickableLinkMovementMethod.LinkClickListener linkListener;
    public TermsGroupAdapter(List<TermsOfService> services, CheckChangeListener checkChangeListener)
    {
        this.checkListener=checkChangeListener;
        this.services=services;
        if(services!=null && !services.isEmpty())
        {
            for(TermsOfService service:this.services)
            {
                if(service.getCheckList()!=null && !service.getCheckList().isEmpty() && (service.getGroupTitle()==null || service.getGroupTitle().isEmpty())){
                    for(TermsOfServiceCheck check:service.getCheckList())
                    {
                        if(!check.isMandatory())
                        {
                            hasMandatoryCheck=true;
                            break;
                        }
                    }

                }
                if(hasMandatoryCheck)
                    break;
            }
        }
    }

    private void notifyCheckChanged(TermsOfServiceCheck serviceCheck, CompoundButton btn, boolean isChecked){
        // The model is updated before the listener runs, so a later rebind, which reads
        // isAccepted, shows the same state.
        serviceCheck.setAccepted(isChecked);
        if(checkListener!=null)
        {
            checkListener.onCheckChanged(serviceCheck,isChecked);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TermsOfServiceViewHolder holder, int position) {
        TermsOfService service=services.get(position);
        // Visibility is reset here because a previous bind may have hidden actionContainer for a
        // mandatory check or a hidden group.
        holder.binding.switchContainer.setVisibility(View.GONE);
        holder.binding.actionContainer.setVisibility(View.VISIBLE);
        // titleText and titleContainer are detached when a previous bind cleared actionContainer,
        // so they are added back, in that order, before use.
        if(holder.binding.titleContainer.getParent()==null){
            holder.binding.actionContainer.addView(holder.binding.titleText);
            holder.binding.actionContainer.addView(holder.binding.titleContainer);
        }
        if(service.getGroupTitle()!=null && !service.getGroupTitle().isEmpty()){
            holder.binding.titleText.setVisibility(View.VISIBLE);
            holder.binding.titleText.setText(service.getGroupTitle());
        }else
            holder.binding.titleText.setVisibility(View.GONE);
        // Rows from the previous bind are removed before this service's checks are inflated again.
        holder.binding.titleContainer.removeAllViews();
        if(service.getCheckList()!=null){
            for(TermsOfServiceCheck serviceCheck:service.getCheckList())
            {
                // Inflated without a parent, so the row's root gets default parameters from
                // addView. checkContainer's full width and 2dp top margin are set explicitly
                // below.
                View v = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.layout_terms_of_services_check_v2,null);
                AppCompatCheckBox checkBox = v.findViewById(R.id.layout_terms_of_service_check);
                AppCompatTextView checkText = v.findViewById(R.id.layout_terms_of_service_check_text);
                LinearLayout checkboxContainer = v.findViewById(R.id.layout_terms_of_service_checkbox_container);
                LinearLayout checkContainer = v.findViewById(R.id.layout_terms_of_service_check_container);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,AppUtils.dipToPx(checkContainer.getContext(),2f),0,0);
                checkContainer.setLayoutParams(layoutParams);
                // Each row gets its own ClickableLinkMovementMethod, built from the check's title
                // and text plus whatever linkListener is set at this moment.
                checkText.setMovementMethod(new ClickableLinkMovementMethod(serviceCheck.getTitle(),serviceCheck.getText(),holder.itemView.getContext(),linkListener));
                // Only non-mandatory checks get a visible row. A mandatory one hides the whole
                // actionContainer, which the group-title step below can make visible again.
                if(!serviceCheck.isMandatory()) {
                    checkboxContainer.setVisibility(View.VISIBLE);
                    if(serviceCheck.getDescription()!=null){
                        checkText.setText(HtmlCompat.fromHtml(serviceCheck.getDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                    }else {
                        // SPANNABLE makes getText return a Spannable, which the cast on the next
                        // line needs for Linkify to add web links.
                        checkText.setText(serviceCheck.getConditionText(), TextView.BufferType.SPANNABLE);
                        Linkify.addLinks((Spannable) checkText.getText(), Linkify.WEB_URLS);
                    }
                    checkBox.setEnabled(serviceCheck.isEnabled());
                    if(!checkBox.isEnabled()){
                        checkText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.ds_dark_grey));
                        checkText.setLinkTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.ds_dark_grey));
                    }else{
                        checkText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.ds_default_grey));
                        checkText.setLinkTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_blue));
                    }
                    // The stored acceptance is applied before the listener is attached, so setting
                    // the initial state does not call notifyCheckChanged.
                    checkBox.setChecked(serviceCheck.isAccepted());
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> TermsGroupAdapter.this.notifyCheckChanged(serviceCheck,compoundButton, b));
                    holder.binding.titleContainer.addView(v);
                }else
                    holder.binding.actionContainer.setVisibility(View.GONE);
            }

        }

        if(service.getGroupTitle()!=null && !service.getGroupTitle().isEmpty()){

            // The group is hidden when none of its checks is an enabled loyalty communication check
            boolean hide = service.getCheckList()!=null && !service.getCheckList().isEmpty() && service.getCheckList().stream().noneMatch(check ->
                    check.isEnabled()
                            && (check.getId().equalsIgnoreCase("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_EMAIL")
                            || check.getId().equalsIgnoreCase("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_PUSH")));
            // The rule applies only to a non-empty check list, so a null or empty list leaves the
            // group visible. For example, a titled group whose only check is disabled is hidden
            // and its container emptied.
            holder.binding.actionContainer.setVisibility(hide ? View.GONE : View.VISIBLE);
            if(hide)
                holder.binding.actionContainer.removeAllViews();
            else {
                // Clearing and re-adding puts titleText and titleContainer back in that order,
                // whether or not an earlier bind detached them.
                holder.binding.actionContainer.removeAllViews();
                holder.binding.actionContainer.addView(holder.binding.titleText);
                holder.binding.actionContainer.addView(holder.binding.titleContainer);
            }
        }

    }

    @NonNull
    @Override
    public TermsOfServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_terms_of_service,parent,false);
        return new TermsOfServiceViewHolder(v);
    }

    public static class TermsOfServiceViewHolder extends RecyclerView.ViewHolder {
        ListItemTermsOfServiceBinding binding;
        public TermsOfServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemTermsOfServiceBinding.bind(itemView);
        }
    }
    public interface CheckChangeListener {
        void onCheckChanged(TermsOfServiceCheck serviceCheck, boolean isChecked);
    }

    public void setLinkListener(ClickableLinkMovementMethod.LinkClickListener listener) {
        linkListener=listener;
    }

    @Override
    public int getItemCount() {
        return services!=null ? services.size() :0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot rather than the service in it.
        return position;
    }
}
