/*
 * Builds query-language fragments and clipboard text from security-event data: detail-table rows,
 * whole event sections, correlation ids, chart zoom ranges and explicit time spans. All methods
 * are static and keep no state between calls; the only shared member is the DTF formatter, used
 * when copying time values. The two makeSEDetailsQuery variants return only the new clause to add,
 * with its joining operator, and the caller must append it to the existing query itself.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents.query;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventDetailsTableModel;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventWrapper;

public class QueryManager {

	/**
	 * Prints epoch milliseconds as ISO-8601 date-time text in the JVM default time zone.
	 */
	private static final DateTimeFormatter DTF = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());

	/**
	 * Produces category.key:"value", or just "value" when columnIndex is 1. For example, category
	 * "<html><b>Who</b></html>", key user and value a"b give who.user:"a\"b". A null key or value
	 * gives an empty string.
	 */
	public static String copySEDetailsRow(SecurityEventDetailsTableModel.Item item,
			int columnIndex) {
		StringBuilder sb = new StringBuilder();
		if (item.getKey() != null && item.getValue() != null) {
			// Removes the exact <html><b> and </b></html> markers before lowercasing, so the
			// HTML-wrapped category becomes a plain prefix; other markup is left in place.
			String category = item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>",
					"").toLowerCase();
			if (columnIndex != 1) {
				sb.append(category);
				if (category.length() > 0) {	// We don't show . if we don't have category.
					sb.append(".");
				}
				sb.append(item.getKey());
				sb.append(":");
			}
			sb.append("\"");
			String value = item.getValue();
			// Escape backslash
			value = value.replace("\\", "\\\\").replace("\"", "\\\"");
			// In a "when" category, a value that parses as a long is replaced by its ISO time,
			// such as 0 becoming 1970-01-01T00:00:00.000 plus the local offset. Escaping has no
			// effect on a digit string, and a non-numeric value is kept as escaped.
			if (category.contains("when")) {
				try {
					long dateTimeMilis = Long.valueOf(value);
					value = DTF.print(dateTimeMilis);
				} catch (NumberFormatException ignored) {
				}
			}
			sb.append(value);
			sb.append("\"");
		} else {
			sb.append("");
		}

		return sb.toString();
	}

	/**
	 * For "What", "Who", "When" or "Where", writes one key:"value" line per entry, with the key
	 * lowercased and the value unescaped. A missing section or an empty entry list gives "", and
	 * any other category throws IllegalArgumentException.
	 */
	public static String copySecurityEventColumn(SecurityEvent event, String category) {
		StringBuilder sb = new StringBuilder();
		switch (category) {
			case "What": {
				SecurityEvent.What what = event.getWhat();
				if (what != null) {
					List<SecurityEvent.What.Entry> entries = what.getEntry();
					if (entries != null && !entries.isEmpty()) {
						for (SecurityEvent.What.Entry entry : entries) {
							sb.append(entry.getKey().toLowerCase());
							sb.append(":");
							sb.append("\"");
							sb.append(entry.getValue());
							sb.append("\"");
							sb.append("\n");
						}
					}
				}
				break;
			}
			case "Who": {
				SecurityEvent.Who who = event.getWho();
				if (who != null) {
					List<SecurityEvent.Who.Entry> entries = who.getEntry();
					if (entries != null && !entries.isEmpty()) {
						for (SecurityEvent.Who.Entry entry : entries) {
							sb.append(entry.getKey().toLowerCase());
							sb.append(":");
							sb.append("\"");
							sb.append(entry.getValue());
							sb.append("\"");
							sb.append("\n");
						}
					}
				}
				break;
			}
			case "When": {
				SecurityEvent.When when = event.getWhen();
				if (when != null) {
					List<SecurityEvent.When.Entry> entries = when.getEntry();
					if (entries != null && !entries.isEmpty()) {
						for (SecurityEvent.When.Entry entry : entries) {
							sb.append(entry.getKey().toLowerCase());
							sb.append(":");
							sb.append("\"");
							sb.append(entry.getValue());
							sb.append("\"");
							sb.append("\n");
						}
					}
				}
				break;
			}
			case "Where": {
				SecurityEvent.Where where = event.getWhere();
				if (where != null) {
					List<SecurityEvent.Where.Entry> entries = where.getEntry();
					if (entries != null && !entries.isEmpty()) {
						for (SecurityEvent.Where.Entry entry : entries) {
							sb.append(entry.getKey().toLowerCase());
							sb.append(":");
							sb.append("\"");
							sb.append(entry.getValue());
							sb.append("\"");
							sb.append("\n");
						}
					}
				}
				break;
			}
			default:
				throw new IllegalArgumentException("Invalid column name");
		}

		return sb.toString();
	}

	/**
	 * "(a,b)" becomes (_id:"a" OR _id:"b"). Parentheses are stripped only when both ends have
	 * them, and ids are not trimmed, so "a, b" keeps the space inside the second quoted id. An
	 * empty input yields (_id:"").
	 */
	public static String makeCorrelationIdsQuery(String value) {
		if (value.startsWith("(") && value.endsWith(")")) {
			value = value.replace("(", "");
			value = value.replace(")", "");
		}
		String[] ids = value.split(",");
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		for (int i = 0; i < ids.length; i++) {
			sb.append("_id:");
			sb.append("\"");
			sb.append(ids[i]);
			sb.append("\"");
			if (i != ids.length - 1) {
				sb.append(" OR ");
			}

		}
		sb.append(")");

		return sb.toString();
	}

	public static String makeGraphZoomQuery(SecurityEventWrapper securityEventWrapper,
			DateTimeFormatter isoTimeFormat, PlotChangeEvent event) {

		// The domain axis bounds are doubles holding epoch milliseconds, and they are truncated to
		// long before printing.
		Range dataRange = ((XYPlot)event.getPlot()).getDomainAxis().getRange();
		StringBuilder query = new StringBuilder();
		// Because the leading .* is greedy, the last timestamp:[... TO ...] range is the one
		// matched. Since . does not match line breaks, a query with a newline goes to the append
		// branch instead.
		Pattern p = Pattern.compile(".*timestamp:\\[(.*?)\\s+TO\\s+(.*?)\\].*");
		Matcher m = p.matcher(securityEventWrapper.getQuery());
		if (m.matches() && m.groupCount() > 1) {
			String tmpQuery = securityEventWrapper.getQuery();
			// Only the two bound substrings are replaced, so the text around them is kept
			// unchanged. For example, src:"x" AND timestamp:[A TO B] keeps src:"x" and swaps A and
			// B for the zoomed bounds.
			tmpQuery = tmpQuery.substring(0, m.start(1))
					+ isoTimeFormat.print(Double.valueOf(dataRange.getLowerBound()).longValue())
					+ tmpQuery.substring(m.end(1), m.start(2))
					+ isoTimeFormat.print(Double.valueOf(dataRange.getUpperBound()).longValue())
					+ tmpQuery.substring(m.end(2));
			query.append(tmpQuery);
		} else {
			query.append(securityEventWrapper.getQuery());
			// With no existing range, the new range is joined with AND unless the query is empty.
			boolean prefix = !securityEventWrapper.getQuery().equals("") ? true : false;
			if (prefix) {
				query.append(" AND ");
			}
			query.append("timestamp:[");
			query.append(isoTimeFormat.print(Double.valueOf(dataRange.getLowerBound()).longValue()));
			query.append(" TO ");
			query.append(isoTimeFormat.print(Double.valueOf(dataRange.getUpperBound()).longValue()));
			query.append("]");
		}
		return query.toString();
	}

	/**
	 * Gives timestamp:[start TO finish], with both bounds printed by the supplied formatter.
	 */
	public static String makeQueryTimeQuery(long timeStart, long timeFinish, DateTimeFormatter isoTimeFormat) {
		StringBuilder sb = new StringBuilder();
		sb.append("timestamp:[");
		sb.append(isoTimeFormat.print(timeStart));
		sb.append(" TO ");
		sb.append(isoTimeFormat.print(timeFinish));
		sb.append("]");

		return sb.toString();
	}

	public static String makeSEDetailsQuery(SecurityEventDetailsTableModel.Item item,
			SecurityEventWrapper securityEventWrapper, MouseEvent e, int columnIndex) {
		StringBuilder sb = new StringBuilder();
		// Column 0 yields category.key:"value" and any other column yields only the quoted value.
		// The dot is added based on the length of the raw category, markup included.
		if (columnIndex == 0) {
			sb.append(item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>",
					"").toLowerCase());
			if (item.getCategory().length() > 0) {	// We don't show . if we don't have category.
				sb.append(".");
			}
			sb.append(item.getKey());
			sb.append(":");
			sb.append("\"");
			sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
			sb.append("\"");
		} else {
			sb.append("\"");
			sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
			sb.append("\"");
		}

		StringBuilder query = new StringBuilder();
		String text = sb.toString();

		// Sets a null query on the wrapper to "", so the wrapper is changed as a side effect.
		if (securityEventWrapper.getQuery() == null) {
			securityEventWrapper.setQuery("");
		}

		String prevQuery = securityEventWrapper.getQuery().trim();

		boolean prefix = false;
		if (prevQuery.isEmpty()) {
			prefix = false;
		} else if (prevQuery.matches("(?s)(.*\\s)?(OR|AND)")) {
			prefix = false;
		} else {
			prefix = true;
		}

		// Ctrl+Alt+click is checked before plain Ctrl so that it produces OR rather than AND.
		// Shift produces AND NOT, and any other modifier state returns "". For example, a previous
		// query a:"1" with a Ctrl-click on who.user x returns " AND who.user:"x"".
		if (isCTRL_ALT_CLICK(e)) {
			if (prefix) {
				query.append(" OR");
			}

			query.append(" " + text);
		} else if (e.isShiftDown()) {
			if (prefix) {
				query.append(" AND");
			}

			query.append(" NOT");
			query.append(" " + text);

		} else if (e.isControlDown()) {
			if (prefix) {
				query.append(" AND");
			}

			query.append(" " + text);
		}

		return query.toString();
	}

	public static String makeSEDetailsQuery(SecurityEventDetailsTableModel.Item item,
			SecurityEventWrapper securityEventWrapper, boolean isNot, boolean isOr, int columnIndex) {
		StringBuilder sb = new StringBuilder();
		if (columnIndex == 0) {
			sb.append(
					item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>", "").toLowerCase());
			if (item.getCategory().length() > 0) {	// We don't show . if we don't have category.
				sb.append(".");
			}
			sb.append(item.getKey());
			sb.append(":");
			sb.append("\"");
			sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
			sb.append("\"");
		} else {
			sb.append("\"");
			sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
			sb.append("\"");
		}

		StringBuilder query = new StringBuilder();
		String text = sb.toString();

		if (securityEventWrapper.getQuery() == null) {
			securityEventWrapper.setQuery("");
		}

		String prevQuery = securityEventWrapper.getQuery().trim();

		boolean prefix = false;
		if (prevQuery.isEmpty()) {
			prefix = false;
		} else if (prevQuery.matches("(?s)(.*\\s)?(OR|AND)")) {
			prefix = false;
		} else {
			prefix = true;
		}

		// isOr takes precedence over isNot. When neither is set, the clause is joined with AND.
		if (isOr) {
			if (prefix) {
				query.append(" OR");
			}

			query.append(" " + text);
		} else if (isNot) {
			if (prefix) {
				query.append(" AND");
			}

			query.append(" NOT");
			query.append(" " + text);

		} else if (!isNot) {
			if (prefix) {
				query.append(" AND");
			}

			query.append(" " + text);
		}

		return query.toString();
	}

	// Ctrl + Alt held while the first mouse button is down
	private static boolean isCTRL_ALT_CLICK(MouseEvent e) {
		// Each mask is a distinct bit, so their sum equals their bitwise OR. All three bits must
		// be set, and extra modifiers do not prevent a match.
		final int onmask = MouseEvent.CTRL_DOWN_MASK + MouseEvent.ALT_DOWN_MASK + MouseEvent.BUTTON1_DOWN_MASK;
		return ((e.getModifiersEx() & onmask) == onmask);
	}


}
