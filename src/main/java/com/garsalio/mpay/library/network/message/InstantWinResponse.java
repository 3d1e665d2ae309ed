/*
 * Models the reply to an instant-win play. The payload tells whether the play was a victory and
 * carries the title, text, image and marketing message to show and the tap attempts left. It also
 * carries flags for the consolation screen, the lottery and the voucher call to action. Each value
 * comes straight from the JSON key in its annotation, and the class only stores and returns it.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class InstantWinResponse extends GenericResponse<InstantWinResponse.ResponseBody> {
    public static class ResponseBody extends ResponsePayload {
        @SerializedName("showConsolationScreen")
        private boolean showConsolationScreen;

        @SerializedName("resultTitle")
        private String resultTitle;

        @SerializedName("resultText")
        private String resultText;

        /**
         * This is a primitive int, so a reply without this key reads as 0, the same as no attempts
         * left.
         */
        @SerializedName("tapNumberAttemptsLeft")
        private int tapNumberAttemptsLeft;

        @SerializedName("lotteryEnabled")
        private boolean lotteryEnabled;

        /**
         * The JSON key is resultImage while the Java name adds Base64, so match server payloads by
         * the key, not the field name.
         */
        @SerializedName("resultImage")
        private String resultImageBase64;

        @SerializedName("hideVoucherCta")
        private boolean hideVoucherCta;

        /**
         * This is a boxed Long, so it is null when the key is absent, which callers can tell apart
         * from an explicit 0. Unboxing a null value throws NullPointerException.
         */
        @SerializedName("endTimeButton")
        private Long endTimeButton;

        /**
         * This is a boxed Integer and is null when absent. InstantWinRequest sends the promo id as
         * a String, while this field reads it as a number.
         */
        @SerializedName("promoId")
        private Integer promoId;

        /**
         * Like the other boolean flags here, this is false whenever the reply leaves the key out.
         */
        @SerializedName("victory")
        private boolean victory;

        @SerializedName("marketingMsg")
        private String marketingMsg;

        public Long getEndTimeButton() {
            return endTimeButton;
        }

        public String getMarketingMsg() {
            return marketingMsg;
        }

        public Integer getPromoId() {
            return promoId;
        }

        public String getResultImageBase64() {
            return resultImageBase64;
        }

        public String getResultText() {
            return resultText;
        }

        public String getResultTitle() {
            return resultTitle;
        }

        public int getTapNumberAttemptsLeft() {
            return tapNumberAttemptsLeft;
        }

        public boolean isHideVoucherCta() {
            return hideVoucherCta;
        }

        public boolean isLotteryEnabled() {
            return lotteryEnabled;
        }

        public boolean isShowConsolationScreen() {
            return showConsolationScreen;
        }

        public boolean isVictory() {
            return victory;
        }

        public void setEndTimeButton(Long endTimeButton) {
            this.endTimeButton = endTimeButton;
        }

        public void setHideVoucherCta(boolean hideVoucherCta) {
            this.hideVoucherCta = hideVoucherCta;
        }

        public void setLotteryEnabled(boolean lotteryEnabled) {
            this.lotteryEnabled = lotteryEnabled;
        }

        public void setMarketingMsg(String marketingMsg) {
            this.marketingMsg = marketingMsg;
        }

        public void setPromoId(Integer promoId) {
            this.promoId = promoId;
        }

        public void setResultImageBase64(String resultImageBase64) {
            this.resultImageBase64 = resultImageBase64;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        public void setResultTitle(String resultTitle) {
            this.resultTitle = resultTitle;
        }

        public void setShowConsolationScreen(boolean showConsolationScreen) {
            this.showConsolationScreen = showConsolationScreen;
        }

        public void setTapNumberAttemptsLeft(int tapNumberAttemptsLeft) {
            this.tapNumberAttemptsLeft = tapNumberAttemptsLeft;
        }

        public void setVictory(boolean victory) {
            this.victory = victory;
        }
    }
}
