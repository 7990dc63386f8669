/*
 * Checks the advertising ID proxy against a fake binder. The binder reads each boolean as an int,
 * answers with a no-exception header and an int, and records what it was sent.
 */
package app.adid.ipc;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {

    @Test
    public void optOutSendsTheValueItIsGivenAndReturnsTheReply() throws Exception {
        List<Boolean> sent = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                sent.add(data.readInt() != 0);
                reply.writeNoException();
                // The reply is 1 only for transaction code 2, so the first assertTrue also checks
                // which code the proxy uses.
                reply.writeInt(code == 2 ? 1 : 0);
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertTrue(proxy.setAdTrackingOptOut(false));
        proxy.setAdTrackingOptOut(true);
        assertEquals(List.of(false, true), sent);
    }
}
