// Stand-in for Play services' Api: the token that names one API of a client (O = its options type),
// with the API client base nested.
package com.google.android.gms.common.api;

public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The base of an API's client. */
    public interface Client {
    }
}
