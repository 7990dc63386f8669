/*
 * Shared binder plumbing for proxies: createRequestParcel stamps a new request with the interface
 * descriptor, and transactAndRead sends it synchronously and returns the reply.
 */
package app.adid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * The request is recycled in every case. The reply is recycled only on failure, so on success
     * the caller owns it and must recycle it. readException rethrows an exception that the remote
     * side wrote into the reply.
     */
    protected final Parcel transactAndRead(int code, Parcel request)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
