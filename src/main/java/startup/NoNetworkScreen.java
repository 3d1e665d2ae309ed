/*
 * A car-app screen whose message template shows a no-network title and message with one Retry
 * action. A tap on Retry checks the network through BaseCarScreen.hasNetwork and pops this screen
 * with finish only when a network is back.
 */
package startup;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;

import app.automotive2.BaseCarScreen;

/**
 * Shown over a car screen that was created without a network. Retry closes it once a network is
 * there again.
 */
public class NoNetworkScreen extends Screen {

    public NoNetworkScreen(@NonNull CarContext carContext) {
        super(carContext);
    }

    private void retry() {
        // Without a network the tap does nothing and the screen stays.
        if (BaseCarScreen.hasNetwork(getCarContext())) {
            finish();
        }
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        return new MessageTemplate.Builder(getCarContext().getString(R.string.no_network_message_aa))
                .setTitle(getCarContext().getString(R.string.no_network_title_aa))
                .setHeaderAction(Action.APP_ICON)
                .addAction(new Action.Builder()
                        .setTitle(getCarContext().getString(R.string.retry_aa))
                        .setOnClickListener(this::retry)
                        .build())
                .build();
    }
}
