// Stand-in for the Tray library (net.grandcentrix.tray), which no registry here serves:
// thrown when a key has never been stored.
package net.grandcentrix.tray.core;

public class ItemNotFoundException extends Exception {

    public ItemNotFoundException(String key) {
        super("no item stored for key " + key);
    }
}
