package com.privetix.protocols.common;

import android.os.Parcelable;
import android.util.Log;

import com.privetix.protocols.event.BusEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Host and add-on each load the event classes through their own class loader, so an event from
 * the other side is not a BusEvent here even when its class has the same name. These helpers
 * recognise such events by name and rebuild them in this side's loader.
 */
public class BusEventHelper {

	private static final String TAG = "BusEventHelper";

	/**
	 * True when obj's class, or one of its superclasses, is named like BusEvent and the loader
	 * knows a class of obj's name.
	 */
	public static boolean isBusEvent(Object obj, ClassLoader loader) {
		if (obj == null || loader == null) {
			return false;
		}
		boolean named = false;
		for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
			if (BusEvent.class.getName().equals(c.getName())) {
				named = true;
				break;
			}
		}
		if (!named) {
			return false;
		}
		try {
			loader.loadClass(obj.getClass().getName());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Builds an event of obj's class name from loader and copies every field into it. A payload of
	 * a class the loader sees under another identity is carried over through a Parcel when it is
	 * Parcelable; other values (strings, numbers, framework classes) are shared as they are.
	 * Returns null when obj is no BusEvent or the copy fails.
	 */
	public static BusEvent cloneBusEvent(Object obj, ClassLoader loader) {
		if (!isBusEvent(obj, loader)) {
			return null;
		}
		try {
			Class<?> target = loader.loadClass(obj.getClass().getName());
			if (target == obj.getClass()) {
				return (BusEvent) obj;
			}
			Object copy = newInstance(target);
			Class<?> from = obj.getClass();
			for (Class<?> to = target; to != null && to != Object.class; to = to.getSuperclass(), from = from.getSuperclass()) {
				for (Field f : to.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers())) {
						continue;
					}
					Field src = from.getDeclaredField(f.getName());
					src.setAccessible(true);
					f.setAccessible(true);
					f.set(copy, cloneValue(src.get(obj), loader));
				}
			}
			return (BusEvent) copy;
		} catch (Exception e) {
			Log.e(TAG, "cloneBusEvent " + obj.getClass().getName(), e);
			return null;
		}
	}

	private static Object cloneValue(Object value, ClassLoader loader) {
		if (value == null || isSameClassIn(value.getClass(), loader)) {
			return value;
		}
		if (isBusEvent(value, loader)) {
			return cloneBusEvent(value, loader);
		}
		if (value instanceof Parcelable) {
			return ParcelHelper.byteArray2parcelable(ParcelHelper.parcelable2byteArray((Parcelable) value), loader);
		}
		return value;
	}

	private static boolean isSameClassIn(Class<?> c, ClassLoader loader) {
		if (c.getClassLoader() == null) {
			return true;
		}
		try {
			return Class.forName(c.getName(), false, loader) == c;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Events without a no-argument constructor (e.g. FunctionEvent) are built through the
	 * constructor with the fewest parameters, given null, 0 or false; the fields are overwritten
	 * afterwards.
	 */
	private static Object newInstance(Class<?> c) throws Exception {
		Constructor<?> best = null;
		for (Constructor<?> k : c.getDeclaredConstructors()) {
			if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
				best = k;
			}
		}
		Class<?>[] types = best.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			args[i] = defaultValue(types[i]);
		}
		best.setAccessible(true);
		return best.newInstance(args);
	}

	private static Object defaultValue(Class<?> type) {
		if (!type.isPrimitive()) {
			return null;
		}
		if (type == boolean.class) {
			return false;
		}
		if (type == char.class) {
			return (char) 0;
		}
		if (type == long.class) {
			return 0L;
		}
		if (type == float.class) {
			return 0f;
		}
		if (type == double.class) {
			return 0d;
		}
		if (type == byte.class) {
			return (byte) 0;
		}
		if (type == short.class) {
			return (short) 0;
		}
		return 0;
	}
}
