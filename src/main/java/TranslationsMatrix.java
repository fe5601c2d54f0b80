/**
 * Homogeneous translation whose offsets sit in the last column, and setDiff replaces them in
 * place; for example, (0, 0, 1) maps (x, y, z, 1) to (x, y, z+1, 1).
 */
public class TranslationsMatrix extends Matrix {

	public TranslationsMatrix(double dx, double dy, double dz) {
		double[][] newData =
			{
				{1, 0, 0, dx},
				{0, 1, 0, dy},
				{0, 0, 1, dz},
				{0, 0, 0, 1}};
		this.data = newData;
	}

	public void setDiff(double dx, double dy, double dz) {
		data[0][3] = dx;
		data[1][3] = dy;
		data[2][3] = dz;
	}
		
}
