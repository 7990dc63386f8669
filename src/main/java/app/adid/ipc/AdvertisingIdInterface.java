/*
 * Declares three remote calls to an advertising identifier service, each able to fail with
 * RemoteException.
 */
package app.adid.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface
  extends IInterface
{
  String getAdvertisingId()
    throws RemoteException;
  
  boolean isAdTrackingLimited()
    throws RemoteException;
  
  boolean setAdTrackingOptOut(boolean optOut)
    throws RemoteException;
}
