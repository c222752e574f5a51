/*
 * Compares the platform's external storage state string with MEDIA_MOUNTED; every other state,
 * read-only mounts included, gives false.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.os.Environment;

/*Checks whether external storage is mounted*/

public class StorageHelper {

    public boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        else return false;
    }
}
