/*
 * A ProviderBase subtype with an empty constructor that takes an int.
 */
package net.rentarex;

import platform.ProviderBase;

public final class PoolProvider extends ProviderBase {
    public PoolProvider(int i) {
    }
}
