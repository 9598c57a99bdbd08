/*
 * Plain holder pairing a label with an index, both public and left unset by the constructor.
 */
package com.lanravio.gummy_bear.talking_gummy;

public class ItemInfo {
    public String label;
    public int index;

    public ItemInfo() {
    }
}
