// Stand-in for Play services' auth proxy client (l): the context it runs in (t()) and its service (z()).
package com.google.android.gms.internal.d;

import android.content.Context;
import android.os.IInterface;

public class l implements com.google.android.gms.common.api.Api.Client {
    private final Context context;
    private final o service;

    public l(Context context, o service) {
        this.context = context;
        this.service = service;
    }

    public final Context t() {
        return context;
    }

    public final IInterface z() {
        return service;
    }
}
