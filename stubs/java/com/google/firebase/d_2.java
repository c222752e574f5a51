// Stand-in for FirebaseApp (d_2): the named app that users and requests belong to.
package com.google.firebase;

public class d_2 {
    private final String name;

    public d_2(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
