import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.Vector;

/**
  * Abstraktes Canvas zur Darstellung von Graphen.
  * Unterklassen implementieren das Zeichnen in paint.
  */
public abstract class MyCanvas extends Canvas {
    
    ////////////////////// DATEN /////////////////////////////////////
    
    /** Vector mit den darzustellenden Vektoren(!) */
    protected Vector toDraw = new Vector();
    
    /** Vector mit den Skalierungsfaktoren pro Vektor(!) */
    protected Vector scales = new Vector();
    
    /** 
      * Aktueller Index des zuletzt angefangenen Punktevektors in 'toDraw'
      */
    protected int toDrawIndex = -1;
    
    ///////////////////// KONFIGURATION //////////////////////////////
    
    /** X-Skalierungsfaktor */
    protected double scaleX = 1.0;
    
    /** Y-Skalierungsfaktor */
    protected double scaleY = 1.0;
    
    /** X-Verschiebung in Pixel */
    protected int translationX = 0;
    
    /** Y-Verschiebung in Pixel */
    protected int translationY = 0;
    
    /** Breite der Zeichenfläche, wird in paint bestimmt */
    protected int imageWidth = 0;
    
    /** Höhe der Zeichenfläche, wird in paint bestimmt */
    protected int imageHeight = 0;
    
    /** Breite der Zeichenfläche bei letzter Ausführung von paint */
    protected int oldWidth = -2;
    
    /** Höhe der Zeichenfläche bei letzter Ausführung von paint */
    protected int oldHeight = -2;
    
    /** Bild, in das gezeichnet wird */
    protected Image myImage;
    
    /** Graphics des zu ändernden Bildes */
    protected Graphics2D myGraphics = null;
    
    //////////////////// PAINT /////////////////////////////////////
    
    /** Farben der einzelnen Graphen */
    public final Color drawColors[] = {
        Color.blue, Color.magenta, Color.cyan, Color.green,
        Color.darkGray, Color.orange, Color.pink,
    };
    
    /** Zeigt an, welche der Farben aus drawColors als nächstes
        von paint verwendet wird; in zyklischer Reihenfolge */
    public int currentColorIndex;
    
    /** Methode, die die Daten zeichnet */
    public abstract void paint(Graphics g);
    
    //////////////////// DATA IN ////////////////////////////////////

    /** 
     * Beginnt einen neuen, leeren Vektor in toDraw 
     */
    public void openNewVector(){
        // toDraw and scales grow together, so index k in one matches index k in the other. Every
        // new graph starts with scale factors (1,1,1,1).
        toDraw.addElement(new Vector());
        scales.addElement(new Punkt(1,1,1,1));
        // The index starts at -1, so the first call makes it 0. addPoint before any call uses
        // index -1 and throws.
        toDrawIndex++;
    }
    
    /**
      * Muss nach 'openNewVector' mit den jeweiligen Daten aufgerufen
      * werden.
      * @param x x-Koordinate
      * @param y y-Koordinate
      * @param z z-Koordinate
      * @throws ArrayIndexOutOfBoundsException Wenn 'openNewVector' zuvor nicht
      *     aufgerufen wurde.
      */
    public void addPoint(double x, double y, double z){
        ((Vector)toDraw.elementAt(toDrawIndex)).addElement(
            new Punkt(x,y,z,1)
        );
    }
    
    /**
      * Muss nach 'openNewVector' mit den jeweiligen Daten aufgerufen
      * werden. Version ohne z-Koordinate
      * @param x x-Koordinate
      * @param y y-Koordinate
      * @throws ArrayIndexOutOfBoundsException Wenn 'openNewVector' zuvor nicht
      *     aufgerufen wurde.
      */
    public void addPoint(double x, double y){
        // 2D points get z = 0 and, like all points, a fourth component of 1.
        addPoint(x,y,0);
    }
    
    //////////////////// SPECIAL FUNCTIONS //////////////////////////
    
    /** 
     * Veraendert die Darstellung mit Hinblick auf die gesetzten
     * Darstellungsparameter
     * @param translationX Verschiebung in X-Richtung in Pixel
     * @param translationY Verschiebung in Y-Richtung in Pixel
     * @param scaleX X-Skalierungsfaktor
     * @param scaleY Y-Skalierungsfaktor
     */
    public void setConfiguration(
        double scaleX,
        double scaleY,
        int translationX,
        int translationY
    ){
        // These global factors apply on top of each graph's own factors from scales.
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.repaint();
    } // Ende setConfiguration
    
    /** 
     * Veraendert die individuelle Einstellung eines der 
     * dargestellten Vektoren
     * @param index Vektor-Index, mit Hinblick auf toDraw
     * @param p Neue Skalierungsfaktoren als Punkt abgespeichert
     */
    public void setIndividualConfiguration(int index, Punkt p){
        // index must be below the number of opened vectors. There is no repaint here, so callers
        // must repaint.
        scales.setElementAt(p,index);
    } // Ende setIndividualConfiguration
    
} // Ende MyCanvas
