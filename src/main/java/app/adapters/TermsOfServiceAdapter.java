/*
 * Renders terms-of-service documents in a BaseAdapter list. Each row shows a title, an HTML
 * subtitle with links, a document link and a past-version link, plus one freshly inflated switch
 * or checkbox per check. setTerms stores the list and keeps references to five checks found by id.
 * Toggling a switch on the synced paths runs syncChecks, which moves the related consent checks
 * and flags together, and switch rows are enabled from those flags. A toggle stores its value in
 * the check object and reports it to the TermsListener when one is set, and document and history
 * taps also go to that listener. setTerms must run before the list is drawn, because getView reads
 * terms without a null check.
 */
package app.adapters;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.TermsOfServiceCheck;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ClickableLinkMovementMethod;

import app.databinding.ListItemTermsOfServiceBinding;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import java.util.List;

public class TermsOfServiceAdapter extends BaseAdapter {

    /**
     * Set only through setTerms. getView indexes it directly, while getCount treats null as empty.
     */
    private List<TermsOfService> terms;
    private TermsListener listener;
    private ClickableLinkMovementMethod.LinkClickListener documentListener;
    /**
     * Set once by enableSwitchMode and never reset. It changes how optional checks are drawn on
     * binds after the call.
     */
    private boolean switchMode = false;
    /**
     * The shown flag and position pairs keep each section header on a single row. Once a header is
     * placed, only a rebind of that same position may draw it again.
     */
    private boolean notMandatoryShown = false;
    /**
     * Flags that enable the switches of the three gated ids in updateSwitchEnabled. They are
     * derived in setTerms and kept current by syncChecks.
     */
    private boolean profilingAccepted = false;
    private boolean emailAccepted = false;
    private boolean pushAccepted = false;
    private boolean contestsShown = false;
    private int notMandatoryPosition = -1;
    private int contestsPosition = -1;


    /**
     * References into the check objects of the current list, matched by id in setTerms. syncChecks
     * compares against them by identity, and null means the id was not found.
     */
    private TermsOfServiceCheck ensiCheck = null;
    private TermsOfServiceCheck profilingCheck = null;
    private TermsOfServiceCheck partnerCheck = null;
    private TermsOfServiceCheck emailCheck = null;
    private TermsOfServiceCheck pushCheck = null;

    private Runnable callback = this::onRefresh;

    // Keeps the dependent consent checks consistent after one of them changed
    private void syncChecks(TermsOfServiceCheck aCheck) {
        // Consents are linked by three rules. First, ensiCheck gates profiling: declining it also
        // declines profilingCheck and disables its switch, while accepting it only re-enables the
        // switch and leaves profilingCheck as it was.
        if (aCheck != null) {
            if (aCheck == ensiCheck) {
                if (ensiCheck != null && !ensiCheck.isAccepted()) {
                    profilingAccepted = false;
                    if (profilingCheck != null)
                        profilingCheck.setAccepted(false);
                } else
                    profilingAccepted = true;
            }

            // Second, accepting any of the three consents turns email and push on, both flag and
            // check. They go off only when all three checks exist and all three are declined. For
            // example, declining ensi while partner is still accepted leaves email and push
            // unchanged.
            if (aCheck == ensiCheck || aCheck == profilingCheck || aCheck == partnerCheck) {
                if (aCheck.isAccepted()) {
                    if (!emailAccepted) {
                        emailAccepted = true;
                        if (emailCheck != null)
                            emailCheck.setAccepted(true);
                    }

                    if (!pushAccepted) {
                        pushAccepted = true;
                        if (pushCheck != null)
                            pushCheck.setAccepted(true);
                    }
                } else if (
                        ensiCheck != null &&
                                profilingCheck != null &&
                                partnerCheck != null &&
                                !ensiCheck.isAccepted() &&
                                !profilingCheck.isAccepted() &&
                                !partnerCheck.isAccepted()
                ) {
                    emailAccepted = false;
                    if (emailCheck != null)
                        emailCheck.setAccepted(false);

                    pushAccepted = false;
                    if (pushCheck != null)
                        pushCheck.setAccepted(false);
                }
            }

            if (aCheck == emailCheck || aCheck == pushCheck) {
                // Third, when both email and push are declined, which needs both checks to exist,
                // all three upstream consents are declined with them. For example, turning push
                // off while email is already off clears ensi, profiling and partner.
                if (
                        !aCheck.isAccepted() &&
                                emailCheck != null &&
                                !emailCheck.isAccepted() &&
                                pushCheck != null &&
                                !pushCheck.isAccepted()
                ) {
                    if (ensiCheck != null)
                        ensiCheck.setAccepted(false);

                    if (profilingCheck != null) {
                        profilingCheck.setAccepted(false);
                        profilingAccepted = false;
                    }

                    if (partnerCheck != null)
                        partnerCheck.setAccepted(false);

                    emailAccepted = false;
                    pushAccepted = false;
                }
            }
        }
    }

