import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
  * Zeichnet die Daten fuer einfache zweidimensionale Plots.
  */
public class MyCanvas2D extends MyCanvas {
    
    ////////// Klick-Anzeige ////////////////////////////////////
    
    /** x-Koordinate der Klickanzeige */
    private int clickX = 0;
    
    /** y-Koordinate der Klickanzeige */
    private int clickY = 0;
    
    /** Aussehen der Klickanzeige; jeder
        Strich geht in jede mögliche Richtung so
        weit (Pixel) */
    private final int clickLength = 10;
    
    /** Zeigt an, ob die Klick-Anzeige gezeichnet werden soll */
    private boolean isClickVisible = false;
    
    /** Decimalformatter fuer Klick-Koordinaten */
    private DecimalFormat formatter;
    
    /////////// KONSTRUKTOR/////////////////////////////////////
    
    /**
      * Standardkonstruktor, DecimalFormat 
        angepasst, MouseListener hinzugefuegt
      */
    public MyCanvas2D(){
        this.addMouseListener(new MyMouseAdapter());
        formatter = new DecimalFormat();
        // Coordinates are always shown with exactly five decimals, e.g. 2 as 2.00000. Grouping and
        // the separator follow the default locale.
        formatter.setMaximumFractionDigits(5);
        formatter.setMinimumFractionDigits(5);
        this.repaint();
    }
    
    //////////////////// PAINT /////////////////////////////////////
    
    /**
      * Stellt zunaechst alles in 'myImage' dar und zeichnet dann 
      * myImage neu.
      * @param g Graphics-Objekt, in das gemalt wird
      */
    public void paint(Graphics g){
        
        imageWidth = this.getWidth();
        imageHeight = this.getHeight();
        
        // A zero-sized canvas, one not yet laid out, draws nothing.
        if(imageHeight > 0 && imageWidth > 0){
            
            // erzeugen neuer Graphics nur, falls noetig
            if(
                imageWidth != oldWidth
                || imageHeight != oldHeight
                || myGraphics == null
            ){
                // The offscreen image is rebuilt only when the size has changed or none exists
                // yet. oldWidth and oldHeight start at -2, which cannot equal a size that passed
                // the check above, so the first paint always builds it.
                myImage = this.createImage(imageWidth,imageHeight);
                oldWidth = imageWidth;
                oldHeight = imageHeight;
                myGraphics = (Graphics2D)myImage.getGraphics();
            }
            
            // zeichne auf neuem Graphics weiter
            myGraphics.clearRect(0,0,imageWidth,imageHeight);
            
            // Achsen malen
            myGraphics.setColor(Color.red);
            // The axes cross at the canvas centre, shifted by the translation. Screen y grows
            // downward, so a positive translationY moves the x axis up.
            myGraphics.drawLine(
                (imageWidth/2) + translationX,0,
                (imageWidth/2) + translationX,imageHeight
            );
            myGraphics.drawLine(
                0,(imageHeight/2)-translationY,
                imageWidth,(imageHeight/2)-translationY
            );
            
            // Zeichne alle Funktionen bzw. Punktschar
            Enumeration f = toDraw.elements();
            Enumeration s = scales.elements();
            currentColorIndex = 0;
            while(f.hasMoreElements()){
                
                assert s.hasMoreElements();
                
                // ändere Farbe
                currentColorIndex = (currentColorIndex + 1)
                     % drawColors.length;
                myGraphics.setColor(drawColors[currentColorIndex]);
                
                Vector v = (Vector)f.nextElement();
                Punkt scale = (Punkt)s.nextElement();
                
                // Geraden zwischen aufeinanderfolgenden Punkten malen
                Enumeration e = v.elements();
                Punkt point1 = null;
                Punkt point2 = null;
                // ersten Punkt als Startpunkt holen
                while(point1 == null && e.hasMoreElements()){
                    point1 = (Punkt) e.nextElement();
                }
                // point2 is the previous point and point1 the current one, so each step draws one
                // segment between neighbours.
                while(e.hasMoreElements()){
                    point2 = point1;
                    point1 = (Punkt)e.nextElement();
                    drawGraphLine(
                        myGraphics,
                        (point1.getData())[0],
                        (point1.getData())[1],
                        (point2.getData())[0],
                        (point2.getData())[1],
                        scale
                    );
                }
                
                // Punkte
                e = v.elements();
                // Points are drawn after the lines, in a darker shade, as zero-length lines, so
                // they sit on top.
                myGraphics.setColor(
                    drawColors[currentColorIndex].darker()
                );
                while(e.hasMoreElements()){
                    Punkt point = (Punkt) e.nextElement();
                    drawGraphPoint(
                        myGraphics,
                        (point.getData())[0],
                        (point.getData())[1],
                        scale
                    );
                }
                
            } // Ende Funktionenschleife
            
            // Klickanzeige, falls gewuenscht
            if(isClickVisible){
                myGraphics.setColor(Color.yellow);
                myGraphics.drawLine(
                    clickX - clickLength,clickY,
                    clickX + clickLength,clickY
                );
                myGraphics.drawLine(
                    clickX,clickY - clickLength,
                    clickX,clickY + clickLength
                );
                // Werte darunter
                // fuer alle Vektoren -> neue Zeile
                for(int i = 0;i < toDraw.size(); i++){
                    // One readout line per graph, 15 pixels apart starting at y = 15, converted
                    // with that graph's own scale factors.
                    double realX = reCalculateX(clickX,i);
                    double realY = reCalculateY(clickY,i);
                    myGraphics.setColor(
                        drawColors[(i+1) % drawColors.length ].darker()
                    );
                    myGraphics.drawString(
                        formatter.format(realX) + " / "
                            + formatter.format(realY),
                        10,
                        15 + i*15
                    );
                }
            }
            
            // Zeichnen des gesamten Bildes
            g.drawImage(myImage,0,0,this);
        } // Ende if Flaeche > 0
        
        
    } // Ende paint
    
