/*
 * Binder proxy base for calls that return nothing: createRequestParcel stamps the interface
 * descriptor, and transactVoid sends the request and rethrows any exception the remote side
 * reported.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseVoidProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;
  
  protected BaseVoidProxy(IBinder binder, String descriptor)
  {
    this.binder = binder;
    this.descriptor = descriptor;
  }
  
  /**
   * Both parcels are recycled in finally, on success and on failure, so callers must not use the
   * request after this call.
   */
  protected final void transactVoid(int code, Parcel request)
    throws RemoteException
  {
    Parcel reply = Parcel.obtain();
    try {
      this.binder.transact(code, request, reply, 0);
      reply.readException();
    }
    finally
    {
      request.recycle();
      reply.recycle();
    }

  }
  
  @Override
  public IBinder asBinder()
  {
    return this.binder;
  }
  
  protected final Parcel createRequestParcel()
  {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }
}
