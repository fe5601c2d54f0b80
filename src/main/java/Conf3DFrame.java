import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Settings window for a MyCanvas3D. Every spinner change sends all five values to it and repaints.
 * Closing this window ends the whole program through System.exit.
 */
public class Conf3DFrame extends JFrame implements ChangeListener {
    
    private MyCanvas3D myCanvas3D;
    
    // ////////// Gui Komponenten ////////////////////
    
    /** Einfaches JPanel */
    private JPanel mainPanel = new JPanel();
    
    /** Beschriftung zur Auswahl der X-Achsenrotation */
    private JLabel rotateXLabel = new JLabel("Rotation X");
    
    /** Model f\u00FCr X-Achsenrotation */
    private SpinnerNumberModel rotateXSpinnerModel = 
        new SpinnerNumberModel(0,-36000,36000,5);
            
    /** JSpinner f\u00FCr Auswahl der Rotation um die X-Achse */
    private JSpinner rotateXSpinner = new JSpinner(rotateXSpinnerModel);
    
    /** Beschriftung zur Auswahl der Y-Achsenrotation */
    private JLabel rotateYLabel = new JLabel("Rotation Y");
    
    /** Model f\u00FCr Y-Achsenrotation */
    private SpinnerNumberModel rotateYSpinnerModel = 
        new SpinnerNumberModel(0,-36000,36000,5);
            
    /** JSpinner f\u00FCr Auswahl der Rotation um die Y-Achse */
    private JSpinner rotateYSpinner = new JSpinner(rotateYSpinnerModel);
    
    /** Beschriftung zur Auswahl der Z-Achsenrotation */
    private JLabel rotateZLabel = new JLabel("Rotation Z");
    
    /** Model f\u00FCr Z-Achsenrotation */
    private SpinnerNumberModel rotateZSpinnerModel = 
        new SpinnerNumberModel(0,-36000,36000,5);
            
    /** JSpinner f\u00FCr Auswahl der Rotation um die Z-Achse */
    private JSpinner rotateZSpinner = new JSpinner(rotateZSpinnerModel);
    
    /** Beschriftung zur Auswahl der Entfernung des Beobachters */
    private JLabel viewDistLabel = new JLabel("Entfernung Beobachter");
    
    /** Spinner für die Entfernung des Beobachters */
    private JSpinner viewDistSpinner = new JSpinner();
    
    /** Beschriftung zur Auswahl der Entfernung des Objekts */
    private JLabel objectDistLabel = new JLabel("Entfernung Objekt");
    
    /** Spinner für die Entfernung des Objekts */
    private JSpinner objectDistSpinner = new JSpinner();
    
    /** 
     * Standardkonstruktor, \u00FCbergibt den verwalteten MyCanvas3D
     * @param myCanvas3D Verwalteter MyCanvas3D
     */
    public Conf3DFrame(MyCanvas3D myCanvas3D){
        super("JPlot - Einstellungen");
        this.myCanvas3D = myCanvas3D;
        
        // Fenster so darstellen, dass es sich beim Schliessen sauber beendet
        this.addWindowListener(new WindowAdapter(){
            // Fenster wird geschlossen
            public void windowClosing(WindowEvent e){
                // Programm beenden
                System.exit(0);
            }
        });
        
        // Five rows of label and control pairs, filled row by row in the order they are added
        // below.
        mainPanel.setLayout(new GridLayout(5,2));
        mainPanel.setBorder(
            new CompoundBorder(
                new CompoundBorder(
                    new EmptyBorder(5,5,5,5),
                    new EtchedBorder()
                ),
                new EmptyBorder(5,5,5,5)
            )
        );
        
        mainPanel.add(this.rotateXLabel);
        mainPanel.add(this.rotateXSpinner);
        mainPanel.add(this.rotateYLabel);
        mainPanel.add(this.rotateYSpinner);
        mainPanel.add(this.rotateZLabel);
        mainPanel.add(this.rotateZSpinner);
        
        mainPanel.add(this.viewDistLabel);
        mainPanel.add(this.viewDistSpinner);
        mainPanel.add(this.objectDistLabel);
        mainPanel.add(this.objectDistSpinner);
        // These start values are set before any listener is added, so they reach the canvas only
        // with the first user change.
        this.viewDistSpinner.setValue(new Integer(1));
        this.objectDistSpinner.setValue(new Integer(1));
        
        this.rotateXSpinner.addChangeListener(this);
        this.rotateYSpinner.addChangeListener(this);
        this.rotateZSpinner.addChangeListener(this);
        this.viewDistSpinner.addChangeListener(this);
        this.objectDistSpinner.addChangeListener(this);
        
        this.setContentPane(mainPanel);
        this.setSize(300,240);
        this.setLocation(0,240);
        this.show();
    } // Ende Standardkonstruktor
    
    /**
     * Wird ausgeführt, wenn sich ein Wert ändert
     * @param e UNBENUTZTES ChangeEvent
     */
    public void stateChanged(ChangeEvent e){
        // The distance spinners use the default integer model with no bounds, so negatives are
        // clamped here. Setting 0 fires another change event and re-enters this method once. The
        // nested pass sees 0 and sends the same values.
        if(((Integer)viewDistSpinner.getValue()).intValue() < 0){
            viewDistSpinner.setValue(new Integer(0));
        }
        if(((Integer)objectDistSpinner.getValue()).intValue() < 0){
            objectDistSpinner.setValue(new Integer(0));
        }
        
        // The casts hold because every model here was built from int arguments and so stores
        // Integer values.
        myCanvas3D.set3DConfiguration(
            (Integer)rotateXSpinner.getValue(),
            (Integer)rotateYSpinner.getValue(),
            (Integer)rotateZSpinner.getValue(),
            (Integer)viewDistSpinner.getValue(),
            (Integer)objectDistSpinner.getValue()
        );
        myCanvas3D.repaint();
    } // Ende stateChanged
    
} // Ende Conf3DFrame
