// Stand-in for the ULTS test-harness listeners library (com.ults.listeners), which no registry
// serves: the hooks a test harness drives on a challenge screen. The members that only one kind
// of screen has do nothing unless that screen overrides them.
package com.ults.listeners;

public interface ChallengeView {
    ChallengeType getChallengeType();

    ChallengeView getCurrentChallenge();

    void clickSubmitButton();

    void clickCancelButton();

    void expandTextsBeforeScreenshot();

    void setLandscapeOrientation(boolean landscape);

    void setWhitelistChecked(boolean checked);

    default void typeTextChallengeValue(String text) {
    }

    default void selectObject(int index) {
    }

    default Object[] getCheckboxesOrdered() {
        return new Object[0];
    }

    default Object getWebView() {
        return null;
    }
}
