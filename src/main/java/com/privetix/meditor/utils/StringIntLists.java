/*
 * Pairs names with int values in two parallel lists; add appends to both, so index i of each list
 * belongs together.
 */
package com.privetix.meditor.utils;

import java.util.LinkedList;
import java.util.List;

public class StringIntLists {
    public static class StringIntTable {
        public List<String> names = new LinkedList<String>();
        public List<Integer> values = new LinkedList<Integer>();

        public void add(String name, int value) {
            names.add(name);
            values.add(value);
        }
    }
}
