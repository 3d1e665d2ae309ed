/*
 * Builds the setActiveDpan request, whose body holds a single list of DpanStatus entries sent
 * under the key dpanStatusList.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.DpanStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SetActiveDpanRequest extends RestRequest<SetActiveDpanRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        @Expose
        @SerializedName("dpanStatusList")
        private List<DpanStatus> dpanStatusList;

        public List<DpanStatus> getDpanStatusList() {
            return dpanStatusList;
        }

        public void setDpanStatusList(List<DpanStatus> dpanStatusList) {
            this.dpanStatusList = dpanStatusList;
        }
    }

    public SetActiveDpanRequest() {
        super("setActiveDpan", false);
        super.setBody(new RequestBody());
    }
}
