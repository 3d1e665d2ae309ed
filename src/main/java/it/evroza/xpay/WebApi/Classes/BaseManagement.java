package it.evroza.xpay.WebApi.Classes;

import android.content.Context;
import android.os.Parcel;

import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.Utils.EnvironmentUtils;

public abstract class BaseManagement {

    protected Context context;
    protected EnvironmentUtils.Environment selectedEnvironment = EnvironmentUtils.Environment.PROD;
    protected int timeout = 30*1000;

    public BaseManagement() {
    }

    /**
     * Method used to change the base domain
     *
     * @param domain the new base domain
     */
    public void setDomain(String domain){
        APIUrls.BASE_DOMAIN = domain;
    }

    /**
     * Method used to change the base environment (COLL, TEST, INTEG or PROD)
     * @param selectedEnvironment Selected environment (@{@link EnvironmentUtils.Environment})
     */
    public void setEnvironment(EnvironmentUtils.Environment selectedEnvironment){
        this.selectedEnvironment = selectedEnvironment;
        APIUrls.BASE_DOMAIN = APIUrls.domain(selectedEnvironment);
    }

    /**
     * Method used to set the connection timeout
     * @param timeout timeout in milliseconds
     */
    public void setTimeout(int timeout){
        this.timeout = timeout;
    }

    protected BaseManagement(Context context){
        this.context = context;
    }
    protected BaseManagement(Parcel in) {
    }

}
