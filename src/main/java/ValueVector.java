import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Klasse zum Auslesen der Werte aus einer ODE-Fall-Datei und speichern in einem Vector
 */
public class ValueVector {

	/**
	 * Der Vector enthält den Zeitschritt - Eintrag an der 0.Stelle und dann die Werte.
	 * D.h. es wird immer eine Zeile gespeichert. Der Vector erhält für jede Zeile 
	 * einen Eintrag hinten.
	 */
	private Vector values = new Vector();

	/**
	 * Konstruktor, der eine ODE-File einliest und alle gültigen Zahlenwerte in eine
	 * Variable speichert.
	 */
	public ValueVector(String filename) {
		System.out.println("Lese Daten aus " + filename + " ...");
		try (BufferedReader bufIn = new BufferedReader(new FileReader(filename))) {
			int dimension = 0;
			// Lines up to the header are skipped. The header holds Time, Steplength, Error and one
			// name per variable, so dimension is its token count minus 3. Without a header,
			// dimension stays 0 and no data is read.
			while (bufIn.ready() && dimension == 0) {
				String s = bufIn.readLine();
				if (s.startsWith("         Time   Steplength        Error")) {
					dimension = new StringTokenizer(s).countTokens() - 3;
				}
			}
			while (bufIn.ready()) {
				StringBuffer sb = new StringBuffer(bufIn.readLine());
				// Leerzeichen vor Minuszeichen einfuegen, die nicht zu einem Exponenten gehoeren
				for (int i = 0; i < sb.length(); i++) {
					// A minus not after 'e' starts a new number, so glued values like "1.5e-3-2.0"
					// become "1.5e-3 -2.0". The i++ steps past the inserted space; otherwise the
					// same minus would be found again forever.
					if (sb.charAt(i) == '-' && (i == 0 || sb.charAt(i - 1) != 'e'))
						sb.insert(i++, ' ');
				}
				StringTokenizer strTok = new StringTokenizer(sb.toString());
				try {
					// value[0] holds the time and the variables follow from index 1; step length
					// and error are dropped. Extra columns overflow the array and, like unparsable
					// tokens, drop the whole line. Missing columns stay 0.
					double[] value = new double[dimension + 1];
					value[0] = Double.parseDouble(strTok.nextToken());
					strTok.nextToken(); // Dt
					strTok.nextToken(); // Epsilon
					int i = 1;
					while (strTok.hasMoreTokens()) {
						value[i] = Double.parseDouble(strTok.nextToken());
						i++;
					}
					values.addElement(value);
				} catch (Exception e) { } // nicht lesbare Zeilen werden uebersprungen
			}
			System.out.println("...fertig (" + values.size() + " Werte gelesen)");
		} catch (IOException e) {
			// Lines read before the error are kept.
			System.err.println(e);
		}
	}

	/** Fügt die Punkte aus Spalte column0 gegen die Spalte column1
	 * zur Ausgabe im myCanvas hinzu.
	 * @param myCanvas  die Zeichenfläche
	 * @param column0   Spalte fuer die x-Werte
	 * @param column1   Spalte fuer die y-Werte
	 */	
	public void addPointsToCanvas(MyCanvas myCanvas, int column0, int column1) {
		// Column 0 is time and 1 to dimension are the variables. Any other index throws
		// ArrayIndexOutOfBoundsException.
		Enumeration e = values.elements();
		while (e.hasMoreElements()) {
			double[] point = (double[]) e.nextElement();
			myCanvas.addPoint(point[column0], point[column1]);
		}
	}

	public void addPointsToCanvas(MyCanvas myCanvas, int column0, int column1, int column2) {
		Enumeration e = values.elements();
		while (e.hasMoreElements()) {
			double[] point = (double[]) e.nextElement();
			myCanvas.addPoint(point[column0], point[column1], point[column2]);
		}
	}

	/**
	 * Debug-Funktion, die alle eingestellten Werte ausgibt.
	 */	
	public void debugPrint() {
		Enumeration e = values.elements();
		while (e.hasMoreElements()) {
			double[] value = (double[]) e.nextElement();
			System.out.print(value[0]);
			System.out.print(" -- ");
			System.out.print(value[1]);
			System.out.print(" -- ");
			System.out.print(value[2]);
			System.out.print(" -- ");
			System.out.println(value[3]);
		}
	}

}
