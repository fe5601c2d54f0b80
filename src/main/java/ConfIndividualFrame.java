import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One tab per graph, with X, Y and Z scale factors and a coupling checkbox. Changes are written
 * into the canvas's per-graph scales by index.
 */
public class ConfIndividualFrame extends JFrame implements ChangeListener {
    
    /** Referenz auf das MyCanvas, das angesteuert werden soll */
    private MyCanvas myCanvas;
    
    /** Anzahl der angezeigten Graph-Kurven */
    private int numberOfGraphs;
    
    /** Dimension der betrachteten Daten / Anzahl nötiger Skalierungsfaktoren */
    private int dimension;
    
    // ////////// Gui Komponenten ////////////////////
    
    /** Einfaches JPanel */
    private JPanel mainPanel = new JPanel();
    
    /** JPanel für gemeinsame Einstellungen */
    private JPanel commonPanel = new JPanel();
    
    /** JTabbedPane für individuelle Einstellungen */
    private JTabbedPane tabPanel = new JTabbedPane();
    
    /** JPanels für individuelle Einstellungen */
    private JPanel[] subPanels;
    
    /** Beschriftung zur Auswahl der X-Skalierung */
    private JLabel[] scaleXLabel;
    
    /** Model für X-Skalierung */
    private SpinnerNumberModel[] scaleXSpinnerModel;
    
    /** JSpinner für Auswahl der X-Skalierung */
    private JSpinner[] scaleXSpinner;
    
    /** Beschriftung zur Auswahl der Y-Skalierung */
    private JLabel[] scaleYLabel;
    
    /** Model für Y-Skalierung */
    private SpinnerNumberModel[] scaleYSpinnerModel;
    
    /** JSpinner für Auswahl der Y-Skalierung */
    private JSpinner[] scaleYSpinner;
    
    /** Beschriftung zur Auswahl der Z-Skalierung */
    private JLabel[] scaleZLabel;
    
    /** Model für Z-Skalierung */
    private SpinnerNumberModel[] scaleZSpinnerModel;
    
    /** JSpinner für Auswahl der Z-Skalierung */
    private JSpinner[] scaleZSpinner;
    
    /** Beschriftung zur Auswahl der uniformen Skalierung */
    private JLabel[] uniformScaleLabel;
    
    /** Auswahl, ob Skalierung uniform geschehen soll */
    private JCheckBox[] uniformScaleCheckBox;
    
    /** 
     * Standardkonstruktor, übergibt den verwalteten MyCanvas
     * @param myCanvas Verwalteter MyCanvas
     * @param numberOfGraphs Anzahl der angezeigten Kurven
     * @param namesOfDataRows Namen der Kurven für Tabbedpane
     * @param dimension Gleichzeitige Skalierung mit Z-Skalierung
     */
    public ConfIndividualFrame(
         MyCanvas myCanvas,
         int numberOfGraphs,
         Vector namesOfDataRows,
         int dimension
    ){
        super("Individuelle Einstellungen pro Graph");
        this.myCanvas = myCanvas;
        this.numberOfGraphs = numberOfGraphs;
        this.dimension = dimension;
        
        // Fenster so darstellen, dass es sich beim Schliessen sauber beendet
        this.addWindowListener(new WindowAdapter(){
            // Fenster wird geschlossen
            public void windowClosing(WindowEvent e){
                // Programm beenden
                System.exit(0);
            }
        });
        
        mainPanel.setLayout(new GridLayout(1,1));
        mainPanel.add(tabPanel);
        
        commonPanel.setBorder(
            new CompoundBorder(
                new CompoundBorder(
                    new EmptyBorder(0,5,5,5),
                    new EtchedBorder()
                ),
                new EmptyBorder(5,5,5,5)
            )
        );
        tabPanel.setBorder(
            new EmptyBorder(5,5,5,5)
        );
        
        // Arrays initialisieren
        this.subPanels = new JPanel[numberOfGraphs];
        this.scaleXLabel = new JLabel[numberOfGraphs];
        this.scaleXSpinnerModel = new SpinnerNumberModel[numberOfGraphs];
        this.scaleXSpinner = new JSpinner[numberOfGraphs];
        this.scaleYLabel = new JLabel[numberOfGraphs];
        this.scaleYSpinnerModel = new SpinnerNumberModel[numberOfGraphs];
        this.scaleYSpinner = new JSpinner[numberOfGraphs];
        this.scaleZLabel = new JLabel[numberOfGraphs];
        this.scaleZSpinnerModel = new SpinnerNumberModel[numberOfGraphs];
        this.scaleZSpinner = new JSpinner[numberOfGraphs];
        this.uniformScaleLabel = new JLabel[numberOfGraphs];
        this.uniformScaleCheckBox = new JCheckBox[numberOfGraphs];
        
        // namesOfDataRows must hold a String at every index below numberOfGraphs. A shorter Vector
        // makes elementAt throw.
        for(int i=0;i<numberOfGraphs;i++){
            
            this.scaleXLabel[i] = new JLabel("Skalierungsfaktor X");
            // All scale models start at 1.0 and hold Double values, which the casts in
            // stateChanged rely on.
            this.scaleXSpinnerModel[i] = new SpinnerNumberModel(
                1.0,
                -1e9,1e9,
                1
            );
            this.scaleXSpinner[i] = new JSpinner(scaleXSpinnerModel[i]);
            this.scaleXSpinner[i].setValue(new Double(1));
        
            this.scaleYLabel[i] = new JLabel("Skalierungsfaktor Y");
            this.scaleYSpinnerModel[i] = new SpinnerNumberModel(
                1.0,
                -1e9,1e9,
                1
            );
            this.scaleYSpinner[i] = new JSpinner(scaleYSpinnerModel[i]);
            
            this.scaleZLabel[i] = new JLabel("Skalierungsfaktor Z");
            this.scaleZSpinnerModel[i] = new SpinnerNumberModel(
                1.0,
                -1e9,1e9,
                1
            );
            this.scaleZSpinner[i] = new JSpinner(scaleZSpinnerModel[i]);
            
            this.uniformScaleLabel[i] = new JLabel("Skalierung koppeln");
            this.uniformScaleCheckBox[i] = new JCheckBox();
            this.uniformScaleCheckBox[i].setSelected(true);
            
            this.scaleXSpinner[i].addChangeListener(this);
            this.scaleYSpinner[i].addChangeListener(this);
            this.scaleZSpinner[i].addChangeListener(this);
            // A checkbox ChangeListener also fires on rollover and press, not only on toggling, so
            // stateChanged runs often and only re-sends the current values.
            this.uniformScaleCheckBox[i].addChangeListener(this);
            
            this.subPanels[i] = new JPanel();
            this.subPanels[i].setLayout(new GridLayout(4,2));
            
            this.subPanels[i].add(this.scaleXLabel[i]);
            this.subPanels[i].add(this.scaleXSpinner[i]);
            this.subPanels[i].add(this.scaleYLabel[i]);
            this.subPanels[i].add(this.scaleYSpinner[i]);
            this.subPanels[i].add(this.scaleZLabel[i]);
            this.subPanels[i].add(this.scaleZSpinner[i]);
            this.subPanels[i].add(this.uniformScaleLabel[i]);
            this.subPanels[i].add(this.uniformScaleCheckBox[i]);
            
            this.subPanels[i].setBorder(
                new CompoundBorder(
                    new CompoundBorder(
                        new EmptyBorder(0,5,5,5),
                        new EtchedBorder()
                    ),
                    new EmptyBorder(5,5,5,5)
                )
            );
            
            this.tabPanel.add(
                (String)namesOfDataRows.elementAt(i),
                this.subPanels[i]
            );
            
        }
        
        // Applies the initial coupling before the window shows: Y and Z get disabled and copy X,
        // and every graph's scale reaches the canvas. The event argument is ignored, so null is
        // accepted.
        this.stateChanged(null);
        
        this.setContentPane(mainPanel);
        this.setLocation(0,480);
        this.setSize(940,240);
        this.show();
    } // Ende Standardkonstruktor
    
