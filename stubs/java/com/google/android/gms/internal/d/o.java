// Stand-in for Play services' auth proxy service interface (o), as the client (l) hands it out.
package com.google.android.gms.internal.d;

import android.os.IInterface;

public interface o extends IInterface {
}
