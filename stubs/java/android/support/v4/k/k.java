// Stand-in for the support library's LruCache as the obfuscated code names it (android.support.v4.k.k):
// the real android.support.v4.util.LruCache (support collections 28) under that name.
package android.support.v4.k;

public class k<K, V> extends android.support.v4.util.LruCache<K, V> {
    /** A cache holding at most maxSize entries (each counts 1); the least recently used goes first. */
    public k(int maxSize) {
        super(maxSize);
    }
}
