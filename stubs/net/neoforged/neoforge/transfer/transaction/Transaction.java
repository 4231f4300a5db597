// Stand-in for NeoForge's Transaction.
package net.neoforged.neoforge.transfer.transaction;

import java.util.*;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final List<Runnable> onCommit = new ArrayList<>();
    public static Transaction openRoot() { return new Transaction(); }

    /** A handler's change, applied at commit; closing without a commit drops it. */
    public void onCommit(Runnable change) { onCommit.add(change); }
    public void commit() { onCommit.forEach(Runnable::run); }
    @Override
    public void close() { onCommit.clear(); }
}
