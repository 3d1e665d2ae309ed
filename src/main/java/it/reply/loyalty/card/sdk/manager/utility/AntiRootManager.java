/*
 * A lazily created singleton holding a rooted flag. Nothing here ever sets the flag, so isRooted
 * returns false. getInstance is synchronized, so concurrent first calls create a single instance.
 */
package it.reply.loyalty.card.sdk.manager.utility;

public class AntiRootManager {

    private static AntiRootManager instance;
    private boolean isRooted = false;

    private AntiRootManager() {
    }

    public static synchronized AntiRootManager getInstance() {
        if(instance == null) {
            instance = new AntiRootManager();
        }
        return instance;
    }

    public boolean isRooted() {
        return isRooted;
    }
}
