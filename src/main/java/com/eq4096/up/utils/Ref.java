package com.eq4096.up.utils;

public class Ref {
	/**
	 * Calls class_name.method_name(types) on target (null for a static method) with args.
	 */
	public static Object invoke_method(Object target, String class_name, String method_name, Class[] types,
			Object[] args) throws Exception {
		// getMethod finds only public methods; an exception thrown by the method arrives wrapped
		// in InvocationTargetException.
		return Class.forName(class_name).getMethod(method_name, types).invoke(target, args);
	}
}
