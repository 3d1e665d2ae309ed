/*
 * Lists every EVSE of the collector's station as a section of plug rows. When the driver taps an
 * available plug, it stores that plug and its EVSE in the shared collector and pushes the checkout
 * screen with the same services value. The list is rebuilt from the collector on every
 * onGetTemplate. The pause and resume hooks push the login screen whenever the session is not
 * registered.
 */
package app.recharge;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SectionedItemList;
import androidx.car.app.model.Template;
import androidx.core.graphics.drawable.IconCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PlugDetails;

import app.automotive.checkout.CheckoutScreen;
import app.automotive.login.LoginScreen;
import app.automotive2.BaseCarScreen;
import app.session.SessionManager;

import java.util.List;

public class EvseListScreen extends BaseCarScreen {

    private final TransactionDataCollector collector;
    private final AutomotiveMacros.EniServices services;

    private ListTemplate.Builder builder;
    private List<EvseDetails> evseList;

    public EvseListScreen(@NonNull CarContext carContext, TransactionDataCollector collector, AutomotiveMacros.EniServices services) {
        super(carContext);
        this.collector = collector;
        this.services = services;
    }

    /**
     * Builds one row per plug, titled with its type and charging mode, with an availability line
     * and a yellow-tinted icon from plugIcon. Every row is clickable, and selectPlug decides
     * whether a tap does anything.
     */
    private ItemList buildPlugList(EvseDetails evse) {
        ItemList.Builder itemListBuilder = new ItemList.Builder();

        for (PlugDetails plug : evse.getPlugDetails()) {
            CarIcon icon = new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), plugIcon(plug.getPlugType()))).setTint(AutomotiveMacros.colorYellow).build();

            Row.Builder row = new Row.Builder()
                    .setTitle(plug.getPlugType() + " - " + plug.getChargingMode())
                    .addText(getResourceString(plug.isPlugAvailable() ? R.string.ev_available_aa : R.string.ev_not_available_aa));
            row.setImage(icon, 4);
            row.setOnClickListener(() -> this.selectPlug(plug, evse));
            itemListBuilder.addItem(row.build()).build();
        }

        return itemListBuilder.build();
    }

    /**
     * Taps on unavailable plugs do nothing, so the collector only receives a plug that was
     * available when the list was built.
     */
    private void selectPlug(PlugDetails plug, EvseDetails evse) {
        if (plug.isPlugAvailable()) {
            collector.setSelectedPlug(plug);
            collector.setSelectedEvse(evse);
            getScreenManager().push(new CheckoutScreen(getCarContext(), collector, services));
        }
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        // The top-of-stack check keeps a pause caused by the login screen itself from pushing a
        // second login screen on top of it.
        if (!SessionManager.getInstance().isRegistered() && !(getScreenManager().getTop() instanceof LoginScreen)) {
            getScreenManager().push(new LoginScreen(getCarContext()));
        }
    }

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        // Unlike onScreenPaused, this path pushes the login screen without checking what is on
        // top.
        if (!SessionManager.getInstance().isRegistered()) {
            getScreenManager().push(new LoginScreen(getCarContext()));
        }
    }

    /**
     * A null or empty type, or any type not listed, falls back to the generic connector icon. For
     * example, "CCS" maps to ic_dc_plug, while an unknown value maps to ic_connector.
     */
    public int plugIcon(String plugType) {
        if (plugType == null || plugType.isEmpty()) {
            return R.drawable.ic_connector;
        } else {
            return switch (plugType) {
                case "TYPE1" -> R.drawable.ic_type1_plug_white;
                case "TYPE2" -> R.drawable.ic_ac_plug;
                case "TYPE3" -> R.drawable.ic_type_3_plug_white;
                case "CCS" -> R.drawable.ic_dc_plug;
                case "CHADEMO" -> R.drawable.ic_hpc_plug;
                default -> R.drawable.ic_connector;
            };
        }
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();
        evseList = collector.getElectricStation().getEvseList();

        builder = new ListTemplate.Builder();

        builder.setTitle(getResourceString(R.string.arrived_charger_message_aa));

        // EVSEs without plugs get no section. If no EVSE has plugs, an empty single list is set so
        // the template still has a list to build.
        boolean hasSections = false;
        for (EvseDetails evseDetail : evseList) {
            ItemList plugList = buildPlugList(evseDetail);
            if (plugList.getItems().isEmpty()) {
                continue;
            }
            builder.addSectionedList(SectionedItemList.create(plugList, getResourceString(R.string.column_placeholder_aa) + evseDetail.getEvseId()))
                    .build();
            hasSections = true;
        }
        if (!hasSections) {
            builder.setSingleList(new ItemList.Builder().build());
        }

        return builder.setHeaderAction(Action.BACK)
                .build();
    }
}
