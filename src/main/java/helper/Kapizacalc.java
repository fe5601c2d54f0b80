/*
 * Only the constants g and f yield values; the constructor, main and kapizastable each throw
 * java.lang.Error on entry.
 */
package helper;

public class Kapizacalc {

	public final static double g = 9.81;
	public final static double f = 50;

	public Kapizacalc() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"helper\"\n");
	}

	public static void main(final String argv[]) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Parameter f shadows the class constant f here.
	 */
	public static double kapizastable(final double lambda, final double f) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
