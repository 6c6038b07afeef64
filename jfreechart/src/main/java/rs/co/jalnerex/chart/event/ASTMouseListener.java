package rs.co.jalnerex.chart.event;

/**
 * Told when a mouse button is pressed or released over a chart.
 */
public interface ASTMouseListener {

    void mousePressed(ASTMouseEvent e);

    void mouseReleased(ASTMouseEvent e);
}
