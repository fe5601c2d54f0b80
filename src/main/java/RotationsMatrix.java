/**
 * Builds a 4×4 homogeneous rotation about the x, y or z axis, chosen by direction 0, 1 or 2, from
 * an angle in degrees. setAngle rewrites only the four sine and cosine entries of the rotated
 * plane and relies on the constructor for the rest of the matrix. With direction 2 and 90 degrees,
 * (1, 0, 0) maps to about (0, 1, 0).
 */
public class RotationsMatrix extends Matrix {

	// durchgefuehrte Rotation
	private int direction;	// 0 = x, 1 = y, 2 = z
	
	public RotationsMatrix(int direction, double degree) {
		this.direction = direction;
		double r = Math.toRadians(degree);
		if(direction == 0) {	// x
			double[][] newData = {{1,0,0,0}, {0,Math.cos(r),-Math.sin(r),0}, {0,Math.sin(r),Math.cos(r),0}, {0,0,0,1}};
			this.data = newData;
		} else if(direction == 1) {	// y
			double[][] newData = {{Math.cos(r),0,Math.sin(r),0}, {0,1,0,0}, {-Math.sin(r),0,Math.cos(r),0}, {0,0,0,1}};
			this.data = newData;			
		} else if(direction == 2) {	// z
			double[][] newData = {{Math.cos(r),-Math.sin(r),0,0}, {Math.sin(r),Math.cos(r),0,0}, {0,0,1,0}, {0,0,0,1}};
			this.data = newData;			
		} else {
			assert false;
		}
	}

	// veraendert den Winkel (in Grad)
	public void setAngle(double degree) {
		double r = Math.toRadians(degree);
		if(direction == 0) {	// x
			data[1][1] = Math.cos(r);
			data[1][2] = -Math.sin(r);
			data[2][1] = Math.sin(r);
			data[2][2] = Math.cos(r);
		} else if(direction == 1) {	// y
			data[0][0] = Math.cos(r);
			data[0][2] = Math.sin(r);
			data[2][0] = -Math.sin(r);
			data[2][2] = Math.cos(r);
		} else if(direction == 2) {	// z
			data[0][0] = Math.cos(r);
			data[0][1] = -Math.sin(r);
			data[1][0] = Math.sin(r);
			data[1][1] = Math.cos(r);
		} else {
			assert false;
		}
	}
	
}
