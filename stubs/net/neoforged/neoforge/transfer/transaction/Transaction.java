// NeoForge stand-in: a root transaction; the stand-in's handlers keep what they take at once.
package net.neoforged.neoforge.transfer.transaction;

public final class Transaction implements AutoCloseable {
    public static Transaction openRoot() { return new Transaction(); }
    public void commit() {}
    public void close() {}
}