    /**
     * Only these three ids have a gating flag, so any other switch keeps its enabled state. Ids
     * are compared ignoring case here but exactly in setTerms, and getId() must not be null.
     */
    private void updateSwitchEnabled(TermsOfServiceCheck check, SwitchCompat sw) {
        if (check.getId().equalsIgnoreCase("PROFILAZIONE_UTENTE"))
            sw.setEnabled(profilingAccepted);

        if (check.getId().equalsIgnoreCase("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_EMAIL"))
            sw.setEnabled(emailAccepted);

        if (check.getId().equalsIgnoreCase("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_PUSH"))
            sw.setEnabled(pushAccepted);
    }

    /**
     * terms must not be null, since the loop iterates it directly. A later match of the same id
     * replaces an earlier one, so the last occurrence in list order wins. References found by an
     * earlier call are not cleared when the new list lacks that id.
     */
    public void setTerms(List<TermsOfService> terms) {
        this.terms = terms;
        for (TermsOfService tos : terms) {
            if (tos.getCheckList() != null) {
                for (TermsOfServiceCheck c : tos.getCheckList()) {
                    if (c.getId().equals("INVIO_COMUNICAZIONI_ENI_NEW_1"))
                        ensiCheck = c;

                    if (c.getId().equals("PROFILAZIONE_UTENTE"))
                        profilingCheck = c;

                    if (c.getId().equals("INVIO_COMUNICAZIONI_PARTNER_NEW_1"))
                        partnerCheck = c;

                    if (c.getId().equals("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_EMAIL"))
                        emailCheck = c;

                    if (c.getId().equals("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_PUSH"))
                        pushCheck = c;
                }
            }

            // Recomputed after each document, so the values after the loop reflect every check
            // found in the whole list. Email and push start enabled when any of the three consents
            // is missing or accepted. For example, all three present and declined gives false for
            // both.
            profilingAccepted = ensiCheck != null ? ensiCheck.isAccepted() : false;

            if (ensiCheck == null || profilingCheck == null || partnerCheck == null) {
                emailAccepted = true;
                pushAccepted = true;
            } else if (ensiCheck.isAccepted() || profilingCheck.isAccepted() || partnerCheck.isAccepted()) {
                emailAccepted = true;
                pushAccepted = true;
            } else {
                emailAccepted = false;
                pushAccepted = false;
            }
        }
    }


    private void onRefresh() {

    }

    @Override
    public int getCount() {
        if (terms != null)
            return terms.size();
        return 0;
    }

