// Stand-in for the image pipeline's cache key (Fresco's com.facebook.cache.common.CacheKey, here
// under the package and class name that cache/ReferenceCache imports): a key string, equal keys
// for equal strings.
package e3;

public class CacheKey {
    private final String keyString;

    public CacheKey(String keyString) {
        this.keyString = keyString;
    }

    public String getKeyString() {
        return keyString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && keyString.equals(((CacheKey) o).keyString);
    }

    @Override
    public int hashCode() {
        return keyString.hashCode();
    }
}
