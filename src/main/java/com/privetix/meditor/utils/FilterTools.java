/*
 * Holds filter names and integer filter ids in two parallel lists, and addFilter keeps index i of
 * each list matching.
 */
package com.privetix.meditor.utils;

import java.util.LinkedList;
import java.util.List;

public class FilterTools {
	public static class FilterList{
	
		public List<String> names = new LinkedList<String>();
		public List<Integer> filters = new LinkedList<Integer>();
		public void addFilter(final String name, final int filter) {
			names.add(name);
			filters.add(filter);
		}
	}
}
