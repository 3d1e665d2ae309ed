/*
 * Binds the card detail screen to the AbstractDetailCardBindingImpl constructor as typed fields.
 * The screen is a root LinearLayout with an included toolbar, three sections (card info, personal
 * info, services) and a wrong-data call to action, and each title, value, icon and divider becomes
 * a field. The public constructor has mapBindings walk the view tree once into a 46-slot array,
 * with slot 0 the root and slots 1 to 45 taken from viewsWithIds. The private constructor then
 * casts each slot in the order the superclass parameters expect. No variables or observable fields
 * exist, so the dirty flag only records whether a rebind was requested, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DetailCardBindingImpl extends AbstractDetailCardBindingImpl  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Static table from id to slot, shared by every instance. The slot number is the array index
     * the constructor reads, so changing one here means changing the matching cast below.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is wrapped through LayoutToolbarBinding.bindView in the constructor. All other views
        // are passed as plain views.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.detail_card_card_detail_container, 2);
        viewsWithIds.put(R.id.detail_card_card_info_section_title, 3);
        viewsWithIds.put(R.id.detail_card_card_info_section_divider, 4);
        viewsWithIds.put(R.id.detail_card_type_title, 5);
        viewsWithIds.put(R.id.detail_card_type_text, 6);
        viewsWithIds.put(R.id.detail_card_number_title, 7);
        viewsWithIds.put(R.id.detail_card_number_text, 8);
        viewsWithIds.put(R.id.detail_card_validity_title, 9);
        viewsWithIds.put(R.id.detail_card_validity_text, 10);
        viewsWithIds.put(R.id.detail_card_expiry_title, 11);
        viewsWithIds.put(R.id.detail_card_expiry_text, 12);
        viewsWithIds.put(R.id.detail_card_name_plate_title, 13);
        viewsWithIds.put(R.id.detail_card_name_plate_text, 14);
        // The personal info section begins at slot 15. Its container, divider and title are slots
        // 15, 17 and 16, and they go into the argument list in that order.
        viewsWithIds.put(R.id.detail_card_personal_info_container, 15);
        viewsWithIds.put(R.id.detail_card_personal_info_section_title, 16);
        viewsWithIds.put(R.id.detail_card_personal_info_section_divider, 17);
        viewsWithIds.put(R.id.detail_card_first_last_name_title, 18);
        viewsWithIds.put(R.id.detail_card_first_last_name_text, 19);
        viewsWithIds.put(R.id.detail_card_phone_title, 20);
        viewsWithIds.put(R.id.detail_card_phone_text, 21);
        viewsWithIds.put(R.id.detail_card_email_title, 22);
        viewsWithIds.put(R.id.detail_card_email_text, 23);
        viewsWithIds.put(R.id.detail_card_driver_code_title, 24);
        viewsWithIds.put(R.id.detail_card_driver_code_text, 25);
        viewsWithIds.put(R.id.detail_card_customer_status_title, 26);
        // Each status row uses four slots: title, value container, image and text. For example,
        // slots 26 to 29 are the customer status row, and they reach the superclass as the fourth
        // to seventh view arguments.
        viewsWithIds.put(R.id.detail_card_customer_status_value_container, 27);
        viewsWithIds.put(R.id.detail_card_customer_status_value_image, 28);
        viewsWithIds.put(R.id.detail_card_customer_status_value_text, 29);
        viewsWithIds.put(R.id.detail_card_driver_status_title, 30);
        viewsWithIds.put(R.id.detail_card_driver_status_value_container, 31);
        viewsWithIds.put(R.id.detail_card_driver_status_value_image, 32);
        viewsWithIds.put(R.id.detail_card_driver_status_value_text, 33);
        viewsWithIds.put(R.id.detail_card_services_container, 34);
        viewsWithIds.put(R.id.detail_card_services_section_title, 35);
        viewsWithIds.put(R.id.detail_card_services_section_divider, 36);
        viewsWithIds.put(R.id.detail_card_km_request_title, 37);
        viewsWithIds.put(R.id.detail_card_request_km_value_container, 38);
        viewsWithIds.put(R.id.detail_card_request_km_value_image, 39);
        viewsWithIds.put(R.id.detail_card_request_km_value_text, 40);
        viewsWithIds.put(R.id.detail_card_self_service_title, 41);
        viewsWithIds.put(R.id.detail_card_self_service_value_container, 42);
        viewsWithIds.put(R.id.detail_card_self_service_value_image, 43);
        viewsWithIds.put(R.id.detail_card_self_service_value_text, 44);
        // This is the last slot in the id table; with slot 0 for the root, it gives the 46 that
        // the public constructor passes to mapBindings.
        viewsWithIds.put(R.id.detail_card_wrong_data_cta, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Starts at -1 so hasPendingBindings reports true from construction; after that, only 0x1 or 0
     * is stored.
     */
    private long dirtyFlags = -1;

    public DetailCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, includes, viewsWithIds));
    }
private DetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The literal 0 is the count of observable local fields, which is why the switch in
        // onFieldChange is empty. The arguments follow the superclass parameter order, not slot
        // order: slot 2 comes first, then slots 4 and 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
            );
        // Slot 0 is the root view itself; it is kept here as a LinearLayout rather than passed to
        // the superclass.
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so the view's tag slot is
        // free again.
        this.container.setTag(null);
        // Stores this binding on the root view, so the data binding library can look it up from
        // the view later.
        setRootTag(root);
        // Runs last so that every field above is assigned before the scheduled executeBindings can
        // run.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so callers always get true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass: with no bound expressions, the views keep whatever
            // the superclass or callers set on them.
            dirtyFlags = 0;
        }
    }
}
