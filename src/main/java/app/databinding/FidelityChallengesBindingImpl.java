/*
 * Binds a challenges screen with three challenge blocks. Each block has a container, image, title,
 * subtitle, progress bar, progress label and progress text, plus a timer text inside its own
 * container. The screen also holds an info text, a how-to-win card, two buttons and an included
 * toolbar. mapBindings fills a 35-slot array; the private constructor hands slots 2–34 to the
 * superclass in its parameter order and keeps slots 0 and 1 as private LinearLayouts. With no
 * variables or observable fields, the binding cycle only moves mDirtyFlags between -1, 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FidelityChallengesBindingImpl extends CardRowsBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each challenge takes nine consecutive slots in the same order: the first uses 5–13, the
     * second 14–22 and the third 23–31, so the progress bars sit at 11, 20 and 29. Slots 0 and 1
     * have no id entry here.
     */
    private final static SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.toolbar, 2);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_info_text, 3);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_all_challenges_container, 4);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_container, 5);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_image, 6);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_title, 7);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_subtitle, 8);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_progress_label, 9);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_progress_text, 10);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_progress, 11);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_timer_text_container, 12);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_first_challenge_timer_text, 13);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_container, 14);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_image, 15);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_title, 16);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_subtitle, 17);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_progress_label, 18);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_progress_text, 19);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_progress, 20);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_timer_text_container, 21);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_second_challenge_timer_text, 22);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_container, 23);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_image, 24);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_title, 25);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_subtitle, 26);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_progress_label, 27);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_progress_text, 28);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_progress, 29);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_timer_text_container, 30);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_third_challenge_timer_text, 31);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_how_to_win_card, 32);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_find_out_win_button, 33);
        idToIndex.put(R.id.activity_eni_live_fidelity_3xte_enilive_play_button, 34);
    }

    /**
     * Starts at -1 so the binding reports pending work until executeBindings first runs; reads and
     * writes are guarded by this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array, kept here rather than passed to the superclass.
     */
    @NonNull
    private final LinearLayout firstContainer;

    /**
     * Slot 1 of the bindings array, also kept locally.
     */
    @NonNull
    private final LinearLayout secondContainer;

    public FidelityChallengesBindingImpl(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // 35 slots: the 33 ids mapped above (slots 2–34) plus slots 0 and 1.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 35,
                includes, idToIndex));
    }

    private FidelityChallengesBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Within each challenge
        // the order is container, image, progress bar, progress label, progress text, subtitle,
        // timer text, timer container, title; for the first challenge that gives slots 5, 6, 11,
        // 9, 10, 8, 13, 12, 7. Before the first challenge come slot 4, then slot 34 (cast to
        // CardView), then slot 33 (a Button). Slots 32 and 3 sit between the first and second
        // challenges, and the toolbar comes last.
        super(bindingComponent, root, 0, 
            ((LinearLayout) bindings[4])
              ,
            ((CardView) bindings[34])
              ,
            ((Button) bindings[33])
              ,
            ((RelativeLayout) bindings[5])
              ,
            ((ImageView) bindings[6])
              ,
            ((ProgressBar) bindings[11])
              ,
            ((AppCompatTextView) bindings[9])
              ,
            ((AppCompatTextView) bindings[10])
              ,
            ((AppCompatTextView) bindings[8])
              ,
            ((AppCompatTextView) bindings[13])
              ,
            ((LinearLayout) bindings[12])
              ,
            ((AppCompatTextView) bindings[7])
              ,
            ((CardView) bindings[32])
              ,
            ((AppCompatTextView) bindings[3])
              ,
            ((RelativeLayout) bindings[14])
              ,
            ((ImageView) bindings[15])
              ,
            ((ProgressBar) bindings[20])
              ,
            ((AppCompatTextView) bindings[18])
              ,
            ((AppCompatTextView) bindings[19])
              ,
            ((AppCompatTextView) bindings[17])
              ,
            ((AppCompatTextView) bindings[22])
              ,
            ((LinearLayout) bindings[21])
              ,
            ((AppCompatTextView) bindings[16])
              ,
            ((RelativeLayout) bindings[23])
              ,
            ((ImageView) bindings[24])
              ,
            ((ProgressBar) bindings[29])
              ,
            ((AppCompatTextView) bindings[27])
              ,
            ((AppCompatTextView) bindings[28])
              ,
            ((AppCompatTextView) bindings[26])
              ,
            ((AppCompatTextView) bindings[31])
              ,
            ((LinearLayout) bindings[30])
              ,
            ((AppCompatTextView) bindings[25])
              ,
            // the included toolbar may be absent from this layout
            bindings[2] != null ? LayoutToolbarBinding.bindView( (View) bindings[2] ) : null
        );
        firstContainer = ((LinearLayout) bindings[0]);
        // Clears the plain tag of each kept container after mapping; setRootTag then stores this
        // binding on root for DataBindingUtil.getBinding.
        firstContainer.setTag(null);
        secondContainer = ((LinearLayout) bindings[1]);
        secondContainer.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first executeBindings pass, which zeroes them.
        invalidateAll();
    }

    /**
     * True while mDirtyFlags is non-zero, that is, from construction (-1) or any invalidateAll (1)
     * until executeBindings sets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
