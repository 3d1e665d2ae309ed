/*
 * Registers and activates a device through the M2PPay library against a local gateway server.
 * Before registration, init returns CODE_I02. After ensureRegistered with a token, both the secure
 * key store and a second init report success, and the library's server URL is set only after the
 * first init.
 */
package org.syroto.mobile.android.m2ppay;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import m2pay.M2PPayResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;

import solrabex.payment.SecureKeyStore;
import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class M2PPayRegistrationTest {

    private GatewayServer gateway;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startRegistry() throws Exception {
        // registered last beforehand, so the library's own insertion at the top changes nothing
        // (SpongyCastle's DRBG cannot seed itself first on the JVM)
        Security.addProvider(new BouncyCastleProvider());
        // The gateway's address is read back later through baseUrl instead of being fixed here.
        gateway = GatewayServer.start(0);
        // Clears the library's singleton so that getInstance builds a fresh one for this test.
        M2PPayLibrary.instance = null;
    }

    @After
    public void stopRegistry() {
        gateway.stop();
        // Removes the provider added in setup, under its name SC, so later tests start without it.
        Security.removeProvider("SC");
    }

    @Test
    public void registrationTokenRegistersAndActivatesTheDevice() throws Exception {
        M2PPayLibrary library = M2PPayLibrary.getInstance(context);
        M2PPayResult first = library.init();
        assertEquals("CODE_I02", first.getErrorCode());
        // The library is pointed at the gateway only after the first init, whose unregistered
        // result is asserted just above.
        M2PPayLibrary.serverUrl = gateway.baseUrl() + "m2p/registry/";

        M2PPayResult registered = library.ensureRegistered("registration-token-1");

        // The error code serves as the failure message, and a result code of 0 means success, as
        // the final init also expects.
        assertEquals(registered.getErrorCode(), 0, registered.getResultCode());
        assertEquals(true, new SecureKeyStore(context).isActivated());
        assertEquals(0, library.init().getResultCode());
    }
}
