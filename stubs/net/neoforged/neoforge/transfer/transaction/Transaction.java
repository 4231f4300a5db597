// NeoForge stand-in.
// A handler's changes apply when it commits; closing drops the rest.
package net.neoforged.neoforge.transfer.transaction;

import java.util.*;

public final class Transaction implements AutoCloseable {
    private final List<Runnable> changes = new ArrayList<>();
    public static Transaction openRoot() { return new Transaction(); }
    public void onCommit(Runnable change) { changes.add(change); }
    public void commit() { changes.forEach(Runnable::run); }
    public void close() { changes.clear(); }
}
