/*
 * Neither member does any work: both the constructor and main throw java.lang.Error on entry, and
 * the class holds no state.
 */
package helper;

public class Perspektive {

	/**
	 * Because the Error is thrown first, new Perspektive() never yields an instance; Error is not
	 * a subclass of Exception, so a catch (Exception e) block does not intercept it.
	 */
	public Perspektive() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"\" does not match the expected package \"helper\"\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n");
	}

	/**
	 * Running the class as a program ends with this uncaught Error in the main thread, which stops
	 * the launch with a stack trace.
	 */
	public static void main(final String[] argv) {
		throw new Error("Unresolved compilation problems: \n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tMatrix cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n\tPunkt cannot be resolved to a type\n");
	}

}
