/*
 * Wraps a single refuel mode string, which either constructor or the setter can supply.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

public class RefuelMode {

    String refuelMode;

    public RefuelMode(String refuelMode){
        this.refuelMode = refuelMode;

    }

    public String getRefuelMode(){
        return this.refuelMode;
    }

    public void setRefuelMode(String refuedMode){
        this.refuelMode = refuedMode;
    }
    public RefuelMode() {}
}
