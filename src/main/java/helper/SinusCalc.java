/*
 * Both the constructor and main throw java.lang.Error on entry.
 */
package helper;

public class SinusCalc {
    
    /**
     * Shared static doubles that default to 0.0; nothing shown assigns them.
     */
    static double x, y, mx, my, dx, dy;
    
    public SinusCalc() {
        throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"helper\"\n");
    }
    
    public static void main(String argv[]){
        throw new Error("Unresolved compilation problem: \n");
    }
}
