// Stand-in for Play services' Feature: a named, versioned capability that a service offers and a call
// may require.
package com.google.android.gms.common;

public final class e_2 {
    private final String name;
    private final long version;

    public e_2(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /** True if this offered feature satisfies the required one: same name, at least its version. */
    public boolean a(e_2 required) {
        return name.equals(required.name) && version >= required.version;
    }

    @Override
    public String toString() {
        return name + " v" + version;
    }
}
