package app.adid.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface   AdvertisingIdInterface
  extends IInterface
{
  public abstract String getAdvertisingId()
    throws RemoteException;
  
  public abstract boolean isAdTrackingLimited()
    throws RemoteException;
  
  public abstract boolean setAdTrackingOptOut(boolean optOut)
    throws RemoteException;
}
