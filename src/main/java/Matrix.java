/**
 * Diese Klasse repräsentiert eine Matrix von reellwertigen Einträgen.
 * Matrizen der Dimenison 4 * 4 werden unterstützt. Inhalt der Daten im weiteren
 * ist nicht festgelegt,
 * prinzipiell könnte jede vernünftige Matrix verwendet werden.
 */
public class Matrix {
    
    // ////////////////////////////// Klassenvariablen /////////////////////////
    
    /** Inhalt der Matrix */
    protected double[][] data;
    
    // ////////////////////////////// Konstruktoren ////////////////////////////
    
    /**
     * Erzeuge UNDEFINIERTEN MATRIXINHALT, NUR VERWENDEN, WENN DIREKT WEITER DATA ZUGEWIESEN WIRD!!!
     */
    protected Matrix(){
        
    }
    
    /**
     * Version mit Vorgabe von einem Koordinaten-Array
     */
    public Matrix(double[][] data){
        // Teste auf 4 * 4 array
        if(data.length != 4 || data[0].length !=4){
            // A wrong size is only reported. The array is still stored, so the 4 by 4 loops may
            // throw later.
            System.err.println("Dimension der Matrix falsch");
        }
        // Übernehme Daten
        this.data = data;
    }
    
    // ////////////////////////////// Hilfsmethoden ///////////////////////////
    
    /**
     * Retourniere Zugriff auf Inhalt Array
     */
    public double[][] getData(){
        // Returns the stored array itself, so writes through it change this matrix.
        return data;
    }
    
    /**
     * Debuginformation ausgeben
     */
    public void debugPrint(){
        for(int i = 0; i < 4; i++){
            for(int j = 0; j < 4; j++){
                System.err.print(data[i][j] + " ");
            }
            System.err.println();
        }
    }
    
    // ////////////////////////////// mathematische Methoden ///////////////////
    
    /**
     * Multipliziert zwei 4 * 4 Matrizen.
     * @param m1 Matrix 1
     * @param m2 Matrix 2
     * @return Produkt m1 * m2 als neue Matrix
     */
    public static Matrix multiply(Matrix m1, Matrix m2){
        // Hole data der Matrizen
        double[][] data1 = m1.getData();
        // Entry (i,j) is row i of m1 times column j of m2, so the argument order matters. Both
        // inputs stay unchanged, and only their first four rows and columns are read.
        double[][] data2 = m2.getData();
        
        double[][] newdata = new double[4][4];
        
        for(int i = 0; i < 4; i++){
            for(int j = 0; j < 4; j++){
                newdata[i][j] =   data1[i][0] * data2[0][j]
                                + data1[i][1] * data2[1][j]
                                + data1[i][2] * data2[2][j]
                                + data1[i][3] * data2[3][j];
            }
        }
        
        // Erzeugen neue Matrix mit neuen Daten und retournieren
        return new Matrix(newdata);
    }
    
} // Ende
