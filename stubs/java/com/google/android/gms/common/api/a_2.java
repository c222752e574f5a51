// Stand-in for Play services' Api: the token that names one API of a client (O = its options type),
// with the API client base (b_2) nested.
package com.google.android.gms.common.api;

public class a_2<O> {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The base of an API's client (Api.Client). */
    public interface b_2 {
    }
}
