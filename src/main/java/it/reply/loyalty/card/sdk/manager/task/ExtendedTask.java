/*
 * Runs the pre-checks shared by every task, then the subclass's execute. start first checks for a
 * rooted device, then checks that the device has been initialized, then calls execute. Any
 * exception thrown during those steps becomes a Result that carries only a status code and is sent
 * through sendCompletition. Subclasses report invalid input by throwing ExtendedException from
 * execute.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MobileDevice;
import it.reply.loyalty.card.sdk.manager.utility.AntiRootManager;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public abstract class ExtendedTask<E> extends Task<E> {
    protected static String TAG = "ExtendedTask";

    public ExtendedTask(OnCompleteListener<E> listener) {
        super(listener);
    }

    private void checkAntiRoot() {
        if (AntiRootManager.getInstance().isRooted()) {
            throw new ExtendedException(StatusCode.Mobile.ROOTED);
        }
    }

    private void checkMobileDevice() {
        // InitTask and LogoutTask skip this check. Every other task needs a stored device id and
        // private key, or it fails with NOT_INITIALIZED.
        if(!(this instanceof InitTask || this instanceof LogoutTask)) {
            MobileDevice mobileDevice = LoyaltyDataManager.getInstance().getMobileDevice();
            if(TextUtils.isEmpty(mobileDevice.getId()) || TextUtils.isEmpty(mobileDevice.getPrivateKey())) {
                throw new ExtendedException(StatusCode.Mobile.NOT_INITIALIZED);
            }
        }
    }

    public ExtendedTask start() {
        // The order matters: a rooted device is reported as ROOTED even when it is also
        // uninitialized, and execute runs only after both checks pass.
        try {
            checkAntiRoot();
            checkMobileDevice();
            execute();
        } catch (ExtendedException extEx) {
            Result<E> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(extEx));
            sendCompletition(result);
        } catch (Exception ex) {
            Result<E> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(ex));
            sendCompletition(result);
        }
        return this;
    }
}