    /**
     * Rows are not selectable as a whole, and taps are handled by the listeners set on the inner
     * views.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed; callers keep their own reference to the list
        // passed to setTerms.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = convertView;
        TermsOfServiceAdapter.TermsViewHolder holder;
        // A new row is inflated and its binding holder is stored as the tag. A recycled row reuses
        // the holder found in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_terms_of_service, parent, false);
            holder = new TermsOfServiceAdapter.TermsViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TermsOfServiceAdapter.TermsViewHolder) view.getTag();
        }

        TermsOfService termsOfService = terms.get(position);
        // Each visibility is set in both branches because a recycled row keeps the state of the
        // row it showed before.
        if (termsOfService.getTitle() != null && !termsOfService.getTitle().equals("")) {
            holder.binding.detailText.setText(termsOfService.getTitle());
            holder.binding.detailText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.detailText.setVisibility(View.GONE);
        }

        if (termsOfService.getSubTitle() != null && !termsOfService.getSubTitle().equals("")) {
            // The subtitle is parsed as compact HTML before Linkify adds web links to that text.
            // The movement method then sends link taps to documentListener.
            holder.binding.actionText.setText(HtmlCompat.fromHtml(termsOfService.getSubTitle(), HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder.binding.actionText.setVisibility(View.VISIBLE);
            Linkify.addLinks(holder.binding.actionText, Linkify.WEB_URLS);
            holder.binding.actionText.setMovementMethod(
                    new ClickableLinkMovementMethod(parent.getContext(), documentListener)
            );
        } else {
            holder.binding.actionText.setVisibility(View.GONE);
        }

        // Only a non-empty document key shows the document link. Its tap passes that key to
        // onDocumentClicked.
        if (termsOfService.getDocumentKey() != null && !termsOfService.getDocumentKey().equals("")) {
            holder.binding.itemContainer.setVisibility(View.VISIBLE);
            holder.binding.itemContainer.setOnClickListener(v -> onDocumentClick(termsOfService, v));
        } else {
            holder.binding.itemContainer.setVisibility(View.GONE);
        }

        // The switch container hides only when both title and subtitle are null or empty.
        if (
                (termsOfService.getTitle() == null || termsOfService.getTitle().isEmpty()) &&
                        (termsOfService.getSubTitle() == null || termsOfService.getSubTitle().isEmpty())
        )
            holder.binding.switchContainer.setVisibility(View.GONE);
        else
            holder.binding.switchContainer.setVisibility(View.VISIBLE);

        // A non-empty history id shows the underlined past-version link, which hands the whole
        // TermsOfService to onServiceSelected.
        if (termsOfService.getHistoryId() != null && !termsOfService.getHistoryId().isEmpty()) {
            holder.binding.descriptionContainer.setVisibility(View.VISIBLE);
            holder.binding.descriptionText.setText(Html.fromHtml(holder.binding.descriptionText.getContext().getString(R.string.past_version_underlined)));
            holder.binding.descriptionContainer.setOnClickListener(v -> onHistoryClick(termsOfService, v));
        } else
            holder.binding.descriptionContainer.setVisibility(View.GONE);

        // Section headers are worked out here, and position 0 never gets one. A row whose first
        // check is optional after a row whose first check is mandatory gets the not-mandatory
        // header. A checkless row with a document key gets the contests header, and a checkless
        // row after one with checks gets the not-mandatory header. For example, rows [mandatory,
        // optional, optional] get a header at position 1 only. Non-null check lists must be
        // non-empty, because get(0) is read.
        if (position != 0) {
            if (terms.get(position).getCheckList() != null && terms.get(position - 1).getCheckList() != null) {
                if (terms.get(position - 1).getCheckList().get(0).isMandatory() && !terms.get(position).getCheckList().get(0).isMandatory() && (!notMandatoryShown || notMandatoryPosition == position)) {
                    holder.binding.statusText.setText(parent.getContext().getString(R.string.not_mandatory_documents));
                    holder.binding.statusText.setVisibility(View.VISIBLE);
                    notMandatoryShown = true;
                    notMandatoryPosition = position;
                } else
                    holder.binding.statusText.setVisibility(View.GONE);
            } else if (terms.get(position).getCheckList() == null && termsOfService.getDocumentKey() != null && !termsOfService.getDocumentKey().isEmpty() && (!contestsShown || contestsPosition == position)) {
                holder.binding.statusText.setText(parent.getContext().getString(R.string.contests_terms));
                holder.binding.statusText.setVisibility(View.VISIBLE);
                contestsShown = true;
                contestsPosition = position;
            } else if (terms.get(position).getCheckList() == null && terms.get(position - 1).getCheckList() != null && (!notMandatoryShown || notMandatoryPosition == position)) {
                holder.binding.statusText.setText(parent.getContext().getString(R.string.not_mandatory_documents));
                holder.binding.statusText.setVisibility(View.VISIBLE);
                notMandatoryShown = true;
                notMandatoryPosition = position;
            } else
                holder.binding.statusText.setVisibility(View.GONE);
        } else
            holder.binding.statusText.setVisibility(View.GONE);

        // Check views are rebuilt on every bind because a recycled row still holds the views of
        // the row it showed before.
        holder.binding.titleContainer.removeAllViews();
        if (termsOfService.getCheckList() != null) {
            for (TermsOfServiceCheck check : termsOfService.getCheckList()) {
                // Optional checks sit on a grey card with margins reset, and their switch or
                // checkbox depends on switchMode and the document key. Mandatory checks use the
                // else branch.
                if (!check.isMandatory()) {
                    final LayoutInflater li = LayoutInflater.from(parent.getContext());
                    final View v = li.inflate(R.layout.layout_terms_of_service_check, null);
                    final AppCompatCheckBox checkBox = v.findViewById(R.id.layout_terms_of_service_check);
                    final SwitchCompat sw = v.findViewById(R.id.layout_terms_of_service_switch);
                    final TextView checkSubtitle = v.findViewById(R.id.layout_terms_of_service_check_subtitle);
                    final LinearLayout container = v.findViewById(R.id.layout_terms_of_service_check_container);
                    final Drawable background = AppCompatResources.getDrawable(container.getContext(), R.drawable.grey_card_shape);
                    container.setBackground(background);
                    LinearLayout.LayoutParams contLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    contLp.setMargins(0, 0, 0, 0);
                    container.setLayoutParams(contLp);
                    ViewGroup.MarginLayoutParams switchLp = (ViewGroup.MarginLayoutParams) sw.getLayoutParams();
                    switchLp.setMargins(0, 0, 0, 0);
                    sw.setLayoutParams(switchLp);
                    sw.setTypeface(ResourcesCompat.getFont(parent.getContext(), R.font.enistation_bold));

                    if (check.getSubTitle() != null && !check.getSubTitle().equals("")) {
                        checkSubtitle.setText(check.getSubTitle());
                        checkSubtitle.setVisibility(View.VISIBLE);
                    } else {
                        checkSubtitle.setVisibility(View.GONE);
                    }

                    // In switch mode with a document, the switch gets 15 dp vertical margins, a
                    // light font and a 5 dp top offset on the container.
                    if (switchMode) {
                        if (termsOfService.getDocumentKey() != null && !termsOfService.getDocumentKey().equals("")) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(0, AppUtils.dipToPx(container.getContext(), 5.0F), 0, 0);
                            container.setLayoutParams(lp);
                            switchLp.setMargins(0, AppUtils.dipToPx(container.getContext(), 15.0F), 0, AppUtils.dipToPx(container.getContext(), 15.0F));
                            sw.setLayoutParams(switchLp);
                            sw.setTypeface(ResourcesCompat.getFont(parent.getContext(), R.font.enistation_light));
                            sw.setVisibility(View.VISIBLE);
                            sw.setText(check.getConditionText());
                            sw.setOnCheckedChangeListener(null);
                            // The listener is attached before setChecked, so restoring an accepted
                            // value fires it. onBoxCheckedWithDocument ignores a call whose value
                            // already equals the stored one.
                            sw.setOnCheckedChangeListener((buttonView, isChecked) -> onBoxCheckedWithDocument(check, buttonView, isChecked));
                            sw.setChecked(check.isAccepted());
                            checkBox.setVisibility(View.GONE);
                        } else {
                            // Here the value is restored before any listener is attached, so it
                            // reports nothing. Toggles later go through
                            // onSwitchCheckedWithDocument, which runs syncChecks.
                            sw.setChecked(check.isAccepted());
                            updateSwitchEnabled(check, sw);
                            notifyDataSetChanged();

                            sw.setVisibility(View.VISIBLE);
                            sw.setText(check.getConditionText());
                            sw.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchCheckedWithDocument(check, sw, buttonView, isChecked));
                            checkBox.setVisibility(View.GONE);
                        }
                    } else {
                        // Outside switch mode a document row uses a checkbox on a white
                        // background. Removing the listener before setChecked keeps the restored
                        // value from being reported.
                        if (termsOfService.getDocumentKey() != null && !termsOfService.getDocumentKey().equals("")) {
                            container.setBackgroundColor(container.getContext().getResources().getColor(R.color.white, null));
                            checkBox.setVisibility(View.VISIBLE);
                            checkBox.setText(check.getConditionText());
                            checkBox.setOnCheckedChangeListener(null);
                            checkBox.setChecked(check.isAccepted());
                            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onBoxCheckedNoDocument(check, buttonView, isChecked));
                            sw.setVisibility(View.GONE);
                        } else {
                            // Without a document, the switch's enabled state comes from the gating
                            // flags, and toggles run syncChecks through onSwitchCheckedNoDocument.
                            sw.setChecked(check.isAccepted());
                            updateSwitchEnabled(check, sw);
                            sw.setVisibility(View.VISIBLE);
                            sw.setText(check.getConditionText());
                            sw.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchCheckedNoDocument(check, sw, buttonView, isChecked));
                            checkBox.setVisibility(View.GONE);
                        }
                    }

                    holder.binding.titleContainer.addView(v);

                } else {
                    final LayoutInflater li = LayoutInflater.from(parent.getContext());
                    final View v = li.inflate(R.layout.layout_terms_of_service_check, null);
                    final AppCompatCheckBox checkBox = v.findViewById(R.id.layout_terms_of_service_check);
                    final SwitchCompat sw = v.findViewById(R.id.layout_terms_of_service_switch);
                    final TextView checkSubtitle = v.findViewById(R.id.layout_terms_of_service_check_subtitle);
                    final LinearLayout container = v.findViewById(R.id.layout_terms_of_service_check_container);

                    if (check.getSubTitle() != null && !check.getSubTitle().equals("")) {
                        checkSubtitle.setText(check.getSubTitle());
                        checkSubtitle.setVisibility(View.VISIBLE);
                    } else {
                        checkSubtitle.setVisibility(View.GONE);
                    }
                    // Mandatory checks use a checkbox when the document has a key and a switch on
                    // a grey card otherwise. In both cases the listener is cleared before the
                    // stored value is restored.
                    if (termsOfService.getDocumentKey() != null && !termsOfService.getDocumentKey().equals("")) {
                        container.setBackgroundColor(container.getContext().getResources().getColor(R.color.white, null));
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setText(check.getConditionText());
                        checkBox.setOnCheckedChangeListener(null);
                        checkBox.setChecked(check.isAccepted());
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onBoxCheckedPlain(check, buttonView, isChecked));
                        sw.setVisibility(View.GONE);
                    } else {
                        final Drawable background = AppCompatResources.getDrawable(container.getContext(), R.drawable.grey_card_shape);
                        container.setBackground(background);
                        sw.setVisibility(View.VISIBLE);
                        sw.setText(check.getConditionText());
                        sw.setOnCheckedChangeListener(null);
                        sw.setChecked(check.isAccepted());
                        sw.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchCheckedPlain(check, buttonView, isChecked));
                        checkBox.setVisibility(View.GONE);
                    }
                    holder.binding.titleContainer.addView(v);
                }
            }
        }

        return view;
    }

    public void setListener(TermsOfServiceAdapter.TermsListener listener) {
        this.listener = listener;
    }

    /**
     * Read when a row binds, so it must be set before rows with subtitles are drawn.
     */
    public void setDocumentListener(ClickableLinkMovementMethod.LinkClickListener documentListener) {
        this.documentListener = documentListener;
    }

