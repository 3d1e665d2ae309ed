/*
 * Models the reply to the loyalty lottery. The payload holds one flag, read from the same
 * showConsolationScreen key that InstantWinResponse reads, and it is false whenever the reply
 * omits that key.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class LoyaltyLotteryResponse extends GenericResponse<LoyaltyLotteryResponse.ResponseBody> {
    public static class ResponseBody extends ResponsePayload {
        @SerializedName("showConsolationScreen")
        private boolean showConsolationScreen;

        public boolean isShowConsolationScreen() {
            return showConsolationScreen;
        }

        public void setShowConsolationScreen(boolean showConsolationScreen) {
            this.showConsolationScreen = showConsolationScreen;
        }
    }
}
