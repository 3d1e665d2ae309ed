/*
 * Maps the settings reply. Its body extends ApplicationSettings directly, so Gson fills the fields
 * that class declares.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.ApplicationSettings;

public class RetrieveApplicationSettingsResponse extends GenericResponse<RetrieveApplicationSettingsResponse.ResonseBody> {

    public class ResonseBody extends ApplicationSettings {

    }
}
