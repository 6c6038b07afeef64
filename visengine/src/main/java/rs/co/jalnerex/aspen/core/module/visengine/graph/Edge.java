package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A link between two nodes. Its ends are kept in the order given by order(), so a-b and b-a are
 * the same edge; its id comes from both node ids and its key attributes, as EdgeId builds it.
 */
public class Edge extends Attributed {

    /**
     * The ends of two nodes in a fixed order: by node id.
     */
    public static List<Node> order(Node n1, Node n2) {
        return n1.id.compareTo(n2.id) <= 0 ? Arrays.asList(n1, n2) : Arrays.asList(n2, n1);
    }

    public final List<Node> nodes = new ArrayList<>();
    public final String id;
    /**
     * The ends themselves, kept apart from nodes, which Graph.changeNodeId clears and refills.
     */
    private final Node n1;
    private final Node n2;

    public Edge(Node n1, Node n2, Map<String, String> attributes) {
        super(attributes);
        this.n1 = n1;
        this.n2 = n2;
        nodes.addAll(order(n1, n2));
        id = new EdgeId(nodes, keyAttributes).toString();
    }

    /**
     * The end that is not n, or null when n is neither end.
     */
    public Node other(Node n) {
        if (n1 == n || n1.equals(n)) {
            return n2;
        }
        return n2 == n || n2.equals(n) ? n1 : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.id, ((Edge) obj).id);
    }

    @Override
    public int hashCode() {
        return 31 * 7 + Objects.hashCode(this.id);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        keyAttributes.entrySet().stream().forEach(e -> {
            sb.append(e.getKey()).append(":").append(e.getValue()).append("\n");
        });
        return sb.toString();
    }
}
