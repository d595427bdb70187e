package com.veltenex.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** New lists made from a list: mapped, filtered, sorted, converted, or less another list. */
public final class ListUtils {

	/** Picks a value out of an item. */
	public interface Selector<F, T> {
		T select(F item);
	}

	/** Maps an item to a value. */
	public interface Mapper<F, T> {
		T map(F item);
	}

	/** Says whether an item is kept. */
	public interface Predicate<T> {
		boolean check(T item);
	}

	/** Orders two items. */
	public interface Comparator<T> {
		int compare(T item1, T item2);
	}

	/** Is shown each item in turn. */
	public interface Visitor<T> {
		void visit(T item);
	}

	private ListUtils() {
	}

	public static <F, T> List<T> map(List<F> list, Selector<F, T> selector) {
		List<T> result = new ArrayList<T>();
		for (F item : list) {
			result.add(selector.select(item));
		}
		return result;
	}

	public static <F, T> List<T> map(List<F> list, Mapper<F, T> mapper) {
		List<T> result = new ArrayList<T>();
		for (F item : list) {
			result.add(mapper.map(item));
		}
		return result;
	}

	public static <T, K> List<T> map(List<K> list, com.veltenex.log.Mapper<T, K> mapper) {
		List<T> result = new ArrayList<T>();
		for (K item : list) {
			result.add(mapper.map(item));
		}
		return result;
	}

	/** The selector runs only on the items the predicate keeps. */
	public static <F, T> List<T> filterMap(List<F> list, Predicate<F> predicate, Selector<F, T> selector) {
		List<T> result = new ArrayList<T>();
		for (F item : list) {
			if (predicate.check(item)) {
				result.add(selector.select(item));
			}
		}
		return result;
	}

	public static <F, T> List<T> transform(List<F> list, Function<F, T> function) {
		List<T> result = new ArrayList<T>();
		for (F item : list) {
			result.add(function.transform(item));
		}
		return result;
	}

	public static <F, T> List<T> convert(List<F> list, ListItemConvertFunction<F, T> function) {
		List<T> result = new ArrayList<T>();
		for (F item : list) {
			result.add(function.convert(item));
		}
		return result;
	}

	/** Sorts the list in place and returns it. */
	public static <T> List<T> sort(List<T> list, final Comparator<T> comparator) {
		Collections.sort(list, new java.util.Comparator<T>() {
			@Override
			public int compare(T item1, T item2) {
				return comparator.compare(item1, item2);
			}
		});
		return list;
	}

	public static <T> void forEach(List<T> list, Visitor<T> visitor) {
		for (T item : list) {
			visitor.visit(item);
		}
	}

	/** The items of listA that are not equal to any item of listB, in listA's order. */
	public static <T> List<T> difference(List<T> listA, List<T> listB) {
		List<T> result = new ArrayList<T>();
		for (T item : listA) {
			if (!listB.contains(item)) {
				result.add(item);
			}
		}
		return result;
	}

	/** The items of list that the checker finds deleteable against no item of others. */
	public static <T, K> List<T> exclude(List<T> list, List<K> others, DeleteableChecker<T, K> checker) {
		List<T> result = new ArrayList<T>();
		for (T item : list) {
			boolean deleteable = false;
			for (K another : others) {
				if (checker.isDeleteable(item, another)) {
					deleteable = true;
					break;
				}
			}
			if (!deleteable) {
				result.add(item);
			}
		}
		return result;
	}
}