    public void enableSwitchMode() {
        switchMode = true;
    }

    private void onDocumentClick(TermsOfService service, View v) {
        // Passes only the document key, not the TermsOfService.
        if (listener != null)
            listener.onDocumentClicked(service.getDocumentKey());
    }

    private void onHistoryClick(TermsOfService service, View v) {
        if (listener != null)
            listener.onServiceSelected(service);
    }

    /**
     * Acts only when the value really changes. It stores the value, applies syncChecks and
     * re-enables this switch from the flags. It then redraws every row so dependent switches show
     * their new values, and sends the whole list to onChecksChanged.
     */
    private void onSwitchCheckedWithDocument(
            TermsOfServiceCheck check,
            SwitchCompat sw,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        boolean current = check.isAccepted();
        if (current != isChecked) {
            check.setAccepted(isChecked);
            syncChecks(check);
            updateSwitchEnabled(check, sw);
            notifyDataSetChanged();

            if (listener != null) {
                listener.onChecksChanged(check, terms);
            }
        }
    }

    private void onBoxCheckedWithDocument(
            TermsOfServiceCheck check,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        // The same equality guard as above, but with no syncing; the single change goes to
        // onCheckAccepted.
        boolean current = check.isAccepted();
        if (current != isChecked) {
            check.setAccepted(isChecked);
            if (listener != null)
                listener.onCheckAccepted(check, isChecked);
        }
    }

