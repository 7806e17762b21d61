/* Stand-in for RxCache (io.rx_cache2), which no registry serves: only the types this app names (in an interface nothing uses). */
package io.rx_cache2;

public class DynamicKey {
}
