import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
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
 * Settings window for the global scale and pixel shift of a MyCanvas. Closing it ends the whole
 * program.
 */
public class ConfigurationFrame extends JFrame implements ChangeListener {
    
    /** Referenz auf das MyCanvas, das angesteuert werden soll */
    private MyCanvas myCanvas;
    
    // ////////// Gui Komponenten ////////////////////
    
    /** Einfaches JPanel */
    private JPanel mainPanel = new JPanel();
    
    /** Beschriftung zur Auswahl der Skalierung */
    private JLabel scaleXLabel = new JLabel("Skalierungsfaktor X");
    
    /** Model für Zoomfaktor */
    private SpinnerNumberModel scaleXSpinnerModel = new SpinnerNumberModel(
        1.0,
        -1e9,1e9,
        1
    );
    
    /** JSpinner für Auswahl des Zoomfaktors */
    private JSpinner scaleXSpinner = new JSpinner(scaleXSpinnerModel);
    
    /** Beschriftung zur Auswahl der Skalierung */
    private JLabel scaleYLabel = new JLabel("Skalierungsfaktor Y");
    
    /** Model für Zoomfaktor */
    private SpinnerNumberModel scaleYSpinnerModel = new SpinnerNumberModel(
        1.0,
        -1e9,1e9,
        1
    );
    
    /** JSpinner für Auswahl des Zoomfaktors */
    private JSpinner scaleYSpinner = new JSpinner(scaleYSpinnerModel);
    
    /** Beschriftung zur Auswahl der uniformen Skalierung */
    private JLabel uniformScaleLabel = new JLabel("Skalierung koppeln?");
    
    /** Auswahl, ob Skalierung uniform geschehen soll */
    private JCheckBox uniformScaleCheckBox = new JCheckBox();
    
    /** Beschriftung zur Auswahl der Translation */
    private JLabel translationXLabel = new JLabel("X-Verschiebung (pixel)");
    
    /** Model für Translation */
    private SpinnerNumberModel translationXSpinnerModel = 
        new SpinnerNumberModel(0,-100000,100000,10);
    
    /** JSpinner für Auswahl der Translation */
    private JSpinner translationXSpinner = new JSpinner(
        translationXSpinnerModel
    );
    
    /** Beschriftung zur Auswahl der Translation */
    private JLabel translationYLabel = new JLabel("Y-Verschiebung (pixel)");
    
    /** Model für Translation */
    private SpinnerNumberModel translationYSpinnerModel = 
        new SpinnerNumberModel(0,-100000,100000,10);
    
    /** JSpinner für Auswahl der Translation */
    private JSpinner translationYSpinner = new JSpinner(
        translationYSpinnerModel
    );
    
    /** 
     * Standardkonstruktor, übergibt den verwalteten MyCanvas
     * @param myCanvas Verwalteter MyCanvas
     */
    public ConfigurationFrame(MyCanvas myCanvas){
        super("JPlot - Einstellungen");
        this.myCanvas = myCanvas;
        
        // Fenster so darstellen, dass es sich beim Schliessen sauber beendet
        this.addWindowListener(new WindowAdapter(){
            // Fenster wird geschlossen
            public void windowClosing(WindowEvent e){
                // Programm beenden
                System.exit(0);
            }
        });
        
        // Five label and control rows, matching the five pairs added below.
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
        
        mainPanel.add(this.scaleXLabel);
        mainPanel.add(this.scaleXSpinner);
        mainPanel.add(this.scaleYLabel);
        mainPanel.add(this.scaleYSpinner);
        // These values are set before the listeners are registered, so the calls send nothing to
        // the canvas.
        this.scaleXSpinner.setValue(new Double(1));
        this.scaleXSpinner.addChangeListener(this);
        this.scaleYSpinner.setValue(new Double(1));
        this.scaleYSpinner.addChangeListener(this);
        
        mainPanel.add(this.uniformScaleLabel);
        mainPanel.add(this.uniformScaleCheckBox);
        // The checkbox is selected before its listener exists, so no stateChanged runs here. Y
        // stays enabled and the canvas keeps its own defaults until the first change.
        this.uniformScaleCheckBox.setSelected(true);
        // A checkbox ChangeListener fires on rollover and press as well, so the values are re-sent
        // often.
        this.uniformScaleCheckBox.addChangeListener(this);
        
        mainPanel.add(this.translationXLabel);
        mainPanel.add(this.translationXSpinner);
        this.translationXSpinner.addChangeListener(this);
        mainPanel.add(this.translationYLabel);
        mainPanel.add(this.translationYSpinner);
        this.translationYSpinner.addChangeListener(this);
        
        this.setContentPane(mainPanel);
        this.setSize(300,240);
        this.show();
    } // Ende Standardkonstruktor
    
    /**
     * Wird ausgeführt, wenn sich ein Wert ändert
     * @param e UNBENUTZTES ChangeEvent
     */
    public void stateChanged(ChangeEvent e){
        // With coupling on, Y is locked and copies X. The setValue re-enters this method once, and
        // the nested pass sets an equal value, which fires nothing.
        if(this.uniformScaleCheckBox.isSelected()){
            this.scaleYSpinner.setEnabled(false);
            this.scaleYSpinner.setValue(scaleXSpinner.getValue());
        } else{
            this.scaleYSpinner.setEnabled(true);
        }
        
        // The scale spinners hold Double (their models are built from 1.0) and the translation
        // spinners hold Integer (built from ints). The casts depend on that. Example: -4 becomes
        // 0.25, and 0 (one step down from 1) becomes 1.
        double scaleX = ((Double)scaleXSpinner.getValue()).doubleValue();
        double scaleY = ((Double)scaleYSpinner.getValue()).doubleValue();
        
        // negative Werte stehen für Verkleinerung um den Kehrwert, 0 für keine Skalierung
        if(scaleX < 0) {scaleX = -1/scaleX;}
        if(scaleY < 0) {scaleY = -1/scaleY;}
        if(scaleX == 0) {scaleX = 1;}
        if(scaleY == 0) {scaleY = 1;}
        
        // setConfiguration repaints the canvas itself, so no repaint follows here.
        this.myCanvas.setConfiguration(
            scaleX,
            scaleY,
            ((Integer)translationXSpinner.getValue()).intValue(),
            ((Integer)translationYSpinner.getValue()).intValue()
        );
    } // Ende stateChanged
    
    /**
     * Holt den aktuellen Wert des SpinnerModels und setzt die Schrittgr\u00F6sse
     * auf eine Einheit der letzten Nachkommastelle dieses Wertes.
     * @param spinnerModel Das zu \u00E4ndernde SpinnerModel
     */
    private void setNewStepValue(SpinnerNumberModel spinnerModel){
        double d = ((Double)spinnerModel.getValue()).doubleValue();
        int numberOfDecimals = 0;
        while((int)d != d){numberOfDecimals++;d *= 10;}
        spinnerModel.setStepSize(
            new Double(Math.pow(10,-numberOfDecimals))
        );
    } // Ende setNewStepValue
    
} // Ende ConfigurationFrame
