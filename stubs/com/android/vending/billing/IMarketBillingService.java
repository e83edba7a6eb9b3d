// Stand-in: the app-store's in-app billing interface (version 2), as BillingService calls it.
// No store is rebuilt here; StoreStandIn is the only local implementation.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {

  Bundle sendBillingRequest(Bundle bundle) throws RemoteException;

  abstract class Stub extends Binder implements IMarketBillingService {
    private static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";
    static final int TRANSACTION_SEND_BILLING_REQUEST = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * The local implementation when the binder has one, else a proxy that calls across the
     * binder; null for a null binder.
     */
    public static IMarketBillingService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof IMarketBillingService) {
        return (IMarketBillingService) local;
      }
      return new Proxy(binder);
    }

    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != TRANSACTION_SEND_BILLING_REQUEST) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(DESCRIPTOR);
      Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
      Bundle response = sendBillingRequest(request);
      reply.writeNoException();
      if (response != null) {
        reply.writeInt(1);
        response.writeToParcel(reply, 0);
      } else {
        reply.writeInt(0);
      }
      return true;
    }

    private static final class Proxy implements IMarketBillingService {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return remote;
      }

      public Bundle sendBillingRequest(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (bundle != null) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_SEND_BILLING_REQUEST, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
