/*
 * Maps the active device lookup reply. Gson reads the JSON array under activeDevice into a list of
 * Device objects.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Device;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveActiveDeviceResponse extends GenericResponse<RetrieveActiveDeviceResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The key is singular but holds a list. If the reply omits it, the field stays null and
         * the getter returns null.
         */
        @SerializedName("activeDevice")
        @Expose
        private List<Device> activeDeviceList;

        public List<Device> getActiveDeviceList() {
            return activeDeviceList;
        }

        public void setActiveDeviceList(List<Device> activeDeviceList) {
            this.activeDeviceList = activeDeviceList;
        }
    }
}
