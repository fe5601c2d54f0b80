/**
 * Holds a point as four homogeneous coordinates. multiply returns M·p with the point as a column
 * vector, and unless the fourth result is 1 it divides all four by it, so (2, 4, 6, 2) becomes (1,
 * 2, 3, 1). The array constructor and getData share the array without copying it.
 */
public class Punkt {

	private double[] data;

	public Punkt(double x, double y, double z, double h) {
		data = new double[4];
		data[0] = x;
		data[1] = y;
		data[2] = z;
		data[3] = h;
	}

	public Punkt(double[] data) {
		this.data = data;
	}

	/**
	 * Matrix mit einem Punktvektor multiplizieren. p ist Spaltenvektor
	 */
	public Punkt multiply(Matrix m) {
		double[][] matrixData = m.getData();
		double[] newData = new double[4];
		for (int i = 0; i < 4; i++) {
			newData[i] = 0;
			for (int j = 0; j < 4; j++) {
				newData[i] += matrixData[i][j] * data[j];
			}
		}
		if (newData[3] != 1) {
			for (int i = 0; i < 4; i++) {
				newData[i] /= newData[3];
			}
		}
		return new Punkt(newData);
	}

	public void debugPrint() {
		System.err.println("Punkt: " + data[0] + " " + data[1] + " " + data[2] + " " + data[3]);
	}

	public double[] getData() {
		return data;
	}
	
}
