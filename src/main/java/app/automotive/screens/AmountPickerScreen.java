/*
 * Shows a list of amounts on the car display and returns the chosen one to the screen that opened
 * it. Each onGetTemplate call rebuilds the list through populateTemplate. That call first resets
 * the selection to the first entry, then builds one row per entry. The list's selection listener
 * updates selectedType or selectedAmount, and the Confirm action in the action strip reads them,
 * sets the screen result and pops. An entry typed "amount_full" yields its type string as the
 * result; any other entry yields its int amount.
 */
package app.automotive.screens;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SectionedItemList;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.DefaultAmount;

import format.Formatters;

import app.automotive2.BaseCarScreen;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Offers one row per entry of amounts. The chosen entry becomes the screen's result when the
 * confirm action fires.
 */
public class AmountPickerScreen extends BaseCarScreen {

    private ListTemplate.Builder listTemplate;
    List<DefaultAmount> amounts;
    /**
     * Meaningful only while selectedType is null.
     */
    private int selectedAmount;
    private String selectedType;
    private OnBackPressedCallback backDispatcher;
    public AmountPickerScreen(@NonNull @NotNull CarContext carContext, List<DefaultAmount> amounts, OnBackPressedCallback dispatcher) {
        super(carContext);
        this.amounts = amounts;
        this.backDispatcher = dispatcher;
    }


    /**
     * Runs on every template request, so each rebuild resets the selection to entry 0, matching
     * setSelectedIndex(0) in buildItemList.
     */
    private void populateTemplate() {
        listTemplate =  new ListTemplate.Builder();

        initSelection();
        ItemList.Builder items = buildItemList();
        listTemplate.addSectionedList(
                SectionedItemList.create(
                        items.build(),
                        getResourceString(R.string.refuel_amount_selection_title_aa)
                )
        );
    }

    /**
     * Mirrors the row preselected at index 0. Expects a non-empty list, since get(0) throws on an
     * empty one.
     */
    private void initSelection() {
        if (amounts.get(0).getType().equals("amount_full")){
            selectedType = amounts.get(0).getType();
        } else {
            selectedType = null;
            selectedAmount = amounts.get(0).getAmount();
        }
    }

    /**
     * The result is either the String type or the Integer amount, so the receiving screen must
     * handle both. If neither is set (amount 0 or less), the tap does nothing and the screen stays
     * open.
     */
    private void confirmSelection() {
        if (selectedType != null) {
            setResult(selectedType);
            getScreenManager().pop();
        } else if (selectedAmount > 0) {
            setResult(selectedAmount);
            getScreenManager().pop();
        }
    }

    /**
     * Both fields are cleared first so only the chosen entry's kind survives. For example, with
     * entries [amount_full, 2000], a tap on index 1 leaves selectedType null and selectedAmount
     * 2000.
     */
    private void selectAmount(int item) {
        selectedType = null;
        selectedAmount = 0;

        if (amounts.get(item).getType().equals("amount_full"))
            selectedType = amounts.get(item).getType();
        else
            selectedAmount = amounts.get(item).getAmount();
    }

    private ItemList.Builder buildItemList() {
        ItemList.Builder builder = new ItemList.Builder();

        for (int i = 0; i < amounts.size(); i++) {
            if (amounts.get(i).getType().equals("amount_full"))
                builder.addItem(
                        new Row.Builder()
                                .setTitle(getResourceString(R.string.amount_full))
                                .build()
                );
            else {
                // The int amount is passed to formatCentsWithUnit with the localized euro string
                // as the unit.
                int value = amounts.get(i).getAmount();
                builder.addItem(
                        new Row.Builder()
                                .setTitle(Formatters.formatCentsWithUnit(value, getCarContext().getString(R.string.euro)))
                                .build()
                );
            }
        }

        // item is the row index, which matches the amounts index because rows are added in list
        // order, one per entry.
        builder.setOnSelectedListener(item -> selectAmount(item))
                .setSelectedIndex(0);
        return builder;
    }


    private Action buildConfirmAction(){
        Action.Builder builder = new Action.Builder();
        builder.setTitle(getResourceString(R.string.confirm));
        builder.setOnClickListener(() -> confirmSelection());
        return builder.build();
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        // Both lifecycle hooks hand the dispatcher to BaseCarScreen only when a non-null one was
        // passed to the constructor.
        if (backDispatcher != null) {
            super.onBackPressed(backDispatcher);
        }
    }

    @Override
    protected void onScreenStarted() {
        super.onScreenStarted();
        if (backDispatcher != null) {
            super.setScreenCallback(backDispatcher, this, getCarContext());
        }
    }

    @NonNull
    @NotNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();

        populateTemplate();

        return listTemplate
                .setTitle(getResourceString(R.string.pick_amount_title_aa))
                .setHeaderAction(Action.BACK)
                .setActionStrip(
                        new ActionStrip.Builder()
                                .addAction(buildConfirmAction())
                        .build()
                )
                .build();
    }
}
