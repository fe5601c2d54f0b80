/*
 * Draws the inherited curves as a 3D wireframe. paint multiplies the projection, translation and
 * three rotation matrices into one transform and projects the coordinate axes and every curve
 * point through it. It draws into an off-screen image and copies that to the screen at the end.
 * set3DConfiguration edits those matrices in place, and paint rebuilds the chain on each call, so
 * new settings show on the next paint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Enumeration;
import java.util.Vector;

public class MyCanvas3D extends MyCanvas {
	
	private RotationsMatrix rotX = new RotationsMatrix(0, 0);
	private RotationsMatrix rotY = new RotationsMatrix(1, 0);
	private RotationsMatrix rotZ = new RotationsMatrix(2, 0);
	private TranslationsMatrix trans = new TranslationsMatrix(0, 0, 1);
	private ProjektionsMatrix proj = new ProjektionsMatrix(1);

	private Conf3DFrame conf3DFrame;

	public MyCanvas3D(){
		super();
		repaint();
		conf3DFrame = new Conf3DFrame(this);
	}

	public void paint(Graphics g) {
		imageWidth = getWidth();
		imageHeight = getHeight();
		// Points are multiplied as column vectors (see Punkt.multiply), so in the product
		// proj·trans·rotZ·rotY·rotX the rightmost factor, rotX, acts on a point first.
		Matrix m = Matrix.multiply(proj, trans);		// Reihenfolge bestimmt betr. Viewer
		m = Matrix.multiply(m, rotZ);
		m = Matrix.multiply(m, rotY);
		m = Matrix.multiply(m, rotX);
		// A one-element array lets calculateProjection take the same chain for the axes and the
		// curves; slot 0 is overwritten for each curve with its scaled matrix.
		final Matrix[] matrixChain = { m };
		if (imageHeight <= 0 || imageWidth <= 0) {
			return;
		}
		// The off-screen image is rebuilt only when the canvas size changes or on the first paint.
		if (imageWidth != oldWidth || imageHeight != oldHeight || myGraphics == null) {
			myImage = createImage(imageWidth, imageHeight);
			oldWidth = imageWidth;								// Bildbreite
			oldHeight = imageHeight;
			myGraphics = (Graphics2D) myImage.getGraphics();
		}
		myGraphics.clearRect(0, 0, imageWidth, imageHeight);
		myGraphics.setColor(Color.RED);
		// x-, y- und z-Achse zeichnen
		double[] p1 = calculateProjection(new Punkt(-100,0,0,1), matrixChain).getData();
		double[] p2 = calculateProjection(new Punkt(100,0,0,1), matrixChain).getData();
		drawLine(myGraphics, p1[0], p1[1], p2[0], p2[1]);
		p1 = calculateProjection(new Punkt(0,-100,0,1), matrixChain).getData();
		p2 = calculateProjection(new Punkt(0,100,0,1), matrixChain).getData();
		drawLine(myGraphics, p1[0], p1[1], p2[0], p2[1]);
		p1 = calculateProjection(new Punkt(0,0,100,1), matrixChain).getData();
		p2 = calculateProjection(new Punkt(0,0,-100,1), matrixChain).getData();
		drawLine(myGraphics, p1[0], p1[1], p2[0], p2[1]);
		// Punkte fuer die Darstellung projezieren
		Enumeration f = toDraw.elements(); // Iteration ueber alle Kurven
		Enumeration s = scales.elements(); // Iteration ueber alle Skalierungen
		currentColorIndex = 0;
		while (f.hasMoreElements()) {
			// dreidimensionales Skalieren
			final Punkt scalePoint = (Punkt) s.nextElement();
			final double[][] scaleValues =
			{
				{scalePoint.getData()[0], 0, 0, 0},
				{0, scalePoint.getData()[1], 0, 0},
				{0, 0, scalePoint.getData()[2], 0},
				{0, 0, 0, scalePoint.getData()[3]}
			};
			// The diagonal scale matrix is the rightmost factor, so a curve is scaled along its
			// own axes before rotation; the axes drawn above stay unscaled.
			Matrix finalMatrix = Matrix.multiply(m, new Matrix(scaleValues));
			matrixChain[0] = finalMatrix;
			// waehle neue Farbe
			currentColorIndex = (currentColorIndex + 1) % drawColors.length;
			myGraphics.setColor(drawColors[currentColorIndex]);

			Vector v = (Vector) f.nextElement(); // naechste Kurve
			Enumeration e = v.elements(); // darin Iteration ueber alle Punkte
			Punkt point1 = null;
			Punkt point2 = null;
			while (point1 == null && e.hasMoreElements()) {
				// ignoriere leere Knoten am Anfang
				point1 = (Punkt) e.nextElement();
			}
			if (point1 != null) {
				point1 = calculateProjection(point1, matrixChain);
			}
			// Each step draws a segment from the previous to the current projected point, so n
			// points give n-1 segments.
			while (e.hasMoreElements()) {
				point2 = point1;
				point1 = (Punkt) e.nextElement();
				point1 = calculateProjection(point1, matrixChain);
				// Linie vom vorherigen zum aktuellen Punkt zeichnen
				double[] point1Data = point1.getData();
				double[] point2Data = point2.getData();
				drawLine(myGraphics, point1Data[0], point1Data[1], point2Data[0], point2Data[1]);
			}
			// A second pass over the same curve marks every point with a darker dot on top of the
			// lines.
			e = v.elements(); // darin Iteration ueber alle Punkte
			// waehle neue Farbe
			myGraphics.setColor(drawColors[currentColorIndex].darker());
			// zeichne alle Punkte
			while (e.hasMoreElements()) {
				Punkt point = (Punkt) e.nextElement();
				point = calculateProjection(point, matrixChain);
				double[] pointData = point.getData();
				drawPoint(myGraphics, pointData[0], pointData[1]);
			}
		}
		g.drawImage(myImage, 0, 0, null);
	}

	private Punkt calculateProjection(Punkt p, Matrix[] m) {
		for (int i = 0; i < m.length; i++) {
			p = p.multiply(m[i]);
		}
		return p;
	}
	
	/**
	 * Calls paint directly instead of the default update, which clears the background first; paint
	 * already clears its own off-screen image.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void set3DConfiguration(int angleX, int angleY, int angleZ, int viewerDist, int objectDist) {
		rotX.setAngle(angleX);
		rotY.setAngle(angleY);
		rotZ.setAngle(angleZ);
		trans.setDiff(0, 0, objectDist);
		proj.setDiff(viewerDist);
	}

	private void drawPoint(Graphics g, double x, double y) {
		drawLine(g, x, y, x, y);
	}

	private void drawLine(Graphics g, double x1, double y1, double x2, double y2) {
		g.drawLine(calculateX(x1), calculateY(y1), calculateX(x2), calculateY(y2));
	}

	private int calculateX(double x) {
		// Centres the origin horizontally. For example, with width 400, scaleX 2 and translationX
		// 0, x = 10 gives 20 + 200 = 220.
		return (int) (x * scaleX) + imageWidth / 2 + translationX;
	}

	private int calculateY(double y) {
		// y is negated because screen y grows downward. For example, with height 300, scaleY 2 and
		// translationY 0, y = 10 gives -20 + 150 = 130.
		return (int) -(y * scaleY) + imageHeight / 2 - translationY;
	}
}