    /**
     * Unlike the WithDocument variant this has no equality guard, so every call stores, syncs,
     * redraws and reports, even when the value is unchanged.
     */
    private void onSwitchCheckedNoDocument(
            TermsOfServiceCheck check,
            SwitchCompat sw,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        check.setAccepted(isChecked);
        syncChecks(check);

        updateSwitchEnabled(check, sw);
        notifyDataSetChanged();

        if (listener != null)
            listener.onCheckAccepted(check, isChecked);
    }

    /**
     * This handler, onSwitchCheckedPlain and onBoxCheckedPlain only store the value and report it.
     * They do not run syncChecks, so dependent consents stay where they are.
     */
    private void onBoxCheckedNoDocument(
            TermsOfServiceCheck check,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        check.setAccepted(isChecked);
        if (listener != null)
            listener.onCheckAccepted(check, isChecked);
    }

    private void onSwitchCheckedPlain(
            TermsOfServiceCheck check,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        check.setAccepted(isChecked);
        if (listener != null)
            listener.onCheckAccepted(check, isChecked);
    }

    private void onBoxCheckedPlain(
            TermsOfServiceCheck check,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        check.setAccepted(isChecked);
        if (listener != null)
            listener.onCheckAccepted(check, isChecked);
    }

    /**
     * Stored as the row view's tag so getView can reuse the binding of a recycled row.
     */
    static class TermsViewHolder {
        ListItemTermsOfServiceBinding binding;

        public TermsViewHolder(View view) {
            binding = ListItemTermsOfServiceBinding.bind(view);
        }
    }

    /**
     * onCheckAccepted receives single toggles, and onChecksChanged is called only from
     * onSwitchCheckedWithDocument, together with the full list.
     */
    public interface TermsListener {
        void onCheckAccepted(TermsOfServiceCheck check, boolean isChecked);

        void onChecksChanged(TermsOfServiceCheck check, List<TermsOfService> terms);

        void onDocumentClicked(String documentId);

        void onServiceSelected(TermsOfService service);
    }
}
