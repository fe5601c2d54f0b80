import javax.swing.AbstractSpinnerModel;

public class DoubleSpinnerModel extends AbstractSpinnerModel {
    
    /**
     * Holds an int. All getters return Integer, and next or previous is one away from
     * currentValue.
     */
    int currentValue = 0;
    
    public Object getPreviousValue(){
        return new Integer(this.currentValue - 1);
    }
    
    public Object getNextValue(){
        return new Integer(this.currentValue + 1);
    }
    
    public Object getValue(){
        return new Integer(this.currentValue);
    }
    
    // Der übergebene Wert wird ignoriert, der Wert wird auf 0 zurückgesetzt
    public void setValue(Object o){
        this.currentValue = 0;
    }
    
} // Ende DoubleSpinnerModel
