/*
 * Parses the command line into a 2D or 3D canvas and a list of curves, then opens the windows.
 * After the dimension, the arguments come in groups: a file name followed by one or more axis
 * specs. Each spec is a string of digits naming one column per axis, where column 0 is time. Every
 * spec feeds its columns from that file's ValueVector into the canvas and is counted and named for
 * ConfIndividualFrame. Any exception, such as a non-numeric dimension, prints a stack trace and
 * exits with -1.
 */
import java.util.Enumeration;
import java.util.Vector;

/**
 * Die Klasse ODEMPlot ist die Hauptklasse und liest die Kommandozeilen-Parameter 
 * ein. Sie erzeugt die Anzeigeelemente und das MainFrame. Kommandozeilenaufruf 
 * folgendermaßen: "java ODEMPlot [2|3] Datei1 01 02 Datei2 12"
 */
public class ODEMPlot {

  public static void main(String[] argv) {
    int numberOfDataRows = 0;
    Vector namesOfDataRows = new Vector();
	System.out.println("ODEMPlot v2.2 beta");
	System.out.println("Copyright 2003, 2004 by Jan Beispiel");
    try {
      // Fewer than three arguments cannot hold a dimension, a file and a spec, so usage is printed
      // and the program exits with status 0.
      if (argv.length < 3) {
        System.err.println("\nUsage: java ODEMPlot <2/3D-Darstellung> ( <Dateiname> (<Achsenvergabe>)+ )+");
        System.err.println("bzw. : java -jar ODEMPlot.jar <2/3D-Darstellung> ( <Dateiname> (<Achsenvergabe>)+ )+\n");
        System.err.println("Beispiel:\njava ODEMPlot 3 lorenz.out 123");
        System.err.println("\t(Daten aus lorenz.out, dreidimensionale Darstellung,\n\t Werte fuer x,y,z kommen aus Reihe 1, 2 und 3)\n");
        System.err.println("java ODEMPlot 2 lorenz.out 01 02 03");
        System.err.println("\t(Daten aus lorenz.out, zweidimensionale Darstellung,\n\t x-Achse stellt jeweils die Zeit (0) dar,\n\t y-Achse erhaelt die Werte aus den Reihen 1, 2 und 3)");
        System.exit(0);
      }

      int dimension = Integer.parseInt(argv[0]);
      MyCanvas mc = null;
      if (dimension == 2)
        mc = new MyCanvas2D();
      else if (dimension == 3)
        mc = new MyCanvas3D();
      else {
        System.err.println("\nFehler: Es werden nur zwei- und dreidimensionale Darstellungen unterstuetzt");
        System.exit(-1);
      }

      System.out.println(dimension + "-dimensionale Ausgabe");

      int argumentCounter = 1;

      while (argumentCounter < argv.length) {
        String filename = argv[argumentCounter++];
        ValueVector vv = new ValueVector(filename);

        Vector gv = new Vector();
        // A file name must be followed by at least one spec; "2 a.out" on its own exits here.
        if (argumentCounter >= argv.length || !isNumber(argv[argumentCounter])) {
          System.err.println("\nFehler: Nach einem Dateinamen muss mindestens eine Achsenvergabe stehen.");
          System.exit(-1);
        }
        // Specs are consumed until an argument that is not 2 to 3 digits, which is then taken as
        // the next file name. For example, "2 f 01 02 g 12" gives two curves from f and one from
        // g.
        while (argumentCounter < argv.length && isNumber(argv[argumentCounter])) {
          String s = argv[argumentCounter++];
          // isNumber also accepts 3 digits in 2D, so the length must match the dimension exactly.
          if (s.length() != dimension) {
            System.err.println("\nFehler: Dimension und Graphangabe stimmen nicht ueberein: " + s);
            System.exit(-1);
          }
          int[] data = new int[dimension];
          for (int j = 0; j < dimension; j++) {
            // Each digit becomes a column index from 0 to 9 into a ValueVector row.
            data[j] = s.charAt(j) - '0';
          }
          gv.addElement(data);
        }

        Enumeration e = gv.elements();
        while (e.hasMoreElements()) {

          int[] data = (int[]) e.nextElement();
          // Called once per spec, before that spec's points are added.
          mc.openNewVector();
          numberOfDataRows++;
          // This is string concatenation, not addition: "lorenz.out " + 1 + 2 gives "lorenz.out
          // 12".
          namesOfDataRows.addElement(filename + " " + data[0] + data[1] + (dimension == 3 ? "" + data[2] : ""));
          if (dimension == 2)
            vv.addPointsToCanvas(mc, data[0], data[1]);
          else {
            assert dimension == 3;
            vv.addPointsToCanvas(mc, data[0], data[1], data[2]);
          }
        }
        mc.repaint();
      }

      new ODEMPlotFrame(mc);
      new ConfigurationFrame(mc);
      new ConfIndividualFrame(mc, numberOfDataRows, namesOfDataRows, dimension);

    } catch (Exception e) {
      e.printStackTrace();
      System.exit(-1);
    }
  }

  /**
   * Es wird geprueft, ob ein String nur aus Ziffern besteht und 2 bis 3
   * Zeichen lang ist.
   * @param s  der zu pruefende String
   * @return true, wenn s aus 2 oder 3 Ziffern besteht
   */
  private static boolean isNumber(String s) {
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c < '0' || c > '9')
        return false;
    }
    // An empty string passes the digit loop but fails this length check.
    if (s.length() >= 2 && s.length() <= 3)
      return true;
    return false;
  }

}
