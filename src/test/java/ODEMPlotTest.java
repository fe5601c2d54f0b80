/*
 * Runs the plotting program end to end through its main method and its real windows, then checks
 * exit codes, printed text and the pixels of the painted canvas. The same data text is written
 * once per class to two temporary files. Each test calls start to open the windows and changes
 * settings through spinners on the event thread. It then repaints into an image with paint and
 * looks for curve pixels where assertPoint computes them. Argument errors run in a separate JVM
 * because they end the process.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job of ODEMPlot through ODEMPlot.main, with real windows (run under Xvfb).
 */
public class ODEMPlotTest {

    /** Rows (t, a, b): (0, 40, 20), (1, 80, -60), (2, -120, 100); one glued minus, one bad line. */
    static final String DATA = "Testlauf\n"
        + "         Time   Steplength        Error            a            b\n"
        + "  0.00000e+00  1.00000e-01  1.00000e-03  4.00000e+01  2.00000e+01\n"
        + "  1.00000e+00  1.00000e-01  1.00000e-03  8.00000e+01-6.00000e+01\n"
        + "nicht lesbar\n"
        + "  2.00000e+00  1.00000e-01  1.0e-3-1.20000e+02  1.00000e+02\n";

    /**
     * Both files hold the same text, so curves taken from either file share the same data rows.
     */
    static String file1, file2;

    @BeforeClass
    public static void writeData() throws Exception {
        File dir = Files.createTempDirectory("odemplot").toFile();
        file1 = new File(dir, "eins.out").getPath();
        file2 = new File(dir, "zwei.out").getPath();
        Files.writeString(new File(file1).toPath(), DATA);
        Files.writeString(new File(file2).toPath(), DATA);
    }

