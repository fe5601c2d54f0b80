public class ProjektionsMatrix extends Matrix {

	/**
	 * Perspective projection for a viewer at distance d. The last row makes w = z/d, so the
	 * divide in Punkt.multiply maps (x, y, z) to (d*x/z, d*y/z).
	 */
	public ProjektionsMatrix(double d) {
		double[][] newData =
			{
				{1, 0, 0, 0},
				{0, 1, 0, 0},
				{0, 0, 1, 0},
				{0, 0, 1 / d, 0}};
		this.data = newData;
	}

	// veraendert die Entfernung des Beobachters
	public void setDiff(double d) {
		data[3][2] = 1 / d;
	}

}