    /**
      * Rufe paint auf (keine Veraenderungen noetig)
      * @param g Graphics-Objekt, in das gemalt wird
      */
    public void update(Graphics g){
        // Skips the default clearing of the background before painting. The offscreen image covers
        // the whole area, which avoids flicker.
        paint(g);
    } // Ende update
    
    ////////////////// DATA IN ////////////////////////////////////

    // openNewVector und addPoint aus Superklasse
    
    /////////// DRAWING OPERATIONS ////////////////////////////////
    
    /**
      * Zeichnet einen Punkt mit Koordinaten x und y in im Graph-
      * Koordinatensystem in g 
      * @param g Graphics-Objekt, in das gemalt wird
      * @param x x-Koordinate des Punktes
      * @param y y-Koordinate des Punktes
      * @param scale Passende Skalierungsfaktoren als Punkt abgespeichert
      */
    private void drawGraphPoint(
        Graphics g,
        double x,
        double y,
        Punkt scale
    ){
        drawGraphLine(g,x,y,x,y,scale);
    }

    /**
      * Zeichnet eine Linie von den Punkten (x1,y1) nach (x2,y2) im
      * Graph-Koordinatensystem in g
      * @param g Graphics-Objekt, in das gemalt wird
      * @param x1 x-Koordinate des ersten Punktes
      * @param y1 y-Koordinate des ersten Punktes
      * @param x2 x-Koordinate des zweiten Punktes
      * @param y2 y-Koordinate des zweiten Punktes
      * @param scale Passende Skalierungsfaktoren als Punkt abgespeichert
      */
    private void drawGraphLine(
        Graphics g,
        double x1,
        double y1,
        double x2,
        double y2,
        Punkt scale
    ){
        // Each graph's own factor is applied first, then the global factor inside calculateX and
        // calculateY.
        drawLine(
            g,
            x1*scale.getData()[0],
            y1*scale.getData()[1],
            x2*scale.getData()[0],
            y2*scale.getData()[1]
        );
    }
    