    @After
    public void closeWindows() {
        // Disposing makes the frames undisplayable, so frame() finds only the windows of the next
        // test and not leftovers from this one.
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    @Test
    public void job1UsageAndArgumentErrors() throws Exception {
        // Only the dimension is given, which must give usage and status 0; "012" names three
        // columns for a 2D plot, so the column count cannot match.
        assertRun(0, "Usage", "2");
        assertRun(255, "nur zwei- und dreidimensionale", "4", file1, "0123");
        assertRun(255, "NumberFormatException", "x", file1, "01");
        assertRun(255, "mindestens eine Achsenvergabe", "2", file1, file2, "01");
        assertRun(255, "stimmen nicht ueberein: 012", "2", file1, "012");
    }

    @Test
    public void job2ReadsSolverOutput() throws Exception {
        MyCanvas mc = new MyCanvas2D();
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Captures standard output to check the read message; the finally block restores it even
        // if reading throws.
        System.setOut(new PrintStream(buf, true));
        try {
            ValueVector vv = new ValueVector(file1);
            mc.openNewVector();
            vv.addPointsToCanvas(mc, 0, 2);
            mc.openNewVector();
            // A missing file is expected to add no points rather than throw, leaving the second
            // vector empty.
            new ValueVector(file1 + ".fehlt").addPointsToCanvas(mc, 0, 1);
        } finally {
            System.setOut(out);
        }
        assertTrue(buf.toString().contains("...fertig (3 Werte gelesen)"));
        Vector read = (Vector) mc.toDraw.elementAt(0);
        // Columns 0 and 2 are t and b; the glued minus still parses as -60 and the unreadable line
        // is skipped, giving three points stored as (x, y, 0, 1).
        double[][] expected = {{0, 20}, {1, -60}, {2, 100}};
        assertEquals(3, read.size());
        for (int i = 0; i < 3; i++) {
            double[] p = ((Punkt) read.elementAt(i)).getData();
            assertArrayEquals(new double[] {expected[i][0], expected[i][1], 0, 1}, p, 1e-9);
        }
        assertEquals(0, ((Vector) mc.toDraw.elementAt(1)).size());
    }

    @Test
    public void job3Plot2D() throws Exception {
        // Three curves: file1 (a, b), file1 (t, a), file2 (b, a); at t = 1 they give (80, -60),
        // (1, 80) and (-60, 80), and red axes cross the centre.
        MyCanvas mc = start("2", file1, "12", "01", file2, "21");
        BufferedImage img = paint(mc);
        int w = mc.getWidth(), h = mc.getHeight();
        assertEquals(Color.red.getRGB(), img.getRGB(w / 2, 3));
        assertEquals(Color.red.getRGB(), img.getRGB(3, h / 2));
        assertPoint(img, mc, 0, 80, -60, 1, 1, 0, 0);
        assertPoint(img, mc, 1, 1, 80, 1, 1, 0, 0);
        assertPoint(img, mc, 2, -60, 80, 1, 1, 0, 0);
    }

    @Test
    public void job4ClickReadoutInEachCurvesScale() throws Exception {
        MyCanvas mc = start("2", file1, "12", "01");
        setValue(components(frame(ConfIndividualFrame.class), JSpinner.class).get(3), 2.0);
        // A click 100 pixels left of and 150 above the centre reads -100 / 150 for the first
        // curve; the second curve's readout comes out halved after its spinner was set to 2.
        int x = mc.getWidth() / 2 - 100, y = mc.getHeight() / 2 - 150;
        SwingUtilities.invokeAndWait(() -> mc.dispatchEvent(new MouseEvent(
            mc, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
        BufferedImage img = paint(mc);
        for (int[] d : new int[][] {{-10, 0}, {10, 0}, {0, -10}, {0, 10}})
            assertEquals(Color.yellow.getRGB(), img.getRGB(x + d[0], y + d[1]));
        // Expected strings use at least five fraction digits in the JVM's default locale, as in
        // the canvas readout.
        DecimalFormat f = new DecimalFormat();
        f.setMinimumFractionDigits(5);
        assertText(img, mc, f.format(-100) + " / " + f.format(150), f.format(-50) + " / " + f.format(75));
    }

    @Test
    public void job5Plot3DFollowsTheSettings() throws Exception {
        // Axes "120" take x = a, y = b and depth = t, so the t = 1 row is (80, -60, 1).
        MyCanvas mc = start("3", file1, "120");
        assertEquals(file1 + " 120",
            components(frame(ConfIndividualFrame.class), JTabbedPane.class).get(0).getTitleAt(0));
        List<JSpinner> conf3D = components(frame(Conf3DFrame.class), JSpinner.class);
        // (80, -60) at depth 1 plus object distance 1, seen from viewer distance 1: halved
        assertPoint(paint(mc), mc, 0, 40, -30, 1, 1, 0, 0);
        // Viewer distance 2 over depth 2 gives factor 1: 2*80/2 = 80.
        setValue(conf3D.get(3), 2);
        assertPoint(paint(mc), mc, 0, 80, -60, 1, 1, 0, 0);
        // A 90 degree turn about the view axis moves (80, -60) to (60, 80).
        setValue(conf3D.get(2), 90);
        assertPoint(paint(mc), mc, 0, 60, 80, 1, 1, 0, 0);
        setValue(conf3D.get(2), 0);
        // Object distance 3 gives depth 4, so 2*80/4 = 40.
        setValue(conf3D.get(4), 3);
        assertPoint(paint(mc), mc, 0, 40, -30, 1, 1, 0, 0);
        // A 180 degree turn flips y and depth: (80, 60, -1) plus distance 3 is depth 2, factor 1
        // again.
        setValue(conf3D.get(0), 180);
        assertPoint(paint(mc), mc, 0, 80, 60, 1, 1, 0, 0);
        // A negative object distance must end up as 0.
        setValue(conf3D.get(4), -5);
        assertEquals(0, conf3D.get(4).getValue());
    }

    @Test
    public void job6GlobalScaleAndShift() throws Exception {
        MyCanvas mc = start("2", file1, "12");
        Frame conf = frame(ConfigurationFrame.class);
        List<JSpinner> s = components(conf, JSpinner.class);
        // One step down from the start value must still draw at factor 1.
        setValue(s.get(0), s.get(0).getPreviousValue());
        assertPoint(paint(mc), mc, 0, 80, -60, 1, 1, 0, 0);
        // -2 means factor 0.5; while the two spinners are linked, the second copies the first and
        // is disabled.
        setValue(s.get(0), -2.0);
        assertEquals(-2.0, s.get(1).getValue());
        assertFalse(s.get(1).isEnabled());
        setValue(s.get(2), 10);
        setValue(s.get(3), 20);
        BufferedImage img = paint(mc);
        // The vertical axis moves right with the x shift of 10.
        assertEquals(Color.red.getRGB(), img.getRGB(mc.getWidth() / 2 + 10, 3));
        assertPoint(img, mc, 0, 80, -60, 0.5, 0.5, 10, 20);
        // Unchecking the link lets the y scale differ from the x scale.
        SwingUtilities.invokeAndWait(() -> components(conf, JCheckBox.class).get(0).setSelected(false));
        setValue(s.get(1), 3.0);
        assertPoint(paint(mc), mc, 0, 80, -60, 0.5, 3, 10, 20);
    }

    @Test
    public void job7ScalePerCurve() throws Exception {
        MyCanvas mc = start("2", file1, "12", "01");
        Frame conf = frame(ConfIndividualFrame.class);
        JTabbedPane tabs = components(conf, JTabbedPane.class).get(0);
        assertEquals(file1 + " 12", tabs.getTitleAt(0));
        assertEquals(file1 + " 01", tabs.getTitleAt(1));
        List<JSpinner> s = components(conf, JSpinner.class);
        setValue(s.get(0), s.get(0).getPreviousValue());
        assertPoint(paint(mc), mc, 0, 80, -60, 1, 1, 0, 0);
        setValue(s.get(0), -2.0);
        assertEquals(-2.0, s.get(1).getValue());
        assertEquals(0.0, s.get(2).getValue());
        BufferedImage img = paint(mc);
        // Only the first curve is halved, while the second keeps its scale.
        assertPoint(img, mc, 0, 40, -30, 1, 1, 0, 0);
        assertPoint(img, mc, 1, 1, 80, 1, 1, 0, 0);
        SwingUtilities.invokeAndWait(() -> components(conf, JCheckBox.class).get(0).setSelected(false));
        setValue(s.get(1), 2.0);
        // With the link off, x stays at 0.5 and y doubles: -60 * 2 = -120.
        assertPoint(paint(mc), mc, 0, 40, -120, 1, 1, 0, 0);
    }

    // ---------------------------------------------------------------- helpers

    static void assertRun(int status, String message, String... args) throws Exception {
        // Runs the compiled classes in a child JVM from the same Java home; merging stderr lets
        // messages on either stream match.
        List<String> cmd = new ArrayList<>(List.of(
            System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "ODEMPlot"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps a full pipe from blocking the child.
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(output, status, p.waitFor());
        assertTrue(output, output.contains(message));
    }

    /** Starts the program as a user does and hands back the canvas of its main window. */
    static MyCanvas start(String... args) throws Exception {
        // main returns once the windows are open; a positive size shows the canvas has been laid
        // out.
        ODEMPlot.main(args);
        MyCanvas mc = components(frame(ODEMPlotFrame.class), MyCanvas.class).get(0);
        assertTrue(mc.getWidth() > 0 && mc.getHeight() > 0);
        return mc;
    }

    static Frame frame(Class<?> type) {
        // getFrames also lists disposed frames, so only displayable ones count.
        for (Frame f : Frame.getFrames())
            if (type.isInstance(f) && f.isDisplayable()) return f;
        throw new AssertionError("kein Fenster " + type.getName());
    }

    static <T> List<T> components(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            // Stops descending at a match; list indices follow layout order, which the tests rely
            // on.
            if (type.isInstance(child)) found.add(type.cast(child));
            else if (child instanceof Container) found.addAll(components((Container) child, type));
        }
        return found;
    }

    static void setValue(JSpinner s, Object value) throws Exception {
        // invokeAndWait lets the spinner's listeners finish before the next paint.
        SwingUtilities.invokeAndWait(() -> s.setValue(value));
    }

    static BufferedImage paint(MyCanvas mc) throws Exception {
        BufferedImage img = new BufferedImage(mc.getWidth(), mc.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Paints straight into an off-screen image on the event thread, so the result does not
        // depend on the screen.
        SwingUtilities.invokeAndWait(() -> mc.paint(img.getGraphics()));
        return img;
    }

    /** The darker colour in which a curve's points and its readout line are drawn. */
    static Color curveColor(MyCanvas mc, int curve) {
        // Curve colours start one entry past the curve index and wrap around the colour table.
        return mc.drawColors[(curve + 1) % mc.drawColors.length].darker();
    }

    /** Curve's data point (x, y), drawn in its darker colour, given global scale and shift. */
    static void assertPoint(BufferedImage img, MyCanvas mc, int curve, double x, double y,
                            double scaleX, double scaleY, int shiftX, int shiftY) {
        // Centre plus shift, with y flipped and its shift subtracted; the cast truncates. On a 600
        // x 400 canvas, (80, -60) at scale 1 lands at 380 / 260.
        int px = (int) (x * scaleX) + mc.getWidth() / 2 + shiftX;
        int py = (int) -(y * scaleY) + mc.getHeight() / 2 - shiftY;
        int rgb = curveColor(mc, curve).getRGB();
        // Accepts the colour anywhere in the 3 x 3 block, allowing one pixel of rounding.
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 1; dy++)
                if (img.getRGB(px + dx, py + dy) == rgb) return;
        fail("Kurve " + curve + " nicht bei " + px + "/" + py);
    }

    /** The readout lines, drawn with the canvas's own font, match pixel by pixel. */
    static void assertText(BufferedImage img, MyCanvas mc, String... lines) throws Exception {
        BufferedImage ref = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            // The reference text is drawn through the canvas's own createImage, so its font
            // matches.
            Image off = mc.createImage(img.getWidth(), img.getHeight());
            Graphics g = off.getGraphics();
            for (int i = 0; i < lines.length; i++) {
                g.setColor(curveColor(mc, i));
                g.drawString(lines[i], 10, 15 + i * 15);
            }
            ref.getGraphics().drawImage(off, 0, 0, null);
        });
        for (int i = 0; i < lines.length; i++) {
            int rgb = curveColor(mc, i).getRGB();
            // Compares only the text band, 15 pixels per line plus 5 rows and 300 columns wide;
            // every pixel in each line's colour must agree exactly.
            for (int y = 0; y < 15 * lines.length + 5; y++)
                for (int x = 0; x < 300; x++)
                    assertEquals(lines[i], ref.getRGB(x, y) == rgb, img.getRGB(x, y) == rgb);
        }
    }
}
