// NeoForge stand-in.
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.transaction.*;

public interface ResourceHandler<T> {
    int insert(T resource, int amount, Transaction transaction);
}