    /**
      * Zeichnet eine Linie von (x1 y1) nach (x2 y2) in g, rechnet
      * dabei die Koordinaten in Pixel der Zeichenfläche um
      * @param g Graphics-Objekt, in das gemalt wird
      * @param x1 x-Koordinate des ersten Punktes
      * @param y1 y-Koordinate des ersten Punktes
      * @param x2 x-Koordinate des zweiten Punktes
      * @param y2 y-Koordinate des zweiten Punktes
      */
    private void drawLine(
        Graphics g,
        double x1,
        double y1,
        double x2,
        double y2
    ){
        g.drawLine(
            calculateX(x1),calculateY(y1),
            calculateX(x2),calculateY(y2)
        );
    }
    
    //////// SONDERFUNKTIONEN //////////////////////////////////
    
    /**
      * Berechnet entsprechende X-Koordinate in der Ausgabe 
      * @param x x-Wert aus den Daten
      * @return x in der Koordinatenebene
      */
    private int calculateX(double x){
        // Example: x = 2 with graph factor 3 arrives as 6. With scaleX 10, width 400 and
        // translationX 5 it gives 60 + 200 + 5 = 265. The cast truncates toward zero.
        return (int)(x * scaleX) + (imageWidth/2) + translationX;
    }

    /**
      * Berechnet entsprechende Y-Koordinate in der Ausgabe 
      * @param y y-Wert aus den Daten
      * @return y in der Koordinatenebene
      */
    private int calculateY(double y){
        // Negated because screen y grows downward. Example: y = 2, scaleY 10, height 300 and
        // translationY 0 give -20 + 150 = 130.
        return (int)-(y * scaleY) + (imageHeight/2) - translationY;
    }
    
    /**
      * Rechnet eine x-Koordinate der Zeichenfläche in Datenkoordinaten zurück
      * @param x x-Koordinate in der Koordinatenebene
      * @param scaleIndex Index der gewuenschten Skalierungsfaktoren aus scales
      * @return x in den Daten
      */
    private double reCalculateX(int x, int scaleIndex){
        
        // Inverse of calculateX, including the graph's factor: (265 - 5 - 200) / 10 / 3 = 2. A
        // factor of 0 yields an infinite or NaN value.
        return (x - translationX - (imageWidth/2)) / scaleX
            / ((Punkt)scales.elementAt(scaleIndex)).getData()[0];
        
    }

    /**
      * Rechnet eine y-Koordinate der Zeichenfläche in Datenkoordinaten zurück
      * @param y y-Koordinate in der Koordinatenebene
      * @param scaleIndex Index der gewuenschten Skalierungsfaktoren aus scales
      * @return y in den Daten
      */
    private double reCalculateY(int y, int scaleIndex){
        
        // Inverse of calculateY: -(130 + 0 - 150) / 10 / 1 = 2.
        return -(y + translationY - (imageHeight/2)) / scaleY
            / ((Punkt)scales.elementAt(scaleIndex)).getData()[1];
        
    }
    
    /////////////////////// 
    
    /**
      * Gibt die Koordinaten eines Mausklicks an, merkt sie sich im myMouseAdapter.
      */
    private class MyMouseAdapter extends MouseAdapter {
        
        /**
          * Die Mauskoordinaten werden ausgelesen
          * @param e Mauseventobjekt vom Klick
          */
        public void mouseReleased(MouseEvent e){
            // Stores the release position in pixels. The crosshair stays visible and moves with
            // each later click.
            clickX = e.getX();
            clickY = e.getY();
            isClickVisible = true;
            MyCanvas2D.this.repaint();
        }
        
    } // Ende MouseAdapter
    
} // Ende MyCanvas2D
