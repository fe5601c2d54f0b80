import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Hauptfenster, zeigt das MyCanvas mit den Graphen. Closing it ends the whole program.
 */
public class ODEMPlotFrame extends JFrame {
    
    /** 
     * Standardkonstruktor, übergibt den angezeigten MyCanvas
     * @param myCanvas Angezeigter MyCanvas
     */
    public ODEMPlotFrame(MyCanvas myCanvas){
        super("ODEMPlot");
        
        // Fenster so darstellen, dass es sich beim Schliessen sauber beendet
        this.addWindowListener(new WindowAdapter(){
            // Fenster wird geschlossen
            public void windowClosing(WindowEvent e){
                // Programm beenden
                System.exit(0);
            }
        });
        
        this.getContentPane().add(myCanvas);
        // Rechts neben den Einstellungsfenstern, die bei x = 0 stehen und 300 Pixel breit sind
        this.setSize(640,480);
        this.setLocation(300,0);
        this.show();
    } // Ende Standardkonstruktor
    
} // Ende ODEMPlotFrame
