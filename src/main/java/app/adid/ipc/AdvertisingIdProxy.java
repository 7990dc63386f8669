/*
 * Client-side binder proxy that turns each AdvertisingIdInterface call into a transaction with a
 * fixed code (1, 2 or 6). It builds the request with BaseProxy.createRequestParcel, sends it
 * through transactAndRead, reads the one reply value and then recycles the reply.
 */
package app.adid.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BaseProxy implements AdvertisingIdInterface {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean setAdTrackingOptOut(boolean optOut)
            throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeBoolean(parcel, optOut);
        // transactAndRead has already recycled the request, so parcel now holds the reply, which
        // this method must recycle after reading.
        parcel = transactAndRead(2, parcel);
        boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isAdTrackingLimited()
            throws RemoteException{
        Parcel parcel = transactAndRead(6, createRequestParcel());
        boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel parcel = transactAndRead(1, createRequestParcel());
        String id = parcel.readString();
        parcel.recycle();
        return id;
    }
}
