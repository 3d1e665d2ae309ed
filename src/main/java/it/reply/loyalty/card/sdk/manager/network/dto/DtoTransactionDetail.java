/*
 * A serializable pair of string fields, parameter id and value, set and read with no checks.
 * toString prints both, showing "null" for either one that is unset.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoTransactionDetail implements Serializable {

    private String parameterId;
    private String parameterValue;

    public String getParameterId() {
        return parameterId;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    @Override
    public String toString() {
        return "DtoTransactionDetail{" +
                "parameterId=" + parameterId +
                ", parameterValue=" + parameterValue +
                '}';
    }
}
