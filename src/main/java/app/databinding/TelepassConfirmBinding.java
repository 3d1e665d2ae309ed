/*
 * Binds a confirmation activity layout with 29 view slots, two nested bindings and no data
 * expressions. The private constructor receives the array that mapBindings fills and casts each
 * slot to the type the parent expects. It wraps the toolbar and progress-step views in their own
 * bindings when they exist, and registers itself on the root. Afterwards every rebind clears a
 * single dirty bit and updates nothing, and any variable set on it is ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class TelepassConfirmBinding extends ActivityTelepassConfirmReservationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray views;

    static {
        // Ids fill slots 2 through 28. Slot 0 is the root and slot 1 is the inner
        // ConstraintLayout, which has no id entry here. That makes 29 slots in total.
        views = new SparseIntArray();
        views.put(R.id.toolbar, 2);
        views.put(R.id.activity_telepass_confirm_progress_view_step_1, 3);
        views.put(R.id.activity_telepass_confirm_scrollview, 4);
        views.put(R.id.activity_telepass_confirm_card_services_point, 5);
        views.put(R.id.activity_telepass_confirm_card_services_point_lb_title, 6);
        views.put(R.id.activity_telepass_confirm_card_services_point_lb_address, 7);
        views.put(R.id.activity_telepass_confirm_card_services_point_lb_day, 8);
        views.put(R.id.activity_telepass_confirm_card_services_point_lb_time, 9);
        views.put(R.id.activity_telepass_confirm_card_services_point_lb_data_day, 10);
        views.put(R.id.activity_telepass_confirm_card_services_point_lb_data_time, 11);
        views.put(R.id.activity_telepass_confirm_card_services_point_card_cta_naviga, 12);
        views.put(R.id.btn_naviga, 13);
        views.put(R.id.activity_telepass_confirm_user_services_title, 14);
        views.put(R.id.activity_telepass_confirm_user_services_lb_name, 15);
        views.put(R.id.activity_telepass_confirm_user_services_lb_surname_title, 16);
        views.put(R.id.activity_telepass_confirm_user_services_lb_surname, 17);
        views.put(R.id.activity_telepass_confirm_user_services_lb_services_type_title, 18);
        views.put(R.id.activity_telepass_confirm_user_services_lb_services_type, 19);
        views.put(R.id.activity_telepass_confirm_user_services_lb_spooter, 20);
        views.put(R.id.activity_telepass_confirm_btn_confirm_reservation, 21);
        views.put(R.id.activity_telepass_confirm_user_services_lb_name_title, 22);
        views.put(R.id.activity_telepass_confirm_user_services_lb_mail_title, 23);
        views.put(R.id.activity_telepass_confirm_user_services_lb_mail, 24);
        views.put(R.id.activity_telepass_confirm_user_services_lb_place_title, 25);
        views.put(R.id.activity_telepass_confirm_user_services_lb_place, 26);
        views.put(R.id.activity_telepass_confirm_lb_title_1, 27);
        views.put(R.id.activity_telepass_confirm_lb_title_2, 28);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * -1 keeps hasPendingBindings true until the first pass. The constructor's invalidateAll
     * lowers it to 1.
     */
    private long dirtyFlags = -1L;

    public TelepassConfirmBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 29 is the highest slot index, 28, plus one. The array must hold every slot that the
        // casts below read.
        this(component, view, ViewDataBinding.mapBindings(component, view, 29, includes, views));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // A field count of 0 is passed to the parent, so no observed field exists to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id and keeps nothing.
        return true;
    }

    private TelepassConfirmBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The parent's parameters are not in slot order; for example, slot 21 comes first. Slot 3
        // becomes a ProgressStepsBinding and slot 2 a LayoutToolbarBinding, and each is passed as
        // null if its view is absent.
        super(component, view, 0,
                (androidx.appcompat.widget.AppCompatButton) objects[21],
                (androidx.cardview.widget.CardView) objects[5],
                (androidx.cardview.widget.CardView) objects[12],
                (android.widget.TextView) objects[7],
                (android.widget.TextView) objects[10],
                (android.widget.TextView) objects[11],
                (android.widget.TextView) objects[8],
                (android.widget.TextView) objects[9],
                (android.widget.TextView) objects[6],
                (android.widget.TextView) objects[27],
                (android.widget.TextView) objects[28],
                objects[3] != null ? ProgressStepsBinding.fromView((android.view.View) objects[3]) : null,
                (androidx.core.widget.NestedScrollView) objects[4],
                (android.widget.TextView) objects[24],
                (android.widget.TextView) objects[23],
                (android.widget.TextView) objects[15],
                (android.widget.TextView) objects[22],
                (android.widget.TextView) objects[26],
                (android.widget.TextView) objects[25],
                (android.widget.TextView) objects[19],
                (android.widget.TextView) objects[18],
                (android.widget.TextView) objects[20],
                (android.widget.TextView) objects[17],
                (android.widget.TextView) objects[16],
                (android.widget.TextView) objects[14],
                (android.widget.TextView) objects[13],
                objects[2] != null ? LayoutToolbarBinding.bindView((android.view.View) objects[2]) : null);
        // Both ConstraintLayouts that the parent does not receive are held here. Their binding
        // tags are cleared before setRootTag links this binding to the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[1];
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag and requests the first rebind, which for this layout only resets the
        // flag.
        invalidateAll();
    }
}