    /**
     * Wird ausgeführt, wenn sich ein Wert ändert
     * @param e UNBENUTZTES ChangeEvent
     */
    public void stateChanged(ChangeEvent e){
        
        // Writing Y and Z below re-enters this method through their own listeners. The recursion
        // stops because a spinner fires no event when it is set to an equal value.
        for(int i=0;i<numberOfGraphs;i++){
            if(this.uniformScaleCheckBox[i].isSelected()){
                this.scaleYSpinner[i].setEnabled(false);
                this.scaleYSpinner[i].setValue(scaleXSpinner[i].getValue());
                this.scaleZSpinner[i].setEnabled(false);
                // Only 3D data couples Z to X. Otherwise Z is forced to 0.0 and stays disabled,
                // since the else branch enables it only for dimension 3.
                if(dimension == 3) {
                    this.scaleZSpinner[i].setValue(scaleXSpinner[i].getValue());
                } else{
                    this.scaleZSpinner[i].setValue(new Double(0.0));
                }
            } else{
                this.scaleYSpinner[i].setEnabled(true);
                if(dimension == 3) {
                    this.scaleZSpinner[i].setEnabled(true);
                }
            }
            
            // These are read after the coupling step, so locked spinners yield X's value. A
            // negative entry is turned into its reciprocal below: -4 gives 0.25, and 0 (one step
            // down from 1) gives 1, except the Z of 2D data, which stays 0.
            double scaleX = ((Double)this.scaleXSpinner[i].getValue()).doubleValue();
            double scaleY = ((Double)this.scaleYSpinner[i].getValue()).doubleValue();
            double scaleZ = ((Double)this.scaleZSpinner[i].getValue()).doubleValue();
            
            // negative Werte stehen für Verkleinerung um den Kehrwert
            if(scaleX < 0) {scaleX = -1/scaleX;}
            if(scaleY < 0) {scaleY = -1/scaleY;}
            if(scaleZ < 0) {scaleZ = -1/scaleZ;}
            if(scaleX == 0) {scaleX = 1;}
            if(scaleY == 0) {scaleY = 1;}
            if(scaleZ == 0 && dimension == 3) {scaleZ = 1;}
            
            // The canvas's scales Vector needs an entry at index i already, created by
            // openNewVector, or setElementAt throws. The fourth Punkt component is fixed at 1.
            myCanvas.setIndividualConfiguration(
                i,
                new Punkt(scaleX,scaleY,scaleZ,1)
            );
        }
        
        // setIndividualConfiguration does not repaint, so one repaint follows after all graphs.
        this.myCanvas.repaint();
    } // Ende stateChanged
    
} // Ende ConfIndividualFrame
